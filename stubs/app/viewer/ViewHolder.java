// Stand-in for the messenger client's viewer view holder (outside code, as the commit names it): only the members
// media.video.EventForwarder calls.

package app.viewer;

import android.view.View;

public class ViewHolder {
    public View view;
}
