/*
 * Performs one KeywordFolderManager action, chosen by kind. Kind 0 registers the manager for new,
 * replaced and deleted message notifications on its account center, plus one notification on the
 * global center. Kind 1 asks it to recompute the selected filter. Any other kind rebuilds the
 * controller's dialog filter list with the manager's folders appended, then announces the update.
 */
package app.folders;

import java.util.Collections;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;

public final class FilterObserverTask implements Runnable {
    public final int kind;
    public final KeywordFolderManager owner;

    public FilterObserverTask(KeywordFolderManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public void run() {
        switch (this.kind) {
            case 0:
                KeywordFolderManager owner = this.owner;
                // These three registrations go to the account's notification center. The settings
                // notification on the next line is global, so it arrives for every account.
                owner.getNotificationCenter().addObserver(owner, NotificationCenter.didReceiveNewMessages);
                owner.getNotificationCenter().addObserver(owner, NotificationCenter.replaceMessagesObjects);
                owner.getNotificationCenter().addObserver(owner, NotificationCenter.messagesDeleted);
                NotificationCenter.getGlobalInstance().addObserver(owner, NotificationCenter.luckgramSettingsChanged);
                return;
            case 1:
                this.owner.updateSelectedFilter();
                return;
            default:
                KeywordFolderManager owner2 = this.owner;
                MessagesController controller = owner2.getMessagesController();
                // Before dialog filters are loaded this branch does nothing, and no update is
                // posted.
                if (controller.dialogFiltersLoaded) {
                    // Clears any selection slot that holds a keyword-folder filter, so no
                    // selection keeps pointing at one while the folders are appended again.
                    for (int i = 0; i < controller.selectedDialogFilter.length; i++) {
                        MessagesController.DialogFilter filter = controller.selectedDialogFilter[i];
                        if (filter != null && filter.keywordFolder != null) {
                            controller.selectedDialogFilter[i] = null;
                        }
                    }
                    owner2.appendFolders(controller.dialogFilters);
                    // The id map is rebuilt from scratch after appending, so it holds exactly the
                    // current list, appended folders included, with no stale ids.
                    controller.dialogFiltersById.clear();
                    for (int i = 0; i < controller.dialogFilters.size(); i++) {
                        controller.dialogFiltersById.put(controller.dialogFilters.get(i).id, controller.dialogFilters.get(i));
                    }
                    // Sorting after the map is built does not affect the map, because it is keyed
                    // by id and not by position.
                    Collections.sort(controller.dialogFilters, new SortComparator(0));
                    owner2.getNotificationCenter().postNotificationName(NotificationCenter.dialogFiltersUpdated);
                    return;
                }
                return;
        }
    }
}
