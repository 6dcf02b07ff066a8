// Stand-in for the messenger client's passcode settings screen (outside code): e0() opens it
// to turn Passcode Lock on. The stand-in sets a 4-digit passcode typed into a field
// (SharedConfig.passcodeHash = hex SHA-256) and announces didSetPasscode.
package org.telegram.ui;

public class PasscodeActivity extends org.telegram.ui.ActionBar.BaseFragment {
    public static PasscodeActivity e0() {
        return new PasscodeActivity();
    }

    @Override
    public android.view.View createView(android.content.Context context) {
        android.widget.EditText field = new android.widget.EditText(context);
        field.setHint("New 4-digit passcode");
        field.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        field.setOnEditorActionListener((v, actionId, event) -> {
            String code = field.getText().toString();
            if (code.matches("\\d{4}")) {
                org.telegram.messenger.SharedConfig.passcodeHash = org.telegram.messenger.Utilities.bytesToHex(
                        org.telegram.messenger.Utilities.computeSHA256(code.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
                org.telegram.messenger.SharedConfig.passcodeType = 0;
                org.telegram.messenger.SharedConfig.saveConfig();
                org.telegram.messenger.NotificationCenter.getGlobalInstance().postNotificationName(org.telegram.messenger.NotificationCenter.didSetPasscode);
                finishFragment();
            }
            return true;
        });
        fragmentView = field;
        return fragmentView;
    }
}
