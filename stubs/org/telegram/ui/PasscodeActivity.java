// Stand-in for the messenger client's passcode settings screen (outside code): e0() opens it
// to turn Passcode Lock on. The stand-in sets a 4-digit passcode typed into a field
// (SharedConfig.passcodeHash = hex SHA-256) on Save or Done and announces didSetPasscode.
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
            save(field.getText().toString());
            return true;
        });
        android.widget.TextView saveButton = new android.widget.TextView(context);
        saveButton.setText("Save");
        saveButton.setPadding(24, 24, 24, 24);
        saveButton.setOnClickListener(v -> save(field.getText().toString()));
        android.widget.LinearLayout page = new android.widget.LinearLayout(context);
        page.setOrientation(android.widget.LinearLayout.VERTICAL);
        page.addView(field);
        page.addView(saveButton);
        fragmentView = page;
        return fragmentView;
    }

    /** Sets a 4-digit passcode and closes the screen; other input is ignored. */
    private void save(String code) {
        if (code.matches("\\d{4}")) {
            org.telegram.messenger.SharedConfig.passcodeHash = org.telegram.messenger.Utilities.bytesToHex(
                    org.telegram.messenger.Utilities.computeSHA256(code.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            org.telegram.messenger.SharedConfig.passcodeType = 0;
            org.telegram.messenger.SharedConfig.saveConfig();
            org.telegram.messenger.NotificationCenter.getGlobalInstance().postNotificationName(org.telegram.messenger.NotificationCenter.didSetPasscode);
            finishFragment();
        }
    }
}
