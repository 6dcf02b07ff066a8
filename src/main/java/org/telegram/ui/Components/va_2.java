/*
 * The row count comes from fragment.conversation, and j turns each message's type into one of
 * three view types through the AiCommands.cards registry. x wraps either an AiImageCard or a
 * TextView in a MessageBubble. v fills the bubble for the message at that position on every
 * rebind: background color by role, text or image state, and the error label. bindImage turns the
 * JSON state of an image message into progress, picture or error, and sets button visibility each
 * time because cards are reused.
 */
package org.telegram.ui.Components;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

import ai.image.AiImageCard;
import app.ai3.AiErrorMessages;
import app.ai3.LuckgramAiError;
import app.ai4.AiChatFragment;
import app.ai4.AiCommands;
import app.ai4.ChatMessage;
import app.ai4.ItemTag;
import app.ai4.MessageBubble;

import n4.i1_2;
import n4.l0;

/**
 * The fork's AI chat message adapter (filed under a client name): one MessageBubble per message of
 * the shown conversation. Text messages show their text; message types registered in
 * AiCommands.cards get their card (1: the AI image card, 0: the debug card).
 */
public final class va_2 extends l0 {
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_CARD = 2;

    public final AiChatFragment fragment;

    public va_2(AiChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int h() {
        // A null conversation gives a count of 0, and j and v read conversation without a null
        // check, so they rely on this.
        return fragment.conversation == null ? 0 : fragment.conversation.messages.size();
    }

    @Override
    public int j(int position) {
        ChatMessage message = fragment.conversation.messages.get(position);
        // A null type or an unregistered type is plain text. A tag value of 1 gives the image
        // view, and any other value gives the card view; for example, the debug card's value 0
        // gives TYPE_CARD.
        ItemTag tag = message.type == null ? null : AiCommands.cards.get(message.type);
        if (tag == null) {
            return TYPE_TEXT;
        }
        return tag.value == 1 ? TYPE_IMAGE : TYPE_CARD;
    }

    @Override
    public i1_2 x(ViewGroup parent, int viewType) {
        View content;
        ItemTag tag = null;
        if (viewType == TYPE_IMAGE) {
            content = new AiImageCard(parent.getContext());
            // Every card view is built with the debug_card tag, whichever registered type other
            // than 1 led to TYPE_CARD.
            tag = AiCommands.cards.get("image");
        } else {
            TextView text = new TextView(parent.getContext());
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            text.setTextIsSelectable(false);
            content = text;
            if (viewType == TYPE_CARD) {
                tag = AiCommands.cards.get("debug_card");
            }
        }
        MessageBubble bubble = new MessageBubble(fragment, parent.getContext(), content, tag);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        bubble.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        return new i1_2(bubble);
    }

    @Override
    public void v(i1_2 holder, int position) {
        MessageBubble bubble = (MessageBubble) holder.a;
        ChatMessage message = fragment.conversation.messages.get(position);
        // Bubbles are reused for other positions, so the message is set again on each bind.
        bubble.message = message;
        boolean user = "user".equals(message.role);
        int background = user ? fragment.getThemedColor(Theme.Yd) : fragment.getThemedColor(Theme.ra);
        // User bubbles keep the color's RGB and replace the alpha with 0x33 (about 20% opacity).
        // For example, 0xFF3A7BD5 becomes 0x333A7BD5. Assistant bubbles use Theme.ra unchanged.
        bubble.cornerBackground.setColor(user ? (background & 0x00FFFFFF) | 0x33000000 : background);
        if (bubble.contentView instanceof AiImageCard) {
            bindImage((AiImageCard) bubble.contentView, message);
        } else {
            TextView text = (TextView) bubble.contentView;
            text.setTextColor(fragment.getThemedColor(Theme.ec));
            CharSequence value = message.text;
            if (TextUtils.isEmpty(value) && message.hidden) {
                // A reply that is still streaming and has no text yet.
                value = "…";
            }
            // The holder's view type is checked first, with j as a second source. The prefix marks
            // messages shown through the card view.
            if (holder.itemViewType == TYPE_CARD || j(position) == TYPE_CARD) {
                value = "▣ " + (value == null ? "" : value);
            }
            text.setText(value);
        }
        // The raw error string is wrapped so that toUserMessage can give readable text. The label
        // is hidden otherwise, because a reused bubble may still show an old error.
        if (message.error != null) {
            bubble.detailLabel.setText(new LuckgramAiError(message.error, 0).toUserMessage());
            bubble.detailLabel.setVisibility(View.VISIBLE);
        } else {
            bubble.detailLabel.setVisibility(View.GONE);
        }
    }

    /** data.state: "pending" shows the progress, "done" the picture at data.path, "error" the error. */
    public static void bindImage(AiImageCard card, ChatMessage message) {
        card.data = message;
        card.text = message.text;
        card.textView.setText(message.text);
        JSONObject data = message.data;
        // Both missing data and a missing state count as pending.
        String state = data == null ? "pending" : data.optString("state", "pending");
        if ("done".equals(state)) {
            // decodeFile returns null for a missing or unreadable file, which leaves the image
            // empty.
            Bitmap bitmap = BitmapFactory.decodeFile(data.optString("path", ""));
            card.imageView.setImageBitmap(bitmap);
            card.progressView.setVisibility(View.GONE);
            card.actionRow.setVisibility(View.VISIBLE);
        } else if ("error".equals(state)) {
            card.imageView.setImageDrawable(null);
            card.progressView.setVisibility(View.GONE);
            card.textView.setText(AiErrorMessages.localize("生成失败：", "Failed: ")
                    + new LuckgramAiError(data.optString("error", "unknown"), 0).toUserMessage());
            // Only Redraw (the third button) makes sense without a picture.
            card.actionRow.setVisibility(View.VISIBLE);
            for (int i = 0; i < card.actionRow.getChildCount() - 1; i++) {
                card.actionRow.getChildAt(i).setVisibility(View.GONE);
            }
            // Returning here skips the final loop, which would make the hidden buttons visible
            // again.
            return;
        } else {
            card.imageView.setImageDrawable(null);
            card.progressView.setVisibility(View.VISIBLE);
            card.actionRow.setVisibility(View.GONE);
        }
        // Both the done and the pending state reach this loop. It shows every button again,
        // because an earlier error bind of this reused card may have hidden all but the last one.
        for (int i = 0; i < card.actionRow.getChildCount(); i++) {
            card.actionRow.getChildAt(i).setVisibility(View.VISIBLE);
        }
    }
}
