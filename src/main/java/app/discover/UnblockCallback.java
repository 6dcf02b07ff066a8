package app.discover;

import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;

import org.telegram.messenger.R;
import org.telegram.ui.Components.BulletinFactory;

/**
 * Result of an unblock request: on success the person is removed from
 * {@code blockedIds}, the list is redrawn and a confirmation is shown; errors
 * are reported through {@link BlockedUsersFragment#reportResult}.
 */
public final class UnblockCallback implements AiResultCallback {
    @Override public void onResult(Object result) {
        // blockKey is a String, so this removes by value, not by index. An absent key leaves the
        // list unchanged.
        owner.blockedIds.remove(blockKey);
        owner.refreshList();
        BulletinFactory.b0(owner).R(R.raw.done, 36, owner.strings.chinese ? "\u5df2\u53d6\u6d88\u62c9\u9ed1" : "Unblocked").j();
    }

    public final BlockedUsersFragment owner;
    public final String blockKey;
    public UnblockCallback(BlockedUsersFragment owner, String blockKey) {
        this.owner = owner;
        this.blockKey = blockKey;
    }

    /**
     * Errors go through the shared reporter, which ignores null, cancelled and detached cases.
     */
    @Override public void onError2(LuckgramAiError error) { BlockedUsersFragment.reportResult(owner, error); }
}
