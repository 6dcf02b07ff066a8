// Stand-in for the messenger client's Bulletin (outside code; short name mc): a short message bar.
// show()/j() puts a text bar at the bottom of the fragment's screen for a few seconds (a toast
// when the fragment has no view).
package org.telegram.ui.Components;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.ui.ActionBar.BaseFragment;

public class Bulletin {
    public static final int DURATION_SHORT = 1500;
    public static final int DURATION_LONG = 2750;

    /** The text of the bulletin shown last, for runs and tests. */
    public static volatile CharSequence lastShownText;

    public final BaseFragment fragment;
    public final CharSequence text;
    public final int iconRawId;
    public int duration = DURATION_LONG;

    public Bulletin(BaseFragment fragment, int iconRawId, CharSequence text) {
        this.fragment = fragment;
        this.iconRawId = iconRawId;
        this.text = text;
    }

    /** Bulletin.addDelegate under its short name: registers how bulletins sit in a container. */
    public static void a(FrameLayout container, kb_2 delegate) {
        DELEGATES.put(container, delegate);
    }

    private static final java.util.WeakHashMap<FrameLayout, kb_2> DELEGATES = new java.util.WeakHashMap<>();

    public Bulletin j() {
        return show();
    }

    /** show(top) under its short name. */
    public Bulletin k(boolean top) {
        return show(top);
    }

    /** top: shown at the top of the screen in the client; the stand-in always uses the bottom. */
    public Bulletin show(boolean top) {
        return show();
    }

    public Bulletin show() {
        lastShownText = text;
        View root = fragment == null ? null : fragment.getFragmentView();
        if (root instanceof FrameLayout && !(root instanceof android.widget.ScrollView)) {
            FrameLayout frame = (FrameLayout) root;
            TextView bar = new TextView(frame.getContext());
            bar.setText(text);
            bar.setTextColor(Color.WHITE);
            bar.setBackgroundColor(0xe6333333);
            int pad = AndroidUtilities.dp(14);
            bar.setPadding(pad, pad, pad, pad);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            int margin = AndroidUtilities.dp(8);
            params.setMargins(margin, margin, margin, margin);
            frame.addView(bar, params);
            AndroidUtilities.runOnUIThread(() -> frame.removeView(bar), duration);
        } else if (ApplicationLoader.applicationContext != null) {
            Toast.makeText(ApplicationLoader.applicationContext, text, Toast.LENGTH_LONG).show();
        }
        return this;
    }

    /** Hides the bulletin (the stand-in's bar goes away by itself). */
    public boolean hidden;

    public void b() {
        hidden = true;
    }
}
