// Stand-in for the messenger client's merged long-click listener (app.article.IndexedLongClickListener) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.article;

import android.view.View;

/** Kind 4: a long press on a paint menu item; the stand-in does not handle it. */
public class IndexedLongClickListener implements View.OnLongClickListener {
    public final Object owner;
    public final int kind;

    public IndexedLongClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
