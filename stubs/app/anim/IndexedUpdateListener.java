// Stand-in for the messenger client's camera-flip animation update listener (app.anim.IndexedUpdateListener) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.anim;

import android.animation.ValueAnimator;

import org.telegram.ui.Components.c70;

/** Kind 5: turns the round camera view while a flip runs, if the flip is still the current one. */
public class IndexedUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final c70 view;
    public final int generation;
    public final int kind;

    public IndexedUpdateListener(c70 view, int generation, int kind) {
        this.view = view;
        this.generation = generation;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (view.r0 == generation && view.x != null) {
            view.x.setRotationY(180f * (Float) animation.getAnimatedValue());
        }
    }
}
