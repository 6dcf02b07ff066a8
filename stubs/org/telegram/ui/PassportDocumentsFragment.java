// Stand-in for the messenger client's Passport documents screen (outside code).
package org.telegram.ui;

import feed.FeedUser;

import org.telegram.messenger.SecureDocumentKey;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;

public class PassportDocumentsFragment extends BaseFragment {
    public int uploadingFileType;
    public Object delegate;
    public TLRPC.TL_secureRequiredType requiredType = new TLRPC.TL_secureRequiredType();

    /** Encrypts a file for upload; here the data is kept as it is, with an empty key. */
    public FeedUser encryptFile(byte[] data) {
        FeedUser result = new FeedUser();
        result.data = data;
        result.key = new SecureDocumentKey();
        result.hash = new byte[32];
        result.secret = new byte[32];
        return result;
    }
}
