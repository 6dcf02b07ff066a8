/*
 * Drops invalidate() calls while the owner's locked flag is set; they are not queued, so nothing
 * redraws from them after the owner unlocks.
 */
package app.ui.extras;

import android.content.Context;

import org.telegram.ui.ActionBar.h6_2;

public final class LockableView extends BaseLockableView {
    public final ActionOwner owner;

    public LockableView(ActionOwner owner, Context context, h6_2 resourcesProvider) {
        super(context, resourcesProvider, true);
        this.owner = owner;
    }

    @Override
    public final void invalidate() {
        if (!this.owner.locked) {
            super.invalidate();
        }
    }
}
