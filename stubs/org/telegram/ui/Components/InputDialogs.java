// Stand-in for a messenger client class (outside code, the text input dialog): only what the commit's merged
// UiTask uses.
package org.telegram.ui.Components;

public class InputDialogs {
    /**
     * Shows a dialog with one text field (hint, initial text, max length) and a done button;
     * onDone gets the typed text.
     */
    public static org.telegram.ui.ActionBar.AlertDialog showInputDialog(android.content.Context context, org.telegram.ui.ActionBar.BaseFragment fragment,
            CharSequence title, CharSequence subtitle, CharSequence hint, String text, int maxLength, CharSequence doneText,
            org.telegram.ui.ActionBar.h6_2 resourcesProvider, org.telegram.messenger.Utilities.Callback<String> onDone) {
        android.widget.EditText field = new android.widget.EditText(context);
        field.setHint(hint);
        field.setText(text);
        field.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(maxLength)});
        org.telegram.ui.ActionBar.AlertDialog.Builder builder = new org.telegram.ui.ActionBar.AlertDialog.Builder(context, 0, resourcesProvider);
        builder.a.Q = title;
        builder.a.S = subtitle;
        builder.p(field);
        builder.l(doneText, (dialog, which) -> onDone.run(field.getText().toString()));
        builder.h(org.telegram.messenger.LocaleController.getString(org.telegram.messenger.R.string.Cancel), null);
        org.telegram.ui.ActionBar.AlertDialog dialog = builder.a;
        if (fragment != null) {
            fragment.showDialog(dialog);
        } else {
            dialog.show();
        }
        return dialog;
    }
}
