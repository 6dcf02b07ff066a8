package org.telegram.ui.Components;

import app.ai3.LuckgramAiError;
import app.translate.TranslationUpdater;
import app.translate2.TranslateCallback;

/**
 * Kind 14: passes the AI service's translation of a message (or voice) text on to its
 * TranslationUpdater. The AI reply carries no source language here, so the updater falls back to
 * the message's own.
 * Kind 18: OK of the "enter the main passcode" dialog (double space): target is the field,
 * language the activity, text the Runnable to run when the passcode is right.
 */
public final class fz implements TranslateCallback, org.telegram.ui.ActionBar.d2_2 {
    public final int kind;
    public final Object target;
    public final Object language;
    public final Object text;

    public fz(Object target, Object language, Object text, int kind) {
        this.kind = kind;
        this.target = target;
        this.language = language;
        this.text = text;
    }

    @Override
    public final void onResult(String translated, LuckgramAiError error) {
        switch (kind) {
            case 14:
            default:
                ((TranslationUpdater) target).run(translated, null, error);
                break;
        }
    }

    @Override
    public final void l(org.telegram.ui.ActionBar.AlertDialog dialog, int which) {
        switch (kind) {
            case 18: {
                android.widget.EditText field = (android.widget.EditText) target;
                if (!org.telegram.messenger.SharedConfig.checkPasscode(field.getText().toString())) {
                    field.setText("");
                    org.telegram.messenger.AndroidUtilities.shakeView(field);
                    return;
                }
                dialog.dismiss();
                ((Runnable) text).run();
                return;
            }
            default:
                return;
        }
    }
}
