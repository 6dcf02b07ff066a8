// Stand-in for the messenger client's AlertDialog (outside code; the commit also calls it e2_2 and
// AlertDialogBase): title Q, message S, an optional custom view, an item list and up to three
// buttons. Type 3 is a progress dialog. Builder fills the dialog `a`; l/h/i set the positive,
// negative and neutral buttons, f the items, p the view, q shows.
package org.telegram.ui.ActionBar;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

/**
 * A plain Dialog that builds its whole view once, in onCreate, as a scrolling 300dp-wide column of
 * title, spinner, message, items, custom view and buttons, with none of the client dialog's open
 * and close animations.
 */
public class AlertDialog extends Dialog {
    public CharSequence Q;
    public CharSequence S;
    public View customView;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemsListener;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public CharSequence neutralText;
    public d2_2 positiveListener;
    public d2_2 negativeListener;
    public d2_2 neutralListener;
    public int topAnimationId;
    public final int progressViewStyle;
    /** A button tap closes the dialog (false: the button's listener decides). */
    public boolean g0 = true;
    /** The dialog may be cancelled with back or a tap outside. */
    public boolean f0 = true;
    public final h6_2 resourcesProvider;
    private LinearLayout buttonsLayout;
    private final TextView[] buttons = new TextView[3];

    public AlertDialog(Context context, int progressStyle) {
        this(context, progressStyle, null);
    }

    public AlertDialog(Context context, int progressStyle, h6_2 resourcesProvider) {
        super(context);
        this.progressViewStyle = progressStyle;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(f0);
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Theme.x0(resourcesProvider, Theme.key_dialogBackground, false));
        int pad = AndroidUtilities.dp(24);
        content.setPadding(pad, pad, pad, AndroidUtilities.dp(8));
        if (Q != null) {
            TextView title = new TextView(context);
            title.setText(Q);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            title.setTypeface(AndroidUtilities.bold());
            title.setTextColor(Theme.x0(resourcesProvider, Theme.key_dialogText, false));
            content.addView(title);
        }
        if (progressViewStyle == 3 || progressViewStyle == 2) {
            content.addView(new ProgressBar(context));
        }
        if (S != null) {
            TextView message = new TextView(context);
            message.setText(S);
            message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            message.setTextColor(Theme.x0(resourcesProvider, Theme.key_dialogText, false));
            message.setPadding(0, AndroidUtilities.dp(12), 0, 0);
            content.addView(message);
        }
        if (items != null) {
            for (int a = 0; a < items.length; a++) {
                final int index = a;
                TextView item = new TextView(context);
                item.setText(items[a]);
                item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                item.setTextColor(Theme.x0(resourcesProvider, Theme.key_dialogText, false));
                item.setPadding(0, AndroidUtilities.dp(12), 0, AndroidUtilities.dp(12));
                item.setOnClickListener(v -> {
                    if (itemsListener != null) {
                        itemsListener.onClick(this, index);
                    }
                    dismiss();
                });
                content.addView(item);
            }
        }
        if (customView != null) {
            AndroidUtilities.removeFromParent(customView);
            content.addView(customView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        buttonsLayout = new LinearLayout(context);
        buttonsLayout.setGravity(Gravity.END);
        addButton(2, neutralText, neutralListener, DialogInterface.BUTTON_NEUTRAL);
        addButton(1, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
        addButton(0, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
        content.addView(buttonsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        setContentView(scroll, new FrameLayout.LayoutParams(AndroidUtilities.dp(300), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addButton(int slot, CharSequence text, d2_2 listener, int which) {
        if (text == null) {
            return;
        }
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Theme.x0(resourcesProvider, Theme.key_dialogLink, false));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        button.setTypeface(AndroidUtilities.bold());
        int pad = AndroidUtilities.dp(12);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.l(this, which);
            }
            if (g0) {
                dismiss();
            }
        });
        buttons[slot] = button;
        buttonsLayout.addView(button);
    }

    /** Progress in percent of a progress dialog (style 2). */
    public int progress;

    /**
     * The percent is only stored and nothing here draws it, whereas the client's line progress
     * dialog updates its bar and percent text.
     */
    public void n(int percent) {
        progress = percent;
    }

    /** What the tap on button which gives the dialog's callback: the button itself. */
    public Object getResult(int which, boolean dismiss, boolean notify) {
        return which;
    }

    /** The button view for which (-1 positive, -2 negative, -3 neutral); null before it is shown. */
    public View d(int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            return buttons[0];
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            return buttons[1];
        } else if (which == DialogInterface.BUTTON_NEUTRAL) {
            return buttons[2];
        }
        return null;
    }

    public View getButton(int which) {
        return d(which);
    }

    @Override
    public void setTitle(CharSequence title) {
        Q = title;
        super.setTitle(title);
    }

    /**
     * This only stores the text, so once the dialog has been shown its message view keeps the old
     * text; the client's setMessage also updates a message view that is already shown.
     */
    public void setMessage(CharSequence message) {
        S = message;
    }

    public void setPositiveButton(CharSequence text, d2_2 listener) {
        positiveText = text;
        positiveListener = listener;
    }

    public void setNegativeButton(CharSequence text, d2_2 listener) {
        negativeText = text;
        negativeListener = listener;
    }

    public void setNeutralButton(CharSequence text, d2_2 listener) {
        neutralText = text;
        neutralListener = listener;
    }

    public void setView(View view) {
        customView = view;
    }

    public static class Builder {
        public AlertDialog a;

        public Builder(Context context) {
            this(context, 0, null);
        }

        public Builder(Context context, h6_2 resourcesProvider) {
            this(context, 0, resourcesProvider);
        }

        public Builder(Context context, int progressStyle, h6_2 resourcesProvider) {
            a = new AlertDialog(context, progressStyle, resourcesProvider);
        }

        public Builder setTitle(CharSequence title) {
            a.Q = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            a.S = message;
            return this;
        }

        /** Positive button. */
        public Builder l(CharSequence text, d2_2 listener) {
            a.setPositiveButton(text, listener);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, d2_2 listener) {
            return l(text, listener);
        }

        /** Negative button. */
        public Builder h(CharSequence text, d2_2 listener) {
            a.setNegativeButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, d2_2 listener) {
            return h(text, listener);
        }

        /** Neutral button. */
        public Builder i(CharSequence text, d2_2 listener) {
            a.setNeutralButton(text, listener);
            return this;
        }

        public Builder setNeutralButton(CharSequence text, d2_2 listener) {
            return i(text, listener);
        }

        /** Item list. */
        public Builder f(CharSequence[] items, DialogInterface.OnClickListener listener) {
            a.items = items;
            a.itemsListener = listener;
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            return f(items, listener);
        }

        /** Custom view. */
        public Builder p(View view) {
            a.customView = view;
            return this;
        }

        public Builder setView(View view) {
            return p(view);
        }

        /** Animation shown above the title: the stand-in keeps only its id. */
        public Builder o(int resId, int size, int backgroundColor, int[] layerColors) {
            a.topAnimationId = resId;
            return this;
        }

        public Builder setTopAnimation(int resId, int size, int backgroundColor, int[] layerColors) {
            return o(resId, size, backgroundColor, layerColors);
        }

        public AlertDialog create() {
            return a;
        }

        /** Shows the dialog and returns it. */
        public AlertDialog q() {
            a.show();
            return a;
        }

        public AlertDialog show() {
            return q();
        }

        public View d(int which) {
            return a.d(which);
        }
    }

    /** A progress shown on the given button while work runs. */
    public progress.ProgressHandle createProgress(int button, boolean dismissOnEnd, boolean cancelable) {
        return new progress.ProgressHandle();
    }

    public void showDelayed(long delay) {
        org.telegram.messenger.AndroidUtilities.runOnUIThread(this::show, delay);
    }
}
