/*
 * Connects a view's post-draw listeners to its window overlay as the view attaches and detaches.
 * On attach it reads the view's PostDrawState tag, resolves the root state through PostDrawHelper
 * and adds every listener to the overlay's drawListeners set. On detach it removes them from the
 * stored root and clears that link.
 */
package app.postdraw;

import android.view.View;

import org.telegram.messenger.R;

import app.draw.DrawListener;

import app.weak.WeakElementSet;

/**
 * Registers a view's post-draw listeners with the root overlay when the view is
 * attached and removes them when it is detached.
 */
public final class PostDrawAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View v) {
        PostDrawState state = (PostDrawState) v.getTag(R.id.tag_view_on_post_draw_state);
        if (state == null) {
            return;
        }
        // Returns the cached state.root if one is set; null means the root view is not a
        // ViewGroup, so nothing is registered.
        PostDrawRootState outer = PostDrawHelper.obtainRootState(v, state);
        if (outer == null) {
            return;
        }
        for (DrawListener listener : state.listeners) {
            ((WeakElementSet) outer.overlay.drawListeners).add(listener);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        PostDrawState state = (PostDrawState) v.getTag(R.id.tag_view_on_post_draw_state);
        if (state == null) {
            return;
        }
        PostDrawRootState rootState = state.root;
        if (rootState == null) {
            return;
        }
        for (DrawListener listener : state.listeners) {
            ((WeakElementSet) rootState.overlay.drawListeners).remove(listener);
        }
        // obtainRootState returns any non-null state.root unchanged, so clearing it makes the next
        // attach resolve the root again.
        state.root = null;
    }
}
