package handlers;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Toast;

import java.security.SecureRandom;

import app.ai3.AiErrorMessages;
import app.ai3.LuckgramSettings;
import app.core.DoubleBottomHelper;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.SharedConfig;
import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.d2_2;

/**
 * Save button of a dialog; kind picks it. Kind 23: the second passcode of double space. Both
 * fields must match, a PIN must have 4 digits (passcode type 0), and it must differ from the main
 * passcode. Then a fresh 16-byte salt and the hash (DoubleBottomHelper.hashPasscode) are stored
 * as double_bottom.salt / .hash, the dialog closes and onSaved runs.
 */
public final class SaveClickListener implements d2_2 {
    public final EditText field;
    public final Activity activity;
    public final EditText repeatField;
    public final Runnable onSaved;
    public final int kind;

    public SaveClickListener(EditText field, Activity activity, EditText repeatField, Runnable onSaved, int kind) {
        this.field = field;
        this.activity = activity;
        this.repeatField = repeatField;
        this.onSaved = onSaved;
        this.kind = kind;
    }

    @Override
    public void l(AlertDialog dialog, int which) {
        String passcode = field.getText().toString();
        if (passcode.isEmpty() || (SharedConfig.passcodeType == 0 && !passcode.matches("\\d{4}"))) {
            AndroidUtilities.shakeView(field);
            return;
        }
        if (!passcode.equals(repeatField.getText().toString())) {
            AndroidUtilities.shakeView(repeatField);
            return;
        }
        if (SharedConfig.checkPasscode(passcode)) {
            AndroidUtilities.shakeView(field);
            Toast.makeText(activity, AiErrorMessages.localize("第二密码不能和主密码相同", "The second passcode must differ from the main one"), Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        LuckgramSettings.putString2("double_bottom.salt", Utilities.bytesToHex(salt));
        LuckgramSettings.putString2("double_bottom.hash", DoubleBottomHelper.hashPasscode(passcode, salt));
        field.setText("");
        repeatField.setText("");
        dialog.dismiss();
        onSaved.run();
    }
}
