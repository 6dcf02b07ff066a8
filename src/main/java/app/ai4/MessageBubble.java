/*
 * Shows one chat message as a rounded bubble inside a full-width row, with user messages on the
 * right and all others on the left. The constructor stacks the given content view and a hidden
 * detail label in a vertical layout, and wires long presses on that layout, and on text content,
 * to showMenu. The message field is assigned from outside; until then, layout treats the bubble as
 * a non-user message and the menu does nothing. showMenu builds a popup whose Copy and Retry
 * entries depend on the message, with Delete always present.
 */
package app.ai4;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ai3.AiErrorMessages;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.z80;
import org.telegram.ui.web.i2_2;

import app.util.ViewLayoutParams;

public final class MessageBubble extends FrameLayout {
    /**
     * Only a 16dp corner radius is set on this background here, and no colour.
     */
    public final GradientDrawable cornerBackground;
    /**
     * Starts out with visibility 8 (GONE), so it takes no space until shown.
     */
    public final TextView detailLabel;
    public final AiChatFragment fragment;
    public ChatMessage message;
    public final LinearLayout bubbleLayout;
    public final View contentView;
    public final ItemTag menuConfig;

    public MessageBubble(AiChatFragment fragment, Context context, View view, ItemTag itemTag) {
        super(context);
        this.cornerBackground = new GradientDrawable();
        this.fragment = fragment;
        this.contentView = view;
        this.menuConfig = itemTag;
        LinearLayout linearLayout = new LinearLayout(context);
        this.bubbleLayout = linearLayout;
        // Orientation 1 is vertical, so the detail label sits below the content.
        linearLayout.setOrientation(1);
        linearLayout.setPadding(AndroidUtilities.dp(11.0F), AndroidUtilities.dp(7.0F), AndroidUtilities.dp(11.0F), AndroidUtilities.dp(8.0F));
        GradientDrawable gradientDrawable = this.cornerBackground;
        gradientDrawable.setCornerRadius(AndroidUtilities.dp(16.0F));
        linearLayout.setBackground(gradientDrawable);
        linearLayout.addView(view, ViewLayoutParams.linearParamsSized(-2, -2));
        TextView textView = new TextView(context);
        this.detailLabel = textView;
        textView.setTextSize(1, 14.0f);
        textView.setTextColor(fragment.getThemedColor(Theme.p7));
        textView.setVisibility(8);
        linearLayout.addView(textView, ViewLayoutParams.linearParamsMargins(0.0f, 2.0f, 0.0f, 0.0f, -2, -2));
        View frameVar = linearLayout;
        addView(frameVar, ViewLayoutParams.frameParamsHeight(-2.0f, -2));
        frameVar.setOnLongClickListener(new LongPressListener(this, 0));
        if (view instanceof TextView) {
            // Text content gets its own listener, so long presses that land on the text also open
            // the menu.
            view.setOnLongClickListener(new LongPressListener(this, 1));
        }
    }

    public final void showMenu() {
        String string;
        ChatMessage message = this.message;
        // An unset or hidden message gets no menu at all.
        if (message == null || message.hidden) {
            return;
        }
        ItemTag itemTag = this.menuConfig;
        if (itemTag != null) {
            switch (itemTag.value) {
                case 0:
                    string = message.text;
                    break;
                default:
                    string = message.text;
                    break;
            }
        } else {
            string = message.text;
        }
        z80 actionPopupCreate = z80.H(this.fragment, this.bubbleLayout);
        // An empty or null text gets no Copy entry.
        if (!TextUtils.isEmpty(string)) {
            actionPopupCreate.c(R.drawable.msg_copy, AiErrorMessages.localize("复制", "Copy"), new i2_2(4, this, string), false);
        }
        // Retry is offered only for failed messages that are not from the user. For example, an
        // assistant reply with an error gets Retry, but a user message with an error does not.
        if (message.error != null && !"user".equals(message.role)) {
            actionPopupCreate.c(R.drawable.msg_retry, AiErrorMessages.localize("重试", "Retry"), new MenuActionRunnable(this, message, 0), false);
        }
        // Delete is added for every shown message and goes last, after all other entries.
        actionPopupCreate.c(R.drawable.msg_delete, AiErrorMessages.localize("删除", "Delete"), new MenuActionRunnable(this, message, 1), true);
        actionPopupCreate.Z();
    }

    // user messages sit at the right edge, all others at the left
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        LinearLayout linearLayout = this.bubbleLayout;
        int measuredWidth = linearLayout.getMeasuredWidth();
        ChatMessage message = this.message;
        // Example at density 2: in a 1080px row with a 600px bubble, a user message starts at 1080
        // - 600 - 16 = 464 and any other message starts at 16.
        int bubbleLeft = message == null || !"user".equals(message.role) ? AndroidUtilities.dp(8.0f) : (right - left) - measuredWidth - AndroidUtilities.dp(8.0f);
        int bubbleTop = AndroidUtilities.dp(3.0f);
        // The 3dp top offset matches half of the 6dp that onMeasure adds to the row height.
        linearLayout.layout(bubbleLeft, bubbleTop, measuredWidth + bubbleLeft, AndroidUtilities.dp(3.0f) + linearLayout.getMeasuredHeight());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        LinearLayout linearLayout = this.bubbleLayout;
        ((FrameLayout.LayoutParams) linearLayout.getLayoutParams()).width = -2;
        linearLayout.setMinimumWidth(AndroidUtilities.dp(48.0f));
        // The width cap is the row minus 56dp, but no more than 560dp. At density 2 a 1080px row
        // gives min(968, 1120) = 968px AT_MOST, while a 2400px row is capped at 1120px. Height is
        // unspecified, so long messages can grow.
        linearLayout.measure(View.MeasureSpec.makeMeasureSpec(Math.min(size - AndroidUtilities.dp(56.0f), AndroidUtilities.dp(560.0f)), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The row fills the given width, and its height is the bubble plus a 3dp gap above and
        // below.
        setMeasuredDimension(size, AndroidUtilities.dp(6.0f) + linearLayout.getMeasuredHeight());
    }
}
