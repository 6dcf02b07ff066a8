// Stand-in for a messenger client class (outside code, a progress dialog): only what the commit's merged
// UiTask uses.
package org.telegram.ui.ActionBar;

public class LoadingDialog extends android.app.Dialog {
    public LoadingDialog(android.content.Context context) {
        super(context);
    }
}
