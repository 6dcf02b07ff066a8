package app.postdraw;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.onboarding.BackgroundView;

import org.telegram.messenger.R;

public abstract class PostDrawHelper {
    /**
     * Returns the root state of the view's window, creating it (and adding its
     * 1x1 {@link BackgroundView} overlay to the root view) on first use, and
     * stores it in the view's post-draw state. Returns null when the root view
     * is not a ViewGroup.
     */
    public static PostDrawRootState obtainRootState(View view, PostDrawState state) {
        // A recorded root is returned as is, without checking that the view is still in that
        // window.
        PostDrawRootState existing = state.root;
        if (existing != null) {
            return existing;
        }
        View rootView = view.getRootView();
        // A view that is its own root has nowhere to add the overlay. This includes a view with no
        // parent.
        if (view == rootView) {
            throw new IllegalArgumentException("Cannot add OnPostDrawListener to root view");
        }
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) rootView;
        // The tag on the root view lets every view in the window share one overlay, created only
        // once.
        PostDrawRootState postDrawRootState = (PostDrawRootState) viewGroup.getTag(R.id.tag_view_on_post_draw_root_state);
        if (postDrawRootState == null) {
            BackgroundView backgroundView = new BackgroundView(viewGroup.getContext(), 1);
            postDrawRootState = new PostDrawRootState(backgroundView);
            viewGroup.setTag(R.id.tag_view_on_post_draw_root_state, postDrawRootState);
            if (viewGroup instanceof FrameLayout) {
                // The overlay is 1x1 so it takes part in drawing without covering content. In a
                // FrameLayout, gravity 17 is Gravity.CENTER.
                viewGroup.addView(backgroundView, new FrameLayout.LayoutParams(1, 1, 17));
            } else {
                viewGroup.addView(backgroundView, new ViewGroup.LayoutParams(1, 1));
            }
        }
        state.root = postDrawRootState;
        return postDrawRootState;
    }
}
