// Stand-in for a messenger client number input cell (outside code).
package app.inputs;

import android.content.Context;

public class NumberInputCell extends NumberInputView {
    public NumberInputCell(Context context) {
        super(context);
    }
}
