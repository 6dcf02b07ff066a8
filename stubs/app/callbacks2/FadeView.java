// Stand-in for a fading view of the messenger client (outside code, renamed in the commit).
package app.callbacks2;

import android.content.Context;
import android.view.View;

public class FadeView extends View {
    public float fadeProgress;

    public FadeView(Context context) {
        super(context);
    }
}
