package app.quickreplies;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import n4.i1_2;
import n4.l0;
import n4.t0_2;

import app.callbacks.InsertReplyListener;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.Emoji;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.df_2;

/** Compact list of quick-reply templates; tap inserts into the input field, long tap sends. */
public final class QuickReplyAdapter extends l0 {
    public final h6_2 theme;
    public final QuickRepliesDialog dialog;
    public final df_2 inputView;
    public final ArrayList replies;

    public QuickReplyAdapter(QuickRepliesDialog dialog, h6_2 theme, ArrayList replies, df_2 inputView) {
        this.dialog = dialog;
        this.theme = theme;
        this.replies = replies;
        this.inputView = inputView;
    }

    @Override
    public int h() {
        return replies.size();
    }

    @Override
    public i1_2 x(ViewGroup parent, int viewType) {
        TextView cell = new TextView(parent.getContext());
        cell.setTextSize(1, 16.0f);
        // Text color comes from dialog.owner cast to h6_2, which holds because the picker dialog
        // stores its theme as owner.
        cell.setTextColor(Theme.w0(Theme.j5, (h6_2) dialog.owner));
        cell.setSingleLine(true);
        cell.setEllipsize(TextUtils.TruncateAt.END);
        cell.setGravity(Gravity.CENTER_VERTICAL);
        cell.setPadding(AndroidUtilities.dp(22.0f), 0, AndroidUtilities.dp(22.0f), 0);
        cell.setBackground(Theme.K0(theme, false));
        // This 52 dp height must match the per-row height QuickRepliesDialog uses to size the
        // list.
        cell.setLayoutParams(new t0_2(-1, AndroidUtilities.dp(52.0f)));
        return new QuickReplyViewHolder(cell);
    }

    @Override
    public void v(i1_2 holder, int position) {
        String reply = (String) replies.get(position);
        TextView cell = (TextView) holder.a;
        // Show the reply on a single line with emoji rendered.
        cell.setText(Emoji.replaceEmoji(reply.replace('\n', ' '), cell.getPaint().getFontMetricsInt(), false));
        cell.setOnClickListener(new InsertReplyListener(this, inputView, reply, 6));
        cell.setOnLongClickListener(new ReplyLongClickListener(this, inputView, reply, 0));
    }
}
