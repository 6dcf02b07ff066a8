/*
 * Draws one row of the agent list at a fixed height of 76dp. A letter avatar sits on the left. On
 * the right are stacked a title line that ends with a "Pro" badge, a subtitle and a detail line.
 * An optional divider is drawn at the bottom. The fields are public so callers can fill the text,
 * toggle the badge and set `showDivider` when they bind a row.
 */
package agents;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

import app.util.ViewLayoutParams;

import app.views.ViewFactory;

// 智能体列表行：左侧头像，右侧名称 + Pro 标签、简介与详情，底部可选分割线。
public final class AgentItemView extends FrameLayout {
	public final TextView titleView;
	public final TextView proBadge;
	public final TextView subtitleView;
	public final TextView detailView;
	public final LetterAvatarDrawable avatar = new LetterAvatarDrawable();
	public boolean showDivider;

	public AgentItemView(Context context) {
		super(context);
		// Without this, FrameLayout skips `onDraw` and the divider would never appear.
		setWillNotDraw(false);
		setBackgroundColor(Theme.x0(null, Theme.d6, false));
		ImageView avatarView = new ImageView(context);
		avatarView.setImageDrawable(avatar);
		addView(avatarView, ViewLayoutParams.frameParamsWithMargins(46f, 14f, 11f, 0f, 0f, 46, 51));
		LinearLayout titleRow = new LinearLayout(context);
		titleRow.setOrientation(LinearLayout.HORIZONTAL);
		titleRow.setGravity(16);
		titleView = new TextView(context);
		ViewFactory.applyTextSize(16f, 1, titleView);
		titleView.setTextColor(Theme.x0(null, Theme.G6, false));
		titleView.setSingleLine(true);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		// A zero width with weight 1 lets the title shrink and ellipsize, so the badge after it
		// stays visible.
		titleRow.addView(titleView, ViewLayoutParams.linearParamsWeightGravity(0, -2, 1f, 16));
		proBadge = AgentBrowserView.createProBadge(context);
		titleRow.addView(proBadge, ViewLayoutParams.linearParamsGravityIntMargins(-2, -2, 16, 6, 0, 0, 0));
		addView(titleRow, ViewLayoutParams.frameParamsWithMargins(-2f, 72f, 10f, 16f, 0f, -1, 51));
		subtitleView = new TextView(context);
		subtitleView.setTextSize(1, 14f);
		subtitleView.setTextColor(Theme.x0(null, Theme.y6, false));
		subtitleView.setSingleLine(true);
		subtitleView.setEllipsize(TextUtils.TruncateAt.END);
		addView(subtitleView, ViewLayoutParams.frameParamsWithMargins(-2f, 72f, 34f, 16f, 0f, -1, 51));
		detailView = new TextView(context);
		detailView.setTextSize(1, 12f);
		detailView.setTextColor(Theme.x0(null, Theme.y6, false));
		detailView.setSingleLine(true);
		addView(detailView, ViewLayoutParams.frameParamsWithMargins(-2f, 72f, 55f, 16f, 0f, -1, 51));
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (showDivider) {
			// The line starts at 72dp, the same left margin as the text column, so it runs under
			// the text and not under the avatar.
			canvas.drawLine(AndroidUtilities.dp(72), getMeasuredHeight() - 1f,
				getMeasuredWidth(), getMeasuredHeight() - 1f, Theme.k0);
		}
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height is forced to exactly 76dp whatever the parent offers, and the width spec
		// passes through unchanged.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(76), MeasureSpec.EXACTLY));
	}
}
