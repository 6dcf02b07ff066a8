// Stand-in for a folder overlay controller of the messenger client (outside code, renamed in the commit).
package app.animation;

import android.content.Context;
import android.view.View;

public class FolderManager extends View {
    public boolean shown;
    public boolean overlayVisible;
    public View overlayView;
    public boolean animating;

    public FolderManager(Context context) {
        super(context);
    }
}
