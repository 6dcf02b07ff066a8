// Stand-in for a messenger client list screen (outside code, renamed in the commit as
// app.ui.extras.ChannelFragment): a view with its resources provider.
package app.ui.extras;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.h6_2;

public class ChannelFragment extends FrameLayout {
    public h6_2 resourcesProvider;
    public final java.util.ArrayList<KeyCallback> items = new java.util.ArrayList<>();
    /** Icon tints are sampled from this along x. */
    public android.graphics.Bitmap gradient;

    public ChannelFragment(Context context) {
        super(context);
    }
}
