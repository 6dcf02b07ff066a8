/*
 * Displays a private note as a card that can be collapsed or expanded. It holds a bold title, a
 * body, an edit button that appears only when expanded, and a rotating arrow. refresh renders the
 * current expanded and note values, and setExpanded also saves the expanded state per dialog.
 * applyColors pulls colours from the theme provider, and onDraw paints a thin accent bar down the
 * left edge. Clicks on the card, the arrow and the edit button go to separate handlers.
 */
package notes;

import app.folders.ClickDispatcher;
import strings.LocaleStrings;
import app.proxy2.TextMetrics;
import app.util.ViewLayoutParams;
import app.voice.ClickAction;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji2.text.w_2;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.NotesDelegate;
import org.telegram.ui.AccountFragment;

public final class NoteView extends FrameLayout {
    public final NotesDelegate listener;
    /**
     * Paint flag 1 turns on anti-aliasing. applyColors sets the colour, and onDraw uses this paint
     * for the accent bar.
     */
    public final Paint paint = new Paint(1);
    /**
     * Use setExpanded to change this. Assigning it directly skips both the refresh and the stored
     * preference.
     */
    public boolean expanded;
    /**
     * After assigning a new note, call refresh so the body and content description pick it up.
     */
    public String note = "";
    public final TextView titleView;
    public final TextView bodyView;
    public final TextView editButton;
    public final ImageView arrowIcon;
    public final h6_2 theme;

    public NoteView(Activity context, h6_2 resourcesProvider, NotesDelegate listener) {
        super(context);
        this.theme = resourcesProvider;
        this.listener = listener;
        // A FrameLayout skips onDraw unless this flag is cleared, and without onDraw the accent
        // bar would never appear.
        setWillNotDraw(false);
        setBackground(Theme.L0(false));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, ViewLayoutParams.frameParamsWithMargins(-2.0f, 23.0f, 7.0f, 44.0f, 7.0f, -1, 51));
        TextView title = new TextView(context);
        this.titleView = title;
        title.setTextSize(1, 14.0f);
        title.setTypeface(AndroidUtilities.bold());
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        content.addView(title, ViewLayoutParams.linearParamsSized(-1, -2));
        TextView body = new TextView(context);
        this.bodyView = body;
        body.setTextSize(1, 14.0f);
        body.setEllipsize(TextUtils.TruncateAt.END);
        content.addView(body, ViewLayoutParams.linearParamsMargins(0.0f, 1.0f, 0.0f, 0.0f, -1, -2));
        TextView edit = new TextView(context);
        this.editButton = edit;
        edit.setTextSize(1, 14.0f);
        edit.setTypeface(AndroidUtilities.bold());
        edit.setPadding(0, AndroidUtilities.dp(6.0f), AndroidUtilities.dp(12.0f), AndroidUtilities.dp(2.0f));
        // The edit button and the whole card report to the delegate, while the arrow's handler
        // receives this view itself.
        edit.setOnClickListener(new ClickAction(listener, 9));
        content.addView(edit, ViewLayoutParams.linearParamsSized(-2, -2));
        ImageView arrow = new ImageView(context);
        this.arrowIcon = arrow;
        arrow.setScaleType(ImageView.ScaleType.CENTER);
        arrow.setImageResource(R.drawable.arrow_more);
        // The mask keeps the colour's RGB and ANDs its alpha with 0x19, so an opaque theme colour
        // becomes roughly 10% opacity (25 of 255) for the arrow's circular background.
        arrow.setBackground(Theme.g0(Theme.w0(Theme.x7, resourcesProvider) & 0x19ffffff, 1, AndroidUtilities.dp(14.0f)));
        arrow.setOnClickListener(new ClickAction(this, 10));
        addView(arrow, ViewLayoutParams.frameParamsWithMargins(48.0f, 0.0f, 0.0f, 2.0f, 0.0f, 36, 53));
        setOnClickListener(new ClickDispatcher(8, this, listener));
        applyColors();
        // Running applyColors and refresh here means a new view starts collapsed, with an empty
        // note and themed colours.
        refresh();
    }

    /**
     * Rebuilds every visible text from expanded and note. Expanded shows the full note over up to
     * 12 lines, with the edit button and the arrow turned 180 degrees. Collapsed shows a one-line
     * TextMetrics preview. The content description follows the same choice, so accessibility reads
     * whatever is actually shown.
     */
    public final void refresh() {
        this.titleView.setText(LocaleStrings.pick("Private note · only visible to you", "私人备注 · 只有你能看到"));
        this.editButton.setText(LocaleStrings.pick("Edit", "编辑"));
        if (this.expanded) {
            this.bodyView.setSingleLine(false);
            this.bodyView.setMaxLines(12);
            this.bodyView.setText(this.note);
            this.editButton.setVisibility(VISIBLE);
            this.arrowIcon.setRotation(180.0f);
            this.arrowIcon.setContentDescription(LocaleStrings.pick("Collapse", "收起"));
        } else {
            this.bodyView.setSingleLine(true);
            this.bodyView.setMaxLines(1);
            this.bodyView.setText(TextMetrics.preview(this.note));
            this.editButton.setVisibility(GONE);
            this.arrowIcon.setRotation(0.0f);
            this.arrowIcon.setContentDescription(LocaleStrings.pick("Show note", "展开备注"));
        }
        setContentDescription(LocaleStrings.pick("Private note · only visible to you", "私人备注 · 只有你能看到") + "\n" + (this.expanded ? this.note : TextMetrics.preview(this.note)));
        // The body switches between one line and up to twelve, so the view's height has to be
        // measured again.
        requestLayout();
    }

    public final void setExpanded(boolean expanded) {
        // Returning early when the value is unchanged avoids a redundant redraw and preference
        // write.
        if (this.expanded != expanded) {
            this.expanded = expanded;
            refresh();
            AccountFragment fragment = this.listener.fragment;
            long did = fragment.getDialogId();
            // Remember the expanded state per dialog
            if (did != 0) {
                // The state is saved under the key "e_" followed by the dialog id, in the
                // preferences w_2.m returns for the current account. A null result skips the
                // write.
                SharedPreferences prefs = w_2.m(fragment.getCurrentAccount());
                if (prefs != null) {
                    prefs.edit().putBoolean("e_" + did, this.expanded).apply();
                }
            }
        }
    }

    /**
     * Call this again after a theme change. invalidate is needed because the bar colour lives only
     * in paint.
     */
    public final void applyColors() {
        h6_2 resourcesProvider = this.theme;
        this.titleView.setTextColor(Theme.w0(Theme.fe, resourcesProvider));
        this.bodyView.setTextColor(Theme.w0(Theme.ge, resourcesProvider));
        this.editButton.setTextColor(Theme.w0(Theme.fe, resourcesProvider));
        this.arrowIcon.setColorFilter(new PorterDuffColorFilter(Theme.w0(Theme.de, resourcesProvider), PorterDuff.Mode.MULTIPLY));
        this.paint.setColor(Theme.w0(Theme.ee, resourcesProvider));
        invalidate();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = AndroidUtilities.dp(13.0f);
        float py = AndroidUtilities.dp(8.0f);
        // Draws a bar 2dp wide starting 13dp from the left, inset 8dp at top and bottom, with 1dp
        // corners. For example, at density 2 with a height of 100px, the rectangle spans x 26 to
        // 30 and y 16 to 84.
        canvas.drawRoundRect(left, py, left + AndroidUtilities.dp(2.0f), getMeasuredHeight() - py, AndroidUtilities.dp(1.0f), AndroidUtilities.dp(1.0f), this.paint);
    }
}
