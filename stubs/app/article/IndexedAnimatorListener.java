// Stand-in for the messenger client's camera-flip animation end listener (app.article.IndexedAnimatorListener) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.article;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.telegram.ui.Components.c70;

/** Kind 6: ends the flip of the round camera view if it is still the current one. */
public class IndexedAnimatorListener extends AnimatorListenerAdapter {
    public final c70 view;
    public final int generation;
    public final int kind;

    public IndexedAnimatorListener(c70 view, int generation, int kind) {
        this.view = view;
        this.generation = generation;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (view.r0 == generation) {
            view.m0 = false;
            if (view.x != null) {
                view.x.setRotationY(0f);
            }
        }
    }
}
