// Stand-in for a business-settings screen of the messenger client (outside code), called by the commit's merged TaskDispatcher: onSaveResponse gets the server's reply to its save.
package app.callbacks;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;

public class SettingsSaveFragment extends BaseFragment {
    public TLRPC.TL_error lastError;
    public TLObject lastResponse;

    public static void onSaveResponse(SettingsSaveFragment fragment, TLRPC.TL_error error, TLObject response) {
        fragment.lastError = error;
        fragment.lastResponse = response;
        if (error == null) {
            fragment.finishFragment();
        }
    }
}
