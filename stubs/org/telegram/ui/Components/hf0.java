// Stand-in for the messenger client's passcode view (short name hf0, outside code): a field for
// the app passcode. When what was typed matches the stored passcode (SharedConfig.checkPasscode)
// the delegate's j(view) runs. T: the view only checks the passcode (it does not unlock the app).
// Unlocking the app (T false) also takes the fork's second passcode (double space), which sets
// "double_bottom.active"; the main passcode clears it.
// l(...) shows it and focuses the field. The Unlock button checks what was typed, as Done does.
package org.telegram.ui.Components;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.telegram.messenger.SharedConfig;

public class hf0 extends FrameLayout {
    public boolean T;
    public final EditText field;
    public gf0 delegate;
    /** Runs after a successful check (the dialog closes itself with it). */
    public Runnable onUnlocked;
    public int failedAttempts;

    public hf0(Context context) {
        super(context);
        field = new EditText(context);
        field.setHint("Enter your passcode");
        field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        field.setImeOptions(EditorInfo.IME_ACTION_DONE);
        field.setOnEditorActionListener((v, actionId, event) -> {
            check(field.getText().toString());
            return true;
        });
        addView(field, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        android.widget.TextView unlock = new android.widget.TextView(context);
        unlock.setText("Unlock");
        unlock.setPadding(24, 24, 24, 24);
        unlock.setOnClickListener(v -> check(field.getText().toString()));
        addView(unlock, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.END | android.view.Gravity.CENTER_VERTICAL));
    }

    public void setDelegate(gf0 delegate) {
        this.delegate = delegate;
    }

    /** Shows the view ready for input. */
    public void l(boolean animated, int x, int y, Runnable onShow) {
        field.setText("");
        field.requestFocus();
        if (onShow != null) {
            onShow.run();
        }
    }

    /** Checks a typed passcode; true when it is right (the delegate has been told). */
    public boolean check(String passcode) {
        boolean second = !T && app.core.DoubleBottomHelper.matchesSecondPasscode(passcode);
        if (!second && !SharedConfig.checkPasscode(passcode)) {
            failedAttempts++;
            field.setText("");
            return false;
        }
        if (!T) {
            app.ai3.LuckgramSettings.putBoolean2("double_bottom.active", second);
        }
        if (onUnlocked != null) {
            onUnlocked.run();
        }
        if (delegate != null) {
            delegate.j(this);
        }
        return true;
    }
}
