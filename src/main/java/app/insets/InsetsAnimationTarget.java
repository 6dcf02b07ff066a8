/*
 * Receives the start, per-frame insets and end of insets animations for one view.
 */
package app.insets;

import android.view.View;

import q0.k1_2;

public interface InsetsAnimationTarget {

    void onAnimationPrepare();

    void onInsetsChanged(k1_2 insets);

    void onAnimationEnd();

    View getView();
}
