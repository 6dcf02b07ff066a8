/*
 * Builds one horizontal row for a language list: a column with a single-line title and a smaller
 * single-line subtitle, followed by a check icon. The text colors, the icon tint and the
 * background all come from the owning sheet's resources provider, so the row follows that sheet's
 * theme. The three child views are public fields, so callers fill in the texts and show or hide
 * the check after construction.
 */
package app.translate2;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.ActionBar.Theme;

import app.util.ViewLayoutParams;

public final class LanguageRowView extends LinearLayout {

	public final TextView titleView;
	public final TextView subtitleView;
	public final ImageView checkView;

	public LanguageRowView (TranslateLanguageSheet sheet, Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		// The 52dp minimum keeps rows the same height when the texts are short or the subtitle is
		// empty.
		setMinimumHeight(AndroidUtilities.dp(52));
		setPadding(AndroidUtilities.dp(22), AndroidUtilities.dp(6), AndroidUtilities.dp(18), AndroidUtilities.dp(6));
		h6_2 resourcesProvider = sheet.resourcesProvider;
		setBackground(Theme.K0(
				resourcesProvider,
				false));

		LinearLayout textColumn = new LinearLayout(context);
		textColumn.setOrientation(VERTICAL);

		titleView = new TextView(context);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		titleView.setTextColor(Theme.w0(Theme.j5, resourcesProvider));
		titleView.setSingleLine(true);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		textColumn.addView(titleView);

		subtitleView = new TextView(context);
		subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
		subtitleView.setTextColor(Theme.w0(Theme.r5, resourcesProvider));
		subtitleView.setSingleLine(true);
		subtitleView.setEllipsize(TextUtils.TruncateAt.END);
		textColumn.addView(subtitleView);
		// Zero width with weight 1 gives the text column all the space left by the icon, so long
		// names are ellipsized instead of pushing the check off the row.
		addView(textColumn, ViewLayoutParams.linearParamsWeight(1f, 0, ViewGroup.LayoutParams.WRAP_CONTENT));

		checkView = new ImageView(context);
		checkView.setImageResource(R.drawable.checkbig);
		checkView.setColorFilter(Theme.w0(Theme.n5, resourcesProvider));
		checkView.setScaleType(ImageView.ScaleType.CENTER);
		// The icon is 24x24dp, centered vertically, with an 8dp start margin separating it from
		// the text column.
		addView(checkView, ViewLayoutParams.linearParamsGravityIntMargins(24, 24, Gravity.CENTER_VERTICAL, 8, 0, 0, 0));
	}
}
