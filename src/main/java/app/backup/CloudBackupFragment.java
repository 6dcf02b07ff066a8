/*
 * Builds the cloud backup settings list and handles taps on it. For users without Pro, U adds only
 * an unlock row and a description. Otherwise its first run starts a cloud state request, and each
 * rebuild draws the rows from excludedAccounts, cloudState and lastBackup. Taps go through W,
 * which toggles account exclusions, opens showBackupDialog for export or the weekly toggle, or
 * starts a restore or delete. Cloud answers arrive through the CloudBackupView methods; they
 * update that state, close progress dialogs, show toasts or prompts, and call notifyListChanged to
 * redraw.
 */
package app.backup;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.article.DialogShowListener;

import app.player.ChannelFragment;

import app.colorpicker.CallbackPayload;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import app.task.PasswordConfirmListener;

import app.ui.callback.BaseLockableView;

import app.ai3.TypedDelegate;
import app.ai3.AiErrorMessages;
import app.ai3.LuckgramAiError;

import app.request.ResultCallback;
import app.confirm.ConfirmClickListener;
import app.dialog.CancelClickListener;

import app.pro.ProStatusCache;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.R;
import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.a2_2;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.h31;
import org.telegram.ui.Components.q71;
import org.telegram.ui.Components.t71;
import org.telegram.ui.Components.voip.f2_2;
import org.telegram.ui.Components.z71;
import org.telegram.ui.gr;
import org.telegram.ui.mi_2;

import app.util.ViewLayoutParams;
import app.util.CloudBackupUtils;

import accounts.AccountUtils;

/**
 * The cloud backup tab: picks the accounts to export, uploads an encrypted
 * backup, restores or deletes it, and switches the weekly backup.
 */
public final class CloudBackupFragment extends t71 implements CloudBackupView {

    // What the status line shows: loading, no backup, a backup, or cloudStatusText.
    private static final int STATE_NONE = 0;
    private static final int STATE_EMPTY = 1;
    private static final int STATE_BACKUP = 2;
    private static final int STATE_MESSAGE = 3;

    public static int pendingRequests;
    public static long lastRequestTime;
    /**
     * Last value passed to onCloudState, null when the cloud holds no backup; U reads it only
     * while cloudState is STATE_BACKUP.
     */
    public BackupInfo lastBackup;
    /**
     * Text from getErrorMessage set by onCloudStateError; U shows it as the status line only while
     * cloudState is STATE_MESSAGE.
     */
    public String cloudStatusText;
    /**
     * Guards U so the cloud state request starts once; nothing in this class clears it, so later
     * rebuilds reuse cloudState.
     */
    public boolean loadStarted;
    /**
     * Starting at STATE_NONE makes the status line read as loading until onCloudState or
     * onCloudStateError changes it.
     */
    public int cloudState = STATE_NONE;

    /**
     * Holds exclusions, not selections, so any visible account not yet in the set starts ticked
     * and is exported by default.
     */
    public final HashSet<Integer> excludedAccounts = new HashSet<>();

    /**
     * W matches these ids after its id >= OPT_ACCOUNTS check, so they must stay below OPT_ACCOUNTS
     * to never be read as account rows.
     */
    private static final int ROW_UNLOCK = 1;
    private static final int ROW_EXPORT = 2;
    private static final int ROW_CLOUD_RESTORE = 3;
    private static final int ROW_CLOUD_DELETE = 4;
    private static final int ROW_CLOUD_TOGGLE = 5;
    // Account rows use this plus the account number as their id.
    private static final int OPT_ACCOUNTS = 1000;

    /**
     * Shows a progress dialog, then requests the cloud state again through runIfLinked for the
     * fragment's current account. The dialog and fragment are handed to the callback.
     * showProgressDialog returns null without an activity, so the callback can receive null.
     */
    public static void reloadCloudState(CloudBackupFragment fragment) {
        AlertDialog progress = showProgressDialog(fragment.getParentActivity());
        int currentAccount = fragment.currentAccount;
        ResultCallback callback = new ResultCallback(18, fragment, progress);
        CloudBackupUtils.runIfLinked(currentAccount, callback, new f2_2(callback, 25));
    }

    /**
     * Checks the dialog input in order: length, then match, then the remember box when
     * requireRemember is set. Each failure shakes that view and returns without dismissing the
     * dialog or touching the fields. Only after every check passes is the dialog dismissed, the
     * fields cleared, and an h31 with the ids, password and a ChannelFragment posted.
     */
    public static void startBackup(CloudBackupFragment fragment, EditTextBoldCursor passwordField, Activity activity,
            EditTextBoldCursor repeatField, a2_2 rememberBox, boolean requireRemember, ArrayList accountIds,
            AlertDialog dialog) {
        String password = passwordField.getText().toString();
        // length() counts UTF-16 chars: "abcdefg" (7) is rejected with a toast, "abcdefgh" (8)
        // passes on to the match check.
        if (password.length() < 8) {
            AndroidUtilities.shakeView(passwordField);
            showToast(activity, AiErrorMessages.localize("密码至少 8 位", "The password must have at least 8 characters"));
            return;
        }
        if (!password.equals(repeatField.getText().toString())) {
            AndroidUtilities.shakeView(repeatField);
            showToast(activity, AiErrorMessages.localize("两次输入的密码不一致", "The passwords don't match"));
            return;
        }
        // The box's state is read once here and used both for the requireRemember check and as the
        // remember flag carried in ChannelFragment.
        boolean remember = rememberBox.b();
        // When requireRemember is set, an unticked box only shakes; unlike the two field checks,
        // no toast explains why.
        if (requireRemember && !remember) {
            AndroidUtilities.shakeView(rememberBox);
            return;
        }
        // Once the checks pass, both fields are emptied; the password goes on only in the local
        // copy passed to ChannelFragment and h31.
        dialog.dismiss();
        passwordField.setText("");
        repeatField.setText("");
        // Unchecking the box forgets a password remembered earlier.
        if (!remember && CloudBackupUtils.isWeeklyBackupEnabled()) {
            CloudBackupUtils.setRememberedPassword(null);
        }
        // The progress dialog is shown before posting so it is up while the queued work runs; it
        // is null when the fragment has no activity.
        AlertDialog progress = showProgressDialog(fragment.getParentActivity());
        int currentAccount = fragment.currentAccount;
        ChannelFragment onDone = new ChannelFragment(fragment, progress, remember, password);
        // Posted to Utilities.globalQueue, so startBackup returns at once and the result arrives
        // later through the objects it was given.
        Utilities.globalQueue.postRunnable(new h31(accountIds, password, onDone, currentAccount));
    }

    /**
     * Only a non-null error with code "not_pro" and an attached activity gets the limit dialog.
     * Every other case, including a null error, becomes a toast of getErrorMessage. showToast
     * drops that toast when there is no activity or the message is null.
     */
    public static void showError(BaseFragment fragment, LuckgramAiError error) {
        if (error != null && "not_pro".equals(error.code) && fragment.getParentActivity() != null) {
            AccountUtils.showLimitDialog(CloudBackupUtils.getErrorMessage(error), fragment);
            return;
        }
        showToast(fragment.getParentActivity(), CloudBackupUtils.getErrorMessage(error));
    }

    /**
     * Prompts for the password of downloaded backup data and returns without showing anything when
     * there is no activity. The OK button gets a PasswordConfirmListener holding the field,
     * activity, fragment, data and accountNum, and Cancel gets a CancelClickListener.
     */
    public static void askRestorePassword(t71 fragment, byte[] data, int accountNum) {
        Activity activity = fragment.getParentActivity();
        if (activity == null) {
            return;
        }
        EditTextBoldCursor passwordField = createPasswordField(activity,
            AiErrorMessages.localize("密码（至少 8 位）", "Password (at least 8 characters)"), fragment);
        ViewGroup layout = mi_2.g(activity, 1);
        layout.addView(passwordField, ViewLayoutParams.linearParamsMargins(20, 9, 20, 9, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0, fragment.getResourceProvider());
        builder.a.Q = AiErrorMessages.localize("输入备份密码", "Enter the backup password");
        builder.p(layout);
        builder.l(LocaleController.getString(R.string.OK),
            new PasswordConfirmListener(passwordField, activity, fragment, data, accountNum, 6));
        builder.h(LocaleController.getString(R.string.Cancel), new CancelClickListener(2));
        AlertDialog dialog = builder.a;
        dialog.g0 = false;
        dialog.setOnShowListener(new DialogShowListener(2, passwordField));
        fragment.showDialog(dialog);
    }

    public static void dismissDialog(AlertDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Builds a single-line masked field coloured from the fragment's resource provider, with 16dp
     * text, 16dp by 11dp padding and a 22dp-radius background derived from the text colour. Both
     * backup and restore dialogs use it.
     */
    public static EditTextBoldCursor createPasswordField(Activity activity, String hint, t71 fragment) {
        h6_2 resourceProvider = fragment.getResourceProvider();
        EditTextBoldCursor field = new EditTextBoldCursor(activity);
        field.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        int textColorKey = Theme.j5;
        field.setTextColor(Theme.w0(textColorKey, resourceProvider));
        field.setHintTextColor(Theme.w0(Theme.Xh, resourceProvider));
        field.setHint(hint);
        field.setSingleLine(true);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Set after setSingleLine, which installs its own transformation method on a TextView and
        // would otherwise leave the text unmasked.
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        field.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(11), AndroidUtilities.dp(16),
            AndroidUtilities.dp(11));
        field.setCursorWidth(1.5f);
        field.setCursorColor(Theme.w0(Theme.q6, resourceProvider));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(AndroidUtilities.dp(22));
        background.setColor(Theme.m1(0.06f, Theme.w0(textColorKey, resourceProvider)));
        field.setBackground(background);
        return field;
    }

    /**
     * Returns null when activity is null, so callers pass a possibly null dialog on; dismissDialog
     * accepts null for this reason.
     */
    public static AlertDialog showProgressDialog(Activity activity) {
        if (activity == null) return null;
        AlertDialog dialog = new AlertDialog(activity, 3, null);
        dialog.f0 = false;
        dialog.show();
        return dialog;
    }

    /**
     * Ignores a null context or text, so callers can pass getParentActivity() and
     * getErrorMessage() results in directly.
     */
    public static void showToast(Context context, String text) {
        if (context != null && text != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override public final CharSequence V() {
        return AiErrorMessages.localize("云备份", "Cloud backup");
    }

    /**
     * Rebuilds the rows from current state on every call, since notifyListChanged triggers it
     * after each change. Without active Pro, it adds three items and returns before any cloud
     * request or account row is added.
     */
    @Override public final void U(ArrayList items, q71 adapter) {
        if (!ProStatusCache.isProActive()) {
            items.add(c71.u(AiErrorMessages.localize("云备份", "Cloud backup")));
            items.add(c71.d(ROW_UNLOCK, R.drawable.msg_settings_premium,
                    AiErrorMessages.localize("备份到云端", "Back up to cloud"), "Pro"));
            items.add(c71.D(AiErrorMessages.localize(
                "Pro 专享：把加密后的账号备份存到云端，换手机后登录任意一个账号即可恢复。",
                "Pro: keep an encrypted account backup in the cloud and restore it on a new phone after logging in to any one account.")
                + "\n\n"
                + AiErrorMessages.localize(
                    "云端只保存加密后的数据，Velora 无法解密；忘记密码将无法恢复。",
                    "The cloud only keeps encrypted data that Velora can't decrypt. If you forget the password, the backup can't be restored.")));
            return;
        }
        // Since U runs on every rebuild, loadStarted limits the request to the first Pro build;
        // cloudState is reset so the status reads as loading meanwhile.
        if (!loadStarted) {
            loadStarted = true;
            cloudState = STATE_NONE;
            TypedDelegate onLoaded = new TypedDelegate(this, 19);
            CloudBackupUtils.runIfLinked(currentAccount, onLoaded, new f2_2(onLoaded, 24));
        }
        items.add(c71.u(AiErrorMessages.localize("选择要导出的账号", "Accounts to export")));
        ArrayList<Integer> accountIds = AccountUtils.getVisibleAccountIds();
        // Each account row's id is OPT_ACCOUNTS plus its number, for example account 2 gets 1002,
        // and it is ticked unless excludedAccounts holds it.
        for (Integer accountNum : accountIds) {
            c71 item = c71.j(OPT_ACCOUNTS + accountNum, AccountUtils.getAccountDisplayName(accountNum));
            item.M(!excludedAccounts.contains(accountNum));
            items.add(item);
        }
        items.add(c71.D(AiErrorMessages.localize(
            "备份文件里只有登录信息和备注名，不包含消息、联系人或媒体。文件用你设置的密码加密，iPhone 和 Android 通用。",
            "The file holds only the logins and the local names, no messages, contacts or media. It is encrypted with your password and works on both iPhone and Android.")));
        c71 export = c71.c(ROW_EXPORT, R.drawable.msg_archive, AiErrorMessages.localize("备份到云端", "Back up to cloud"));
        export.q = true;
        items.add(export);
        // Restore and delete rows appear only after the cloud reports a backup; while loading,
        // empty or after an error they are left out.
        if (cloudState == STATE_BACKUP) {
            c71 restore = c71.c(ROW_CLOUD_RESTORE, R.drawable.msg_download, AiErrorMessages.localize("从云端恢复", "Restore from cloud"));
            restore.q = true;
            items.add(restore);
            c71 delete = c71.c(ROW_CLOUD_DELETE, R.drawable.msg_delete, AiErrorMessages.localize("删除云备份", "Delete cloud backup"));
            delete.r = true;
            items.add(delete);
        }

        // One line on what's in the cloud.
        String status;
        // Both conditions are needed; STATE_BACKUP with a null lastBackup falls through the later
        // branches and reads as loading.
        if (cloudState == STATE_BACKUP && lastBackup != null) {
            BackupInfo info = lastBackup;
            // A timestamp of 0 or less shows a dash: five accounts with no time gives "Last cloud
            // backup: — · 5 accounts", and n == 1 uses "account".
            String when = info.timestamp > 0
                ? DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault()).format(new Date(info.timestamp))
                : "—";
            int n = info.accountCount;
            status = AiErrorMessages.localize(
                "最近一次云备份：" + when + " · " + n + " 个账号",
                "Last cloud backup: " + when + " · " + n + (n == 1 ? " account" : " accounts"));
        } else if (cloudState == STATE_EMPTY) {
            status = AiErrorMessages.localize("云端还没有备份", "No cloud backup yet");
        } else if (cloudState == STATE_MESSAGE) {
            status = cloudStatusText;
        } else {
            status = AiErrorMessages.localize("正在读取云备份…", "Checking cloud backup…");
        }
        // The status line, the key warning and the encryption note share one text item, separated
        // by a blank line and then a newline.
        items.add(c71.D(mi_2.n(status, "\n\n")
            .append(AiErrorMessages.localize(
                "这个文件等于你账号的钥匙。任何人拿到文件和密码就能登录你的账号。不要发给别人，不要存到不信任的地方。",
                "This file is the key to your accounts. Anyone with the file and the password can log in to them. Don't send it to anyone and don't keep it anywhere you don't trust."))
            .append("\n")
            .append(AiErrorMessages.localize(
                "云端只保存加密后的数据，Velora 无法解密；忘记密码将无法恢复。",
                "The cloud only keeps encrypted data that Velora can't decrypt. If you forget the password, the backup can't be restored."))
            .toString()));

        c71 toggle = c71.G(ROW_CLOUD_TOGGLE, AiErrorMessages.localize("每周自动备份", "Back up weekly"));
        // Read from CloudBackupUtils on each rebuild rather than kept in a field, so a rebuild
        // after setRememberedPassword shows the new state.
        toggle.M(CloudBackupUtils.isWeeklyBackupEnabled());
        items.add(toggle);
        items.add(c71.D(AiErrorMessages.localize(
            "每周把本机所有已登录账号备份一次。需要在本机记住备份密码（保存在系统 Keystore，不会上传）；关闭后会从本机删除这个密码。",
            "Backs up every account logged in on this device once a week. Needs the backup password remembered on this device (kept in the system Keystore, never uploaded); turning it off removes the password from this device.")));
    }

    @Override public final boolean X(c71 item, View view) { return false; }

    /**
     * Dispatches on the tapped item's id: ids at or above OPT_ACCOUNTS toggle that account's
     * exclusion, and the rest are matched against the ROW_ constants.
     */
    @Override public final void W(c71 item, View view, float x) {
        int id = item.d;
        if (id >= OPT_ACCOUNTS) {
            int account = id - OPT_ACCOUNTS;
            // remove returns false when the account was not excluded, so this one line flips it
            // both ways: ticked becomes excluded, excluded becomes ticked again.
            if (!excludedAccounts.remove(account)) excludedAccounts.add(account);
            notifyListChanged();
        } else if (id == ROW_UNLOCK) {
            AccountUtils.showLimitDialog(AiErrorMessages.localize(
                "Pro 专享：把加密后的账号备份存到云端，换手机后登录任意一个账号即可恢复。",
                "Pro: keep an encrypted account backup in the cloud and restore it on a new phone after logging in to any one account."), this);
        } else if (id == ROW_EXPORT) {
            // Keeps the order of getVisibleAccountIds and drops excluded accounts; with every
            // account unticked, a toast shows and no dialog opens.
            ArrayList<Integer> ids = new ArrayList<>();
            ArrayList<Integer> accountIds = AccountUtils.getVisibleAccountIds();
            for (Integer a : accountIds) {
                if (!excludedAccounts.contains(a)) ids.add(a);
            }
            if (ids.isEmpty()) {
                showToast(getParentActivity(), AiErrorMessages.localize("请至少选择一个账号", "Select at least one account"));
                return;
            }
            // false leaves the remember box unticked unless weekly backup is already on, in which
            // case showBackupDialog still ticks it.
            showBackupDialog(ids, false);
        } else if (id == ROW_CLOUD_RESTORE) {
            int accountNum = currentAccount;
            Activity activity = getParentActivity();
            // A negative currentAccount is taken as no logged-in account; a toast explains, and no
            // request or progress dialog starts.
            if (accountNum < 0) {
                showToast(activity, AiErrorMessages.localize(
                    "请先登录任意一个账号，再从云端恢复。",
                    "Log in to any one account first, then restore from the cloud."));
                return;
            }
            AlertDialog loading = showProgressDialog(activity);
            // The loading dialog and this fragment travel inside the callback objects handed to
            // runIfLinked, the same way reloadCloudState passes its dialog.
            CallbackPayload onLoaded = new CallbackPayload(loading, this, false, 22);
            BaseLockableView callback = new BaseLockableView(onLoaded, 22);
            CloudBackupUtils.runIfLinked(accountNum, callback, new f2_2(callback, 24));
        } else if (id == ROW_CLOUD_DELETE) {
            Activity activity = getParentActivity();
            if (activity == null) return;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0, getResourceProvider());
            builder.a.Q = AiErrorMessages.localize("删除云备份", "Delete cloud backup");
            builder.a.S = AiErrorMessages.localize(
                "删除后云端不再保存这份备份，无法撤销。",
                "The backup will be removed from the cloud. This can't be undone.");
            // Only the Delete button gets a listener, a ConfirmClickListener bound to this
            // fragment; Cancel gets null.
            builder.l(LocaleController.getString(R.string.Delete), new ConfirmClickListener(this, 22));
            builder.h(LocaleController.getString(R.string.Cancel), null);
            AlertDialog dialog = builder.a;
            showDialog(dialog);
            // The button is looked up after showDialog; when found it is recoloured with Theme.q7,
            // and a null lookup keeps the default colour.
            TextView btn = (TextView) dialog.d(DialogInterface.BUTTON_POSITIVE);
            if (btn != null) btn.setTextColor(Theme.w0(Theme.q7, getResourceProvider()));
        } else if (id == ROW_CLOUD_TOGGLE) {
            // Turning it off drops the remembered password.
            if (CloudBackupUtils.isWeeklyBackupEnabled()) {
                CloudBackupUtils.setRememberedPassword(null);
                notifyListChanged();
            } else {
                // Turning weekly backup on offers every visible account, ignoring
                // excludedAccounts, and passes true so the remember box starts ticked.
                showBackupDialog(AccountUtils.getVisibleAccountIds(), true);
            }
        }
    }

    // The password dialog: a warning, the password twice and the remember checkbox.
    public final void showBackupDialog(ArrayList<Integer> ids, boolean remember) {
        Activity activity = getParentActivity();
        if (activity == null) return;

        // Vertical container for the warning, both password fields and the remember box, in that
        // order.
        ViewGroup linear = mi_2.g(activity, 1);

        TextView warning = new TextView(activity);
        warning.setText(AiErrorMessages.localize(
            "这个文件等于你账号的钥匙。任何人拿到文件和密码就能登录你的账号。不要发给别人，不要存到不信任的地方。",
            "This file is the key to your accounts. Anyone with the file and the password can log in to them. Don't send it to anyone and don't keep it anywhere you don't trust.")
            + "\n\n" + AiErrorMessages.localize(
            "云端只保存加密后的数据，Velora 无法解密；忘记密码将无法恢复。",
            "The cloud only keeps encrypted data that Velora can't decrypt. If you forget the password, the backup can't be restored."));
        warning.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        warning.setTextColor(Theme.w0(Theme.q7, getResourceProvider()));
        linear.addView(warning, ViewLayoutParams.linearParamsMargins(24, 4, 24, 8, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        EditTextBoldCursor passwordField = createPasswordField(activity,
            AiErrorMessages.localize("密码（至少 8 位）", "Password (at least 8 characters)"), this);
        EditTextBoldCursor repeatField = createPasswordField(activity,
            AiErrorMessages.localize("再次输入密码", "Repeat password"), this);
        linear.addView(passwordField, ViewLayoutParams.linearParamsMargins(20, 6, 20, 6, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linear.addView(repeatField, ViewLayoutParams.linearParamsMargins(20, 6, 20, 6, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Shown checked when weekly backup was asked for or a password is already remembered here.
        a2_2 rememberBox = new a2_2(activity, 1, getResourceProvider());
        rememberBox.setBackground(Theme.L0(false));
        rememberBox.e(
            AiErrorMessages.localize(
                "在本机记住备份密码（存系统 Keystore），开启每周自动备份",
                "Remember the backup password on this device (system Keystore) and back up weekly"),
            "", remember || CloudBackupUtils.isWeeklyBackupEnabled(), false, false);
        // Each click flips the box from its current b() value; startBackup later reads b() again
        // as the remember choice.
        rememberBox.setOnClickListener(v -> rememberBox.z(!rememberBox.b(), true));
        linear.addView(rememberBox, ViewLayoutParams.linearParamsMargins(8, 4, 8, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0, getResourceProvider());
        builder.a.Q = AiErrorMessages.localize("设置备份密码", "Set a backup password");
        builder.p(linear);
        // The confirm button gets a gr holding both fields, the activity, the box, the remember
        // flag and the ids, which matches the arguments startBackup takes.
        builder.l(AiErrorMessages.localize("备份到云端", "Back up to cloud"),
            new gr(this, passwordField, activity, repeatField, rememberBox, remember, ids));
        builder.h(LocaleController.getString(R.string.Cancel), new CancelClickListener(3));
        AlertDialog dialog = builder.a;
        dialog.g0 = false;
        dialog.setOnShowListener(new DialogShowListener(3, passwordField));
        showDialog(dialog);
    }

    /**
     * Does nothing while this.a or its V2 field is null, so it is safe to call before the list
     * view exists.
     */
    public final void notifyListChanged() {
        z71 listView = this.a;
        if (listView != null && listView.V2 != null) listView.V2.N(true);
    }

    // ---- CloudBackupView: the answers of the cloud requests ----

    @Override
    public void onCloudState(BackupInfo info) {
        // A null info means the cloud holds no backup (STATE_EMPTY); otherwise it is kept and the
        // restore and delete rows appear on the redraw.
        lastBackup = info;
        cloudState = info == null ? STATE_EMPTY : STATE_BACKUP;
        notifyListChanged();
    }

    @Override
    public void onCloudStateError(app.ai3.LuckgramAiError error) {
        // The error text replaces the status line; lastBackup is left as it was but is not shown,
        // since cloudState is no longer STATE_BACKUP.
        cloudState = STATE_MESSAGE;
        cloudStatusText = CloudBackupUtils.getErrorMessage(error);
        notifyListChanged();
    }

    @Override
    public void onCloudFile(Object loadingDialog, byte[] data, app.ai3.LuckgramAiError error) {
        // Closes the loading dialog on every path first. An error goes to showError, null data
        // means no backup yet, and any data moves on to the password prompt for currentAccount.
        dismissDialog((AlertDialog) loadingDialog);
        if (error != null) {
            showError(this, error);
        } else if (data == null) {
            showToast(getParentActivity(), AiErrorMessages.localize("云端还没有备份", "No cloud backup yet"));
        } else {
            askRestorePassword(this, data, currentAccount);
        }
    }

    @Override
    public void onUploadDone(Object progressDialog, boolean rememberPassword, String password, app.ai3.LuckgramAiError error) {
        // Closes the progress dialog before checking the result; on error, nothing is remembered
        // and the cloud state is not reloaded.
        dismissDialog((AlertDialog) progressDialog);
        if (error != null) {
            showError(this, error);
            return;
        }
        // The password is stored only after a successful upload, so a failed upload never saves
        // the newly typed one.
        if (rememberPassword) {
            CloudBackupUtils.setRememberedPassword(password);
        }
        showToast(getParentActivity(), AiErrorMessages.localize("已备份到云端", "Backed up to the cloud"));
        // Requests the cloud state again so the status line shows the new backup's time and
        // account count.
        reloadCloudState(this);
    }
}
