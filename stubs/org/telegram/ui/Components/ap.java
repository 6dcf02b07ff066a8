// Stand-in for the messenger client's ChatAvatarContainer (outside code, short name ap): the
// action-bar title block with an avatar, a title and a subtitle.
package org.telegram.ui.Components;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.h6_2;

/**
 * Lays out an action-bar title block: a 42dp avatar at the left, with a single-line title and
 * subtitle beside it. The needTime and resourcesProvider arguments are ignored, and colours are
 * fixed.
 */
public class ap extends FrameLayout {
    public final BaseFragment parentFragment;
    public final ImageView avatarImageView;
    public final TextView titleTextView;
    public final TextView subtitleTextView;

    public ap(Context context, BaseFragment fragment, boolean needTime, h6_2 resourcesProvider) {
        super(context);
        parentFragment = fragment;
        avatarImageView = new ImageView(context);
        addView(avatarImageView, new LayoutParams(AndroidUtilities.dp(42), AndroidUtilities.dp(42), Gravity.LEFT | Gravity.CENTER_VERTICAL));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        titleTextView = new TextView(context);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        titleTextView.setTextColor(0xffffffff);
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(titleTextView);
        subtitleTextView = new TextView(context);
        subtitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        subtitleTextView.setTextColor(0xffd7e8f7);
        subtitleTextView.setSingleLine(true);
        texts.addView(subtitleTextView);
        LayoutParams lp = new LayoutParams(-1, -2, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        lp.leftMargin = AndroidUtilities.dp(54);
        addView(texts, lp);
    }

    public ImageView getAvatarImageView() {
        return avatarImageView;
    }

    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        subtitleTextView.setText(subtitle);
    }
}
