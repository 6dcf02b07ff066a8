// Stand-in for the messenger client's premium features preview (outside code, renamed in the commit as app.ui.extras.FeaturePageView): one page: its position, its top view, the part that slides, title and description.
package app.ui.extras;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FeaturePageView extends FrameLayout {
    public int position;
    public View topView;
    public OffsetView offsetView;
    public TextView titleView;
    public TextView descriptionView;

    public FeaturePageView(Context context) {
        super(context);
    }
}
