/*
 * Handles taps on a keyword folder's chat-type chips and its delete action. chatTypeFlags keeps
 * three bits, 1, 2 and 4. Code 0 sets all three bits unless all are already set, in which case it
 * clears them: 5 becomes 7, and 7 becomes 0. Codes 1 to 3 flip one bit each, so flags 5 with code
 * 2 become 7. Each flag change refreshes the checks, and any other code asks to confirm deleting
 * the folder being edited, passing a runnable with code 0 that finishes the fragment.
 */
package app.folders;

import android.view.View;

/** Click listeners for the chat-type chips and the delete action of a keyword folder. */
public final class FlagClickListener implements View.OnClickListener {

    public final int type;
    public final KeywordFolderFragment owner;

    public FlagClickListener(KeywordFolderFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: { // all chat types
                owner.chatTypeFlags = owner.chatTypeFlags == 7
                        ? 0 : 7;
                owner.updateChatTypeChecks();
                break;
            }
            case 1: {
                owner.chatTypeFlags ^= 1;
                owner.updateChatTypeChecks();
                break;
            }
            case 2: {
                owner.chatTypeFlags ^= 2;
                owner.updateChatTypeChecks();
                break;
            }
            case 3: {
                owner.chatTypeFlags ^= 4;
                owner.updateChatTypeChecks();
                break;
            }
            default: {
                app.folders.KeywordFolders.confirmDeleteFolder(owner, owner.editingFolder, new RunnableDispatcher(owner, 0));
                break;
            }
        }
    }
}
