/*
 * Builds a sticker-set cell that shows the set's first sticker in a d8_2 preview, with the short
 * name beneath it. A rounded background appears on selection. setSelectedState drives
 * progressAnimator, and its callback w sets the background alpha and redraws. dispatchDraw paints
 * that background scaled by the same progress, and e() rebuilds it for the current theme.
 */
package app.ui.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import od.b_2;
import od.d_2;
import od.e_2;

import h0.a_2;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.c6_2;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.Cells.d8_2;
import org.telegram.ui.Components.ps;

import app.ui.draw.PopupHost;

import app.util.ViewLayoutParams;

public final class StickerSetPreviewCell extends FrameLayout implements d_2, c6_2 {

	public final b_2 progressAnimator = new b_2(0, this, ps.h, 380L, false);

	public final h6_2 resourcesProvider;
	public final d8_2 previewCell;
	public final TextView titleView;

	public ShapeDrawable background;

	public StickerSetPreviewCell(final Context context, final h6_2 resourcesProvider) {
		super(context);
		this.resourcesProvider = resourcesProvider;

		previewCell = new d8_2(context, resourcesProvider, false);
		// Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the title size is 10dp.
		addView(previewCell,ViewLayoutParams.frameParamsWithMargins(45f, 0, 8, 0, 0, 45, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

		titleView = new TextView(context);
		titleView.setTextSize(1, 10f);
		titleView.setGravity(Gravity.CENTER);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		titleView.setSingleLine();
		addView(titleView, ViewLayoutParams.frameParamsWithMargins(-2, 6, 0, 6, 5, -1, Gravity.BOTTOM));

		e();
	}

	@Override
	public final void A(final float value, final int id) {}

	/**
	 * The background is created on the first selection only, so a cell that has never been
	 * selected draws none.
	 */
	public final void setSelectedState(final boolean selected, final boolean animated) {
		if (selected && background == null)
			background = Theme.c0(AndroidUtilities.dp(10), a_2.k(Theme.w0(Theme.Wk, resourcesProvider), 25));

		// The animator is started only when its flag differs from the request or when animation is
		// asked for, so repeated unanimated calls with the same state do nothing.
		if (progressAnimator.f != selected || animated)
			progressAnimator.a(selected, animated);
	}

	@Override
	public final void dispatchDraw(final Canvas canvas) {
		// Draws the background beneath the children. Its scale runs from 0.9 to 1 with the
		// progress, so a progress of 0.5 draws it at 0.95.
		if (background != null && progressAnimator.e > 0f) {
			background.setBounds(0, 0, getWidth(), getHeight());

			PopupHost.drawScaled(canvas, background, AndroidUtilities.lerp(0.9f, 1f, progressAnimator.e));
		}

		super.dispatchDraw(canvas);
	}

	public int[] getColorKeys() {
		return null;
	}

	@Override
	public final void e() {
		// Rebuilds the existing background with the current theme colour and restores its alpha
		// from the progress; at progress 0.4 the alpha is 102.
		if (background != null) {
			(background = Theme.c0(AndroidUtilities.dp(10), a_2.k(Theme.w0(Theme.Wk, resourcesProvider), 25))).setAlpha((int) (255 * progressAnimator.e));
		}

		final int textColor = a_2.k(Theme.w0(Theme.Wk, resourcesProvider), 229);
		titleView.setTextColor(textColor);
	}

	/**
	 * Reports the animator's flag, the same one setSelectedState compares against, not View's own
	 * selected state.
	 */
	@Override
	public final boolean isSelected() {
		return progressAnimator.f;
	}

	public void setPack(final TLRPC.TL_messages_stickerSet set) {
		final String title = set.set.short_name;
		titleView.setText(title);

		// An empty set passes null to the preview cell.
		final TLRPC.Document document = set.documents.isEmpty() ? null : set.documents.get(0);
		previewCell.d(document, null, null, null, false, false);
	}

	@Override
	public final void w(final int id, final float value, final float fraction, final e_2 animator) {
		// The animated value sets the background alpha directly; at a value of 1 it is 255.
		if (background != null)
			background.setAlpha((int) (255 * value));

		invalidate();
	}
}
