// Stand-in for the messenger client's camera QR scanner screen (outside code, short name x9_2).
// There is no camera on this host: e0 shows a dialog where the code's text is typed in, and hands
// the text to the delegate as a scan would.
package org.telegram.ui;

import android.app.Activity;
import android.widget.EditText;

import org.telegram.ui.ActionBar.AlertDialog;

public class x9_2 extends org.telegram.ui.ActionBar.BaseFragment {
    /** Opens the scanner and returns its window; gallery and mode are not used by the stand-in. */
    public static AlertDialog e0(Activity activity, boolean gallery, int mode, w9_2 delegate) {
        if (activity == null) {
            return null;
        }
        EditText field = new EditText(activity);
        field.setHint("QR code text");
        field.setSingleLine(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Scan QR code");
        builder.setView(field);
        builder.setPositiveButton("OK", (dialog, which) -> {
            if (delegate != null) {
                delegate.K(field.getText().toString());
            }
        });
        builder.setNegativeButton("Cancel", null);
        return builder.show();
    }
}
