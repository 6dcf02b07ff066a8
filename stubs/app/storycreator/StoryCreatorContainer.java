// Stand-in for the messenger client's story creator window container (outside code, as the commit
// names it): the sheet it belongs to, and whether a pinch was accepted (scaling).
package app.storycreator;

import android.content.Context;
import android.widget.FrameLayout;

public class StoryCreatorContainer extends FrameLayout {
    public StoryCreatorSheet sheet;
    public boolean scaling;

    public StoryCreatorContainer(Context context) {
        super(context);
    }
}
