// Stand-in for the messenger client's BottomSheet (outside code; the commit also calls it i3_2): a
// dialog whose custom view sits at the bottom of the window over a dimmed background; a tap
// outside dismisses it unless canDismissWithTouchOutside() says no.
package org.telegram.ui.ActionBar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;

/**
 * A dimmed full-window FrameLayout with the container pinned to its bottom, shown and dismissed at
 * once, without the slide-up animation of the client's sheet.
 */
public class BottomSheet extends Dialog {
    public final h6_2 resourcesProvider;
    public ViewGroup containerView;
    public Drawable shadowDrawable;
    public View customView;
    public int navigationBarColor;
    private final FrameLayout rootView;

    public BottomSheet(Context context, boolean needFocus) {
        this(context, needFocus, null);
    }

    public BottomSheet(Context context, boolean needFocus, h6_2 resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x66000000);
        rootView.setOnClickListener(v -> {
            if (canDismissWithTouchOutside()) {
                dismiss();
            }
        });
        containerView = new FrameLayout(context);
        containerView.setBackgroundColor(Theme.x0(resourcesProvider, Theme.key_dialogBackground, false));
        containerView.setClickable(true);
        shadowDrawable = new ColorDrawable(Theme.x0(resourcesProvider, Theme.key_dialogBackground, false));
        rootView.addView(containerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public BottomSheet(int style, Context context, h6_2 resourcesProvider, boolean needFocus) {
        this(context, needFocus, resourcesProvider);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void setCustomView(View view) {
        customView = view;
        containerView.removeAllViews();
        AndroidUtilities.removeFromParent(view);
        containerView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public ViewGroup getContainerView() {
        return containerView;
    }

    public void fixNavigationBar() {
        fixNavigationBar(Theme.x0(resourcesProvider, Theme.key_dialogBackground, false));
    }

    /**
     * This only records the colour and leaves the window's navigation bar as it is, whereas the
     * client's sheet paints the bar.
     */
    public void fixNavigationBar(int color) {
        navigationBarColor = color;
    }

    public boolean canDismissWithTouchOutside() {
        return true;
    }

    @Override
    public void dismiss() {
        dismissInternal();
    }

    /** Closes the window; subclasses hook in after the sheet is gone. */
    public void dismissInternal() {
        super.dismiss();
    }

    public boolean applyBottomPadding;
    public void setBackgroundColor(int p0) {}
}
