// Stand-in for a messenger client list cell (outside code, renamed in the commit as
// app.ui.extras.StripItemView): an icon, a title and a subtitle the adapter fills in.
package app.ui.extras;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class StripItemView extends FrameLayout {
    public ImageView icon;
    public TextView titleView;
    public TextView subtitleView;

    public StripItemView(Context context) {
        super(context);
    }
}
