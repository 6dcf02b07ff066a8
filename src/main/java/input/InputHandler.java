/*
 * Base for input handlers: subclasses supply the state and wrap themselves into a Block, and the
 * change, reset and event hooks do nothing by default.
 */
package input;

import blocks.Block;
import blocks.ContainerBlock;
import blocks.LayoutHelper;
import app.filter.parse.PipeFilterSource;
import app.listener.ResultListener;
import state.InputState;

public abstract class InputHandler {
    public abstract InputState getState();

    public abstract Block wrap(LayoutHelper layoutHelper);

    /**
     * accepts ignores its state argument and, like isCompatible, is true only for ContainerBlock
     * subclasses.
     */
    public boolean accepts(InputState state) {
        return this instanceof ContainerBlock;
    }

    public boolean isSpecial() {
        return this instanceof PipeFilterSource;
    }

    public void onTextChanged(CharSequence chars) {
    }

    public void onReset() {
    }

    public void onEvent(ResultListener listener) {
    }

    public boolean isCompatible() {
        return this instanceof ContainerBlock;
    }
}
