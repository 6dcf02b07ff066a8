// Stand-in for the messenger client's paint menu item view (app.task.MenuItemView) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.task;

import android.content.Context;
import android.widget.TextView;

public class MenuItemView extends TextView {
    public final BaseLockableView owner;
    public int iconResId;

    public MenuItemView(BaseLockableView owner, Context context) {
        super(context);
        this.owner = owner;
    }

    public void setIcon(int resId) {
        iconResId = resId;
        setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setText(String text) {
        super.setText(text);
    }
}
