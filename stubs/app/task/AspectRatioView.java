// Stand-in for the messenger client's aspect-ratio frame (outside code, as the commit names it): only the members
// media.video.EventForwarder calls.

package app.task;

import android.content.Context;
import android.widget.FrameLayout;

public class AspectRatioView extends FrameLayout {
    public float aspectRatio;

    public AspectRatioView(Context context) {
        super(context);
    }
}
