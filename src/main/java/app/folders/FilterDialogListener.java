/*
 * Handles clicks for two kinds of dialog button. Kind 0 deletes a keyword folder: it reloads the
 * folder list, removes the folder and its cached matches, drops the linked dialog filter from the
 * controller, then runs the optional callback. Kind 1 resolves a star gift offer by sending a
 * request on the account's connection while a progress indicator on the dialog runs. The two int
 * fields and the Object field mean different things for each kind, as each constructor sets them.
 */
package app.folders;

import android.util.SparseArray;

import progress.ProgressHandle;

import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.tl.TL_payments;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.DialogClickListener;
import org.telegram.ui.Components.ChatActivityEnterView;
import org.telegram.ui.ResolveOfferCallback;

public final class FilterDialogListener implements DialogClickListener {
    /**
     * 0 selects folder deletion; any other value takes the offer path.
     */
    public final int kind;
    public final int filterId;
    public final int account;
    public final Object payload;

    /**
     * For kind 0 the first argument picks the KeywordFolderManager account and the second is the
     * folder id; for kind 1 they are the offer message id and the account.
     */
    public FilterDialogListener(int filterId, int account, Object payload, int kind) {
        this.kind = kind;
        this.filterId = filterId;
        this.account = account;
        this.payload = payload;
    }

    @Override // org.telegram.ui.ActionBar.DialogClickListener
    public final void onClick(AlertDialog alertDialogBase, int i) {
        MessagesController.DialogFilter[] dialogFilterArr;
        switch (this.kind) {
            case 0:
                Runnable runnable = (Runnable) this.payload;
                KeywordFolderManager keywordFolderManager = KeywordFolderManager.getInstance(this.filterId);
                SparseArray sparseArray = keywordFolderManager.filtersById;
                // Loaded before findFolder so that the lookup and the later saveFolders work on
                // the stored list.
                keywordFolderManager.loadFolders();
                int folderId = this.account;
                KeywordFolder folder = keywordFolderManager.findFolder(folderId);
                if (folder != null) {
                    keywordFolderManager.folders.remove(folder);
                    keywordFolderManager.saveFolders();
                    keywordFolderManager.matchedDialogsByFolder.remove(Integer.valueOf(folderId));
                    MessagesController.DialogFilter dialogFilter = (MessagesController.DialogFilter) sparseArray.get(folderId);
                    sparseArray.remove(folderId);
                    if (dialogFilter != null) {
                        MessagesController messagesController = keywordFolderManager.getMessagesController();
                        int index = 0;
                        while (true) {
                            dialogFilterArr = messagesController.selectedDialogFilter;
                            if (index >= dialogFilterArr.length) {
                                break;
                            }
                            // Any slot of selectedDialogFilter that holds this exact filter
                            // object, compared by identity, is set to null before the filter is
                            // removed from the controller.
                            if (dialogFilterArr[index] == dialogFilter) {
                                dialogFilterArr[index] = null;
                            }
                            index++;
                        }
                        messagesController.removeFilter(dialogFilter);
                    }
                }
                // The callback runs even when no folder with that id was found.
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            default:
                // Kind 1 holds the chat input bar, whose field a is the chat screen.
                BaseFragment actionBarFragment = this.payload instanceof ChatActivityEnterView ? ((ChatActivityEnterView) this.payload).a : (BaseFragment) this.payload;
                // The progress is started before the request is sent, and is handed to
                // ResolveOfferCallback together with the dialog.
                ProgressHandle progressHandle = alertDialogBase.createProgress(-1, true, true);
                progressHandle.start();
                TL_payments.TL_resolveStarGiftOffer tL_resolveStarGiftOffer = new TL_payments.TL_resolveStarGiftOffer();
                tL_resolveStarGiftOffer.offer_msg_id = this.filterId;
                int i4 = this.account;
                ConnectionsManager.getInstance(i4).sendRequestTyped(tL_resolveStarGiftOffer, new ResolveOfferCallback(i4, actionBarFragment, progressHandle, alertDialogBase));
                return;
        }
    }

    /**
     * Constructor for the offer path: kind is fixed at 1 and the chat input bar is stored as the
     * payload.
     */
    public FilterDialogListener(ChatActivityEnterView chatInputField, int i, int i2) {
        this.kind = 1;
        this.payload = chatInputField;
        this.filterId = i;
        this.account = i2;
    }
}
