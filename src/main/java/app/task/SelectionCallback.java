package app.task;

import android.app.Dialog;

import app.ai3.AiErrorMessages;
import app.backup.AccountRestoreFragment;
import app.backup.BackupCounters;
import app.backup.CloudBackupFragment;

import org.telegram.messenger.Utilities;

/**
 * Result callback; kind picks the job. Kind 4: the end of a restore from backup. Closes the
 * progress dialog, reports how many accounts were restored, skipped as already signed in, failed
 * or had no free slot, and closes the restore screen.
 */
public final class SelectionCallback implements Utilities.Callback<BackupCounters> {
    public final Object target;
    public final Object dialog;
    public final int count;
    public final int kind;

    public SelectionCallback(Object target, Object dialog, int count, int kind) {
        this.target = target;
        this.dialog = dialog;
        this.count = count;
        this.kind = kind;
    }

    @Override
    public void run(BackupCounters counters) {
        switch (kind) {
            case 4: {
                AccountRestoreFragment fragment = (AccountRestoreFragment) target;
                if (dialog instanceof Dialog) {
                    try {
                        ((Dialog) dialog).dismiss();
                    } catch (Exception ignored) {
                    }
                }
                // count: accounts that were already signed in before the restore started.
                int skipped = count + counters.secondValue;
                StringBuilder text = new StringBuilder(AiErrorMessages.localize(
                        "已恢复 " + counters.firstValue + " 个账号", "Restored " + counters.firstValue + " account(s)"));
                if (skipped > 0) {
                    text.append(AiErrorMessages.localize("，" + skipped + " 个已登录", ", " + skipped + " already logged in"));
                }
                if (counters.thirdValue > 0) {
                    text.append(AiErrorMessages.localize("，" + counters.thirdValue + " 个失败", ", " + counters.thirdValue + " failed"));
                }
                if (counters.fourthValue > 0) {
                    text.append(AiErrorMessages.localize("，" + counters.fourthValue + " 个超出账号上限", ", " + counters.fourthValue + " over the account limit"));
                }
                CloudBackupFragment.showToast(fragment.getParentActivity(), text.toString());
                fragment.finishFragment();
                return;
            }
            default:
                return;
        }
    }
}
