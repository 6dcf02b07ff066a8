/*
 * Builds a fixed list row: a 28 dp RadialProgressView centered in a 40 dp box inside a row at
 * least 72 dp tall; the view itself starts no loading.
 */
package views;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.Components.RadialProgressView;

/** A list footer row with a small spinner in the middle, shown while a list loads. */
public final class LoadMoreFooter extends FrameLayout {
    public final int kind;
    public final RadialProgressView progressView;

    public LoadMoreFooter(int kind, Context context, h6_2 resourcesProvider) {
        super(context);
        this.kind = kind;
        progressView = new RadialProgressView(context, resourcesProvider);
        // The spinner is drawn at 28 dp inside its 40 dp layout box, leaving a margin around it.
        progressView.setSize(AndroidUtilities.dp(28));
        addView(progressView, new LayoutParams(AndroidUtilities.dp(40), AndroidUtilities.dp(40), Gravity.CENTER));
        // Keeps the row 72 dp tall even though its only child is 40 dp.
        setMinimumHeight(AndroidUtilities.dp(72));
    }
}
