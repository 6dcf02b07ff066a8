/*
 * Lets the user choose which backed-up accounts to restore, then imports each chosen account's
 * saved auth key into a free local account slot. The constructor preselects every account whose
 * user id is not already active. U builds one toggle row per account, with id ACCOUNT_BASE plus
 * its index, and a restore button; W handles clicks on both kinds of row. On restore, each chosen
 * account gets a slot from findFreeDc, its key goes to
 * ConnectionsManager.native_luckgramImportAuth, and a users.getUsers request for the own user is
 * sent; every request's ImportCallback shares one counters object, one pending count and
 * finishCallback.
 */
package app.backup;

import android.view.View;

import app.article.ImportCallback;
import app.task.SelectionCallback;

import app.ai3.AiErrorMessages;

import app.bitstream.CacheKeyBuilder;

import accounts.AccountUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.telegram.messenger.AuthImportDelegate;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ClassRegistry;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.q71;
import org.telegram.ui.Components.t71;

public final class AccountRestoreFragment extends t71 {

    /**
     * Row id of the restore button; account rows use ids from ACCOUNT_BASE upward, so W can tell
     * the two kinds apart by range alone.
     */
    private static final int ROW_RESTORE = 1;
    private static final int ACCOUNT_BASE = 1000;

    public final List<BackupAccount> accounts;
    /**
     * Holds indexes into accounts, not user ids; W adds or removes an index on each tap of an
     * account row.
     */
    public final HashSet<Integer> selectedPositions = new HashSet<Integer>();
    public final int preferredAccount;
    /**
     * Set once a restore starts; after that W ignores every click and onFragmentDestroy leaves the
     * keys alone.
     */
    public boolean restoring;

    public AccountRestoreFragment(int preferredAccount, List<BackupAccount> accounts) {

        this.accounts = accounts;
        this.preferredAccount = preferredAccount;

        // Accounts already active on this device start unselected; all others start selected.
        for (int i = 0; i < accounts.size(); i++) {

            if (!BackupFiles.isActiveUserId(((BackupAccount) accounts.get(i)).userId)) {
                selectedPositions.add(i);
            }
        }
    }

    @Override
    public final void U(ArrayList<c71> items, q71 adapter) {

        items.add(c71.u(AiErrorMessages.localize("选择要恢复的账号", "Accounts to restore")));

        for (int i = 0; i < accounts.size(); i++) {

            BackupAccount account = accounts.get(i);
            boolean isLoggedIn = BackupFiles.isActiveUserId(account.userId);
            String label;

            // Without a name, the label shows the user id alone, built per language.
            if (account.name.isEmpty()) {
                label = AiErrorMessages.localize(CacheKeyBuilder.build(account.userId, "账号 "), "Account " + account.userId);
            } else {
                label = account.name + " · " + account.userId;
            }

            // Active accounts keep their row but get an "Already logged in" suffix, are never
            // shown as checked, and have g set to false.
            if (isLoggedIn) {
                label = ClassRegistry.spannable(label, " · ").append(AiErrorMessages.localize("已登录", "Already logged in")).toString();
            }
            c71 toggle = c71.j(ACCOUNT_BASE + i, label);
            toggle.M(!isLoggedIn && selectedPositions.contains(i));
            toggle.g = !isLoggedIn;
            items.add(toggle);
        }
        items.add(c71.D(null));
        c71 button = c71.c(ROW_RESTORE, R.drawable.msg_download, AiErrorMessages.localize("恢复", "Restore"));
        button.q = true;
        items.add(button);
        items.add(c71.D(null));
    }

    @Override
    public final CharSequence V() {
        return AiErrorMessages.localize("从备份恢复", "Restore from backup");
    }

    @Override
    public final boolean X(c71 item, View view) {
        return false;
    }

    @Override
    public final void W(c71 item, View view, float x) {

        if (restoring) {
            return;
        }
        // Account rows map back by subtracting the base; for example, id 1002 gives
        // accounts.get(2).
        if (item.d >= ACCOUNT_BASE) {

            int index = item.d - ACCOUNT_BASE;

            // Active status is checked again at click time instead of being read from the list
            // that U built.
            if (BackupFiles.isActiveUserId(accounts.get(index).userId)) {
                CloudBackupFragment.showToast(getParentActivity(),
                        AiErrorMessages.localize("已登录", "Already logged in"));
                return;
            }
            // remove returns false when the index was absent, so this one call toggles: a present
            // index is removed, an absent one is added.
            if (!selectedPositions.remove(index)) {
                selectedPositions.add(index);
            }
            a.V2.N(true);
            return;
        }
        if (item.d == ROW_RESTORE) {

            ArrayList<BackupAccount> toRestore = new ArrayList<BackupAccount>();
            int alreadyLoggedIn = 0;

            // alreadyLoggedIn counts every active account, selected or not, and is handed to
            // SelectionCallback.
            for (int i = 0; i < accounts.size(); i++) {

                if (BackupFiles.isActiveUserId(accounts.get(i).userId)) {
                    alreadyLoggedIn++;
                } else if (selectedPositions.contains(i)) {
                    toRestore.add(accounts.get(i));
                }
            }
            if (toRestore.isEmpty()) {
                CloudBackupFragment.showToast(getParentActivity(),
                        AiErrorMessages.localize("请至少选择一个账号", "Select at least one account"));
                return;
            }
            // Set before any key is used, so a later onFragmentDestroy does not wipe keys a second
            // time while imports run.
            restoring = true;

            // Keys of accounts left out of the restore are wiped straight away. From here on,
            // every path wipes each remaining key as well.
            for (BackupAccount account : accounts) {

                if (!toRestore.contains(account)) {
                    account.wipeAuthKey();
                }
            }
            final AlertDialog progressDialog = CloudBackupFragment.showProgressDialog(getParentActivity());
            final SelectionCallback finishCallback = new SelectionCallback(this, progressDialog, alreadyLoggedIn, 4);
            BackupCounters counters = new BackupCounters();
            counters.fifthValue = -1;

            ArrayList<BackupAccount> accountsToImport = new ArrayList<BackupAccount>();
            // The set is passed to findFreeDc so that no slot is handed out twice in this batch.
            // The list keeps each slot at the same index as its account in accountsToImport.
            HashSet<Integer> assignedDcs = new HashSet<Integer>();
            ArrayList<Integer> assignedDcIds = new ArrayList<Integer>();

            for (BackupAccount account : toRestore) {

                // An account that is active at this point is counted in secondValue and skipped.
                if (BackupFiles.isActiveUserId(account.userId)) {
                    counters.secondValue++;
                    account.wipeAuthKey();
                    continue;
                }
                int dcId = findFreeDc(assignedDcs);

                // No slot is left, either because the account limit is reached or because every
                // slot is taken, so the account is counted in fourthValue and skipped.
                if (dcId < 0) {
                    counters.fourthValue++;
                    account.wipeAuthKey();
                    continue;
                }
                assignedDcs.add(dcId);
                assignedDcIds.add(dcId);
                accountsToImport.add(account);
            }
            // With nothing to import, finishCallback gets the counters directly, because no
            // ImportCallback will ever run.
            if (accountsToImport.isEmpty()) {
                finishCallback.run(counters);
                return;
            }
            // A one-element array, so that every ImportCallback can share and count down the same
            // number.
            int[] pending = {accountsToImport.size()};

            for (int i = 0; i < accountsToImport.size(); i++) {

                BackupAccount account = accountsToImport.get(i);
                int dcId = assignedDcIds.get(i);
                ImportCallback callback = new ImportCallback(counters, dcId, pending, finishCallback,
                        4);
                long userId = account.userId;
                String accountName = account.name;
                // dcId here is the local slot index returned by findFreeDc, while account.dcId is
                // the value stored in the backup.
                ConnectionsManager cm = ConnectionsManager.getInstance(dcId);
                ConnectionsManager.native_luckgramImportAuth(dcId, account.dcId, account.authKey, account.authKeyId);
                // The key is wiped as soon as it has been handed to the native import, before the
                // request is sent.
                account.wipeAuthKey();
                cm.setUserId(userId);
                // The request asks only for the own user, through TL_inputUserSelf.
                TLRPC.TL_users_getUsers request = new TLRPC.TL_users_getUsers();
                request.id.add(new TLRPC.TL_inputUserSelf());
                cm.sendRequest(request,
                        new AuthImportDelegate(userId, dcId, cm, callback, accountName), 10);
            }
        }
    }

    @Override
    public final void onFragmentDestroy() {

        super.onFragmentDestroy();

        // Keys are wiped on exit only if no restore started; once restore has run, W has already
        // wiped them all.
        if (!restoring) {

            for (BackupAccount account : accounts) {
                account.wipeAuthKey();
            }
        }
    }

    /**
     * Returns a free slot index, or -1. It first returns -1 when the activated accounts plus the
     * slots taken so far reach AccountUtils.getMaxAccounts(); for example, 2 active, 1 taken and a
     * maximum of 3 gives -1. Next it tries preferredAccount if it is in range, not taken and not
     * activated. Otherwise it returns the first slot that is not taken, not activated and not
     * UserConfig.selectedAccount.
     */
    private int findFreeDc(HashSet<Integer> taken) {

        int count = UserConfig.getActivatedAccountsCount();

        if (count + taken.size() >= AccountUtils.getMaxAccounts()) {
            return -1;
        }
        // This branch does not exclude selectedAccount, unlike the scan below.
        if (preferredAccount >= 0 && preferredAccount < UserConfig.MAX_ACCOUNT_COUNT && !taken.contains(preferredAccount) && !UserConfig.getInstance(preferredAccount).isClientActivated()) {
            return preferredAccount;
        }

        for (int i = 0; i < UserConfig.MAX_ACCOUNT_COUNT; i++) {

            if (!taken.contains(i) && !UserConfig.getInstance(i).isClientActivated() && i != UserConfig.selectedAccount) {
                return i;
            }
        }
        return -1;
    }
}
