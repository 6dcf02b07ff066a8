/*
 * Updates UserPostsFragment after a post action, reaching the fragment through owner.target. Kind
 * 0 removes the entry from the fragment's posts list. Any other kind passes it to
 * SquareFeedFragment.queueUpdate instead. Both kinds then call refreshTitle.
 */
package app.square;

import app.ui.callback.BaseLockableView;

public final class PostRemoveTask implements Runnable {
    public final BaseLockableView owner;
    public final PreviewEntry item;
    public final int kind;

    public PostRemoveTask(BaseLockableView owner, PreviewEntry item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // owner.target must be a UserPostsFragment, or the cast throws ClassCastException.
                UserPostsFragment fragment = (UserPostsFragment) this.owner.target;
                fragment.posts.remove(item);
                fragment.refreshTitle();
                break;
            }
            default: {
                BaseLockableView owner = this.owner;
                SquareFeedFragment.queueUpdate(item);
                ((UserPostsFragment) owner.target).refreshTitle();
                break;
            }
        }
    }
}
