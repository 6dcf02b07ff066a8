/*
 * Builds a settings screen that lists the visible accounts and a notification switch for each, and
 * reacts to taps on either. U fills the item list with one account row per visible slot and then
 * one toggle per slot whose id is 1000 plus the slot. W tells the two apart by row class and by
 * that offset. Alias changes go through popup actions, while toggles write a scoped
 * "accounts.notify" flag. The list refreshes on luckgramSettingsChanged; the fragment registers
 * for it in onFragmentCreate and unregisters in onFragmentDestroy.
 */
package accounts;

import app.callbacks.AccountRemoveClickListener;
import app.callbacks.AccountSettingsRunnable;
import app.folders.UiTask;
import app.ai3.AiErrorMessages;
import app.ai3.LuckgramSettings;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.NotificationsController;
import org.telegram.messenger.R;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.q71;
import org.telegram.ui.Components.t71;
import org.telegram.ui.Components.z71;
import org.telegram.ui.Components.z80;
import org.telegram.ui.ba1;

public final class AccountsSettingsFragment extends t71 implements NotificationCenter.NotificationCenterDelegate {

    /**
     * Account rows and toggles both follow the slot order from getVisibleAccountIds, so hidden
     * slots get neither.
     */
    public void U(ArrayList items, q71 adapter) {
        ArrayList accountIds = AccountUtils.getVisibleAccountIds();

        String accountsHeader = LocaleController.getString(R.string.SettingsAccounts);
        items.add(c71.u(accountsHeader));

        adapter.M();
        for (int i = 0; i < accountIds.size(); i++) {
            int accountId = (Integer) accountIds.get(i);
            int accountRowType = ba1.a;
            c71 accountItem = c71.L(ba1.class);
            // d holds the list position and z the slot index; W reads the slot back from z.
            accountItem.d = i;
            accountItem.z = accountId;
            items.add(accountItem);
        }
        adapter.L();

        String hintText = AiErrorMessages.localize(
                "拖动可以调整账号顺序，点按账号可以设置备注名。备注名只保存在本机，用于账号列表和通知标题。",
                "Drag to reorder accounts. Tap an account to set its name. Names are kept on this device only and are used in the account list and notification titles."
        );
        items.add(c71.D(hintText));

        String notificationsHeader = AiErrorMessages.localize("通知", "Notifications");
        items.add(c71.u(notificationsHeader));

        // Notification toggles use ids offset by 1000 from the account index
        for (Object idObj : accountIds) {
            int accountId = (Integer) idObj;
            c71 notifyItem = c71.j(
                1000 + accountId,
                AccountUtils.getAccountDisplayName(accountId)
            );

            String notifyKey = LuckgramSettings.scopedKey(accountId, "accounts.notify");
            // A missing flag defaults to true, so notifications stay on until a slot is switched
            // off.
            boolean isEnabled = LuckgramSettings.getBoolean2(notifyKey, true);
            notifyItem.M(isEnabled);

            items.add(notifyItem);
        }

        String notifyHint = AiErrorMessages.localize(
                "关闭后，这个账号收到新消息时不再弹出通知。",
                "When off, new messages for this account don't show a notification."
        );
        items.add(c71.D(notifyHint));
    }

    public CharSequence V() {
        return AiErrorMessages.localize("管理账号", "Manage accounts");
    }

    public void W(c71 listItem, View view, float f) {
        // Account rows open a popup. Its set-name action is always present, and its remove-name
        // action appears only when getAlias reports an alias.
        if (listItem.I(ba1.class)) {
            int accountId = listItem.z;
            String alias = AccountUtils.getAlias(accountId);
            z80 popup = z80.H(this, view);

            String setAliasText = AiErrorMessages.localize("设置备注名", "Set name");
            popup.c(R.drawable.msg_edit, setAliasText,
                new UiTask(this, accountId, alias, 12), false);

            if (alias != null) {
                String removeAliasText = AiErrorMessages.localize("清除备注名", "Remove name");
                popup.c(R.drawable.msg_delete, removeAliasText,
                    new AccountRemoveClickListener(this, accountId, 11), true);
            }

            popup.W(a.W0(view, false));
            popup.Z();
            return;
        }

        // Account rows have already returned, so a d of 1000 or more marks a toggle; for example,
        // d 1003 maps to slot 3.
        if (listItem.d >= 1000) {
            int accountId = listItem.d - 1000;
            String notifyKey = LuckgramSettings.scopedKey(accountId, "accounts.notify");
            boolean currentValue = LuckgramSettings.getBoolean2(notifyKey, true);
            boolean newValue = !currentValue;

            LuckgramSettings.setBooleanAndNotify(notifyKey, newValue);

            // Only a change from on to off calls luckgramDismissNotifications for that slot.
            if (currentValue) {
                NotificationsController.getInstance(accountId).luckgramDismissNotifications();
            }
            a.V2.N(true);
        }
    }

    public boolean X(c71 listItem, View view) {
        return false;
    }

    public View createView(Context context) {
        View view = super.createView(context);
        a.D1(new AccountSettingsRunnable(this, 19), false);
        a.y1(true);
        return view;
    }

    /**
     * Refreshes only when the list adapter exists and its a3 field is null; all other notification
     * ids are ignored.
     */
    public void didReceivedNotification(int id, int arg2, Object... args) {
        if (id == NotificationCenter.luckgramSettingsChanged) {
            z71 adapter = this.a;
            if (adapter != null && adapter.a3 == null) {
                adapter.V2.N(true);
            }
        }
    }

    /**
     * Registration here pairs with removal in onFragmentDestroy, so no settings notifications
     * reach the fragment after it is destroyed.
     */
    public boolean onFragmentCreate() {
        NotificationCenter.getGlobalInstance().addObserver(this, NotificationCenter.luckgramSettingsChanged);
        return super.onFragmentCreate();
    }

    public void onFragmentDestroy() {
        NotificationCenter.getGlobalInstance().removeObserver(this, NotificationCenter.luckgramSettingsChanged);
        super.onFragmentDestroy();
    }
}
