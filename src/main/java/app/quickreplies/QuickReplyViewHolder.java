package app.quickreplies;

import android.view.View;

import n4.i1_2;

/** Row holder of the quick-reply lists. */
public final class QuickReplyViewHolder extends i1_2 {

    public QuickReplyViewHolder(View itemView) {
        super(itemView);
    }
}
