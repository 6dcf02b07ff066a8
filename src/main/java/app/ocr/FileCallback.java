/*
 * Receives a fragment together with a ready file and its message.
 */
package app.ocr;

import java.io.File;

import org.telegram.messenger.MessageObject;
import org.telegram.ui.ActionBar.BaseFragment;

public interface FileCallback {

    void onFileReady(BaseFragment fragment, File file, MessageObject messageObject);

}
