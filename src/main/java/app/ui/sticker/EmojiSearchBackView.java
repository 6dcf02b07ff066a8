/*
 * Builds a row with a back arrow and a bold one-line title "back to search". It takes both of its
 * colours from the theme key Wk through the given resources provider. e() applies these colours,
 * and the constructor calls it only after both child views exist, because e() writes to both.
 */
package app.ui.sticker;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import h0.a_2;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.c6_2;
import org.telegram.ui.ActionBar.h6_2;

import app.util.ViewLayoutParams;

public final class EmojiSearchBackView extends FrameLayout implements c6_2 {

	public final h6_2 resourcesProvider;

	public final TextView titleView;
	public final ImageView backIcon;

	public EmojiSearchBackView(final Context context, final h6_2 resourcesProvider) {
		super(context);

		this.resourcesProvider = resourcesProvider;

		backIcon = new ImageView(context);
		backIcon.setScaleType(ImageView.ScaleType.CENTER);
		backIcon.setImageResource(R.drawable.msg_arrow_back);
		// The icon is added first, so the title, added after it, is drawn above it if they
		// overlap.
		addView(backIcon, ViewLayoutParams.frameParamsWithMargins(48, 6, 0, 0, 0, 48, Gravity.START | Gravity.CENTER_VERTICAL));

		titleView = new TextView(context);
		titleView.setText(LocaleController.getString(R.string.EmojiSearchBackToSearch));
		// Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the size is 15dp.
		titleView.setTextSize(1, 15);
		titleView.setTypeface(AndroidUtilities.bold());
		titleView.setSingleLine(true);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		addView(titleView, ViewLayoutParams.frameParamsWithMargins(-2, 50, 0, 16, 0, -2, Gravity.START | Gravity.CENTER_VERTICAL));

		e();
	}

	/**
	 * Returns null, so no colour keys are reported.
	 */
	public int[] getColorKeys() {
		return null;
	}

	@Override
	public final void e() {
		// The text and the icon tint both use Wk passed through a_2.k with 153; the icon
		// background uses 25 instead.
		final int textColor = a_2.k(Theme.w0(Theme.Wk, resourcesProvider), 153);
		titleView.setTextColor(textColor);

		// MULTIPLY tints the arrow drawable with the computed colour.
		final PorterDuffColorFilter cf = new PorterDuffColorFilter(a_2.k(Theme.w0(Theme.Wk, resourcesProvider), 153), PorterDuff.Mode.MULTIPLY);
		backIcon .setColorFilter(cf);
		backIcon.setBackground(Theme.g0(a_2.k(Theme.w0(Theme.Wk, resourcesProvider), 25), 1, -1));
	}

	/**
	 * Only the icon receives clicks; taps on the title are not handled here.
	 */
	public void setOnBackClickListener(final View.OnClickListener listener) {
		backIcon.setOnClickListener(listener);
	}
}
