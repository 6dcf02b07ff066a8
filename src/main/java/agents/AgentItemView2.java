/*
 * Builds one agent list row whose children sit at fixed dp insets inside a FrameLayout, colored
 * from the host fragment's theme lookups at construction time. The avatar drawable is kept as a
 * field so its text and color can be set after construction.
 */
package agents;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;

import app.util.ViewLayoutParams;

/**
 * A single 64 dp agent row: a {@link LetterAvatarDrawable} avatar, title and subtitle lines,
 * and a menu button on the right.
 */
public final class AgentItemView2 extends FrameLayout {

    public final AgentsFragment host;
    public final ImageView avatarView;
    /**
     * This same instance is handed to avatarView, so changing its text or color changes the avatar
     * this row draws.
     */
    public final LetterAvatarDrawable avatar = new LetterAvatarDrawable();
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView menuView;

    public AgentItemView2(AgentsFragment host, Context context) {
        super(context);
        this.host = host;

        avatarView = new ImageView(context);
        avatarView.setImageDrawable(avatar);
        avatarView.setScaleType(ImageView.ScaleType.CENTER);
        addView(avatarView, ViewLayoutParams.frameParamsWithMargins(
            42f, 16f, 0f, 0f, 0f, 42, Gravity.CENTER_VERTICAL | Gravity.LEFT));

        titleView = new TextView(context);
        titleView.setTextSize(1, 16f);
        // Colors are read once here, so a later theme change does not reach an existing row.
        titleView.setTextColor(host.getThemedColor(Theme.G6));
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleView, ViewLayoutParams.frameParamsWithMargins(
            -2f, 72f, 10f, 48f, 0f,
            -1, Gravity.TOP | Gravity.LEFT));

        subtitleView = new TextView(context);
        subtitleView.setTextSize(1, 14f);
        subtitleView.setTextColor(host.getThemedColor(Theme.y6));
        subtitleView.setSingleLine(true);
        subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        // The only layout value that differs from the title's is 34f in place of 10f.
        addView(subtitleView, ViewLayoutParams.frameParamsWithMargins(
            -2f, 72f, 34f, 48f, 0f,
            -1, Gravity.TOP | Gravity.LEFT));

        menuView = new ImageView(context);
        menuView.setScaleType(ImageView.ScaleType.CENTER);
        menuView.setImageResource(R.drawable.ic_ab_other);
        menuView.setColorFilter(host.getThemedColor(Theme.m6));
        menuView.setBackground(Theme.g0(host.getThemedColor(Theme.i6), 1, -1));
        addView(menuView, ViewLayoutParams.frameParamsWithMargins(
            44f, 0f, 0f, 4f, 0f,
            44, Gravity.CENTER_VERTICAL | Gravity.RIGHT));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to exactly 64 dp whatever the parent offers, while the width spec
        // passes through unchanged. Children are then measured against that height, so the
        // vertically centered avatar and menu sit in its middle.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(64f), MeasureSpec.EXACTLY));
    }
}
