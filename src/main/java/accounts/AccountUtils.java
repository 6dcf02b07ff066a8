/*
 * Static helpers for multiple accounts: they pick a free slot, sort and filter activated slots,
 * keep per-slot aliases and enforce a login limit. Order and recent lists are stored as
 * comma-separated client user ids. getStoredUserIds parses them, loadOrderMap turns them into
 * positions, and SortComparator sorts slot indices by those positions. getVisibleAccountIds
 * filters getActivatedAccountIds, and saveAccountOrder writes back an order chosen from that
 * visible subset.
 */
package accounts;

import android.text.TextUtils;
import android.widget.Toast;

import app.bitstream.CacheKeyBuilder;
import app.core.DoubleBottomHelper;
import app.views.ViewFactory;
import app.pro.ProStatusCache;
import app.ai3.AiErrorMessages;
import app.ai3.LuckgramSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.mh0;

public abstract class AccountUtils {
    // Opens login for the first free slot, otherwise reports the account limit.
    public static void showLimitMessage(BaseFragment fragment) {
        int index;
        // Slots 0..49 are searched only while below the limit; otherwise index stays -1 and the
        // limit notice follows.
        if (UserConfig.getActivatedAccountsCount() >= getMaxAccounts()) {
            index = -1;
        } else {
            index = -1;
            for (int i = 0; i < 50; i++) {
                if (!UserConfig.getInstance(i).isClientActivated()) {
                    index = i;
                    break;
                }
            }
        }

        if (index >= 0) {
            fragment.presentFragment(new mh0(index));
            return;
        }

        // Without a host activity the dialog path is skipped, so a short toast carries the message
        // instead.
        if (fragment == null || fragment.getParentActivity() == null) {
            try {
                Toast.makeText(ApplicationLoader.applicationContext, getLimitMessage(), 0).show();
            } catch (Exception e) {
                FileLog.e(e);
            }
            return;
        }

        boolean isPro = ProStatusCache.isProActive();
        long maxAccountsLimit = LuckgramSettings.getRemoteLong(10L, "accounts.max_free");
        // Same test as getLimitMessage: with Pro, or with a remote limit that clamps to 50, an
        // upgrade would not help, so only a toast appears. Example: remote 10 fails the test and
        // opens the Pro dialog; remote 80 clamps to 50 and only toasts.
        if (isPro || 50 <= (int) Math.max(1L, Math.min(50L, maxAccountsLimit))) {
            try {
                Toast.makeText(ApplicationLoader.applicationContext, getLimitMessage(), 0).show();
            } catch (Exception e) {
                FileLog.e(e);
            }
            return;
        }

        showLimitDialog(getLimitMessage(), fragment);
    }

    /**
     * Sorting uses SortComparator kind 0. Slots found in the stored order come first, by their
     * stored position, and the rest follow by newest loginTime.
     */
    public static ArrayList getActivatedAccountIds() {
        ArrayList visibleIds = new ArrayList();

        for (int i = 0; i < 50; i++) {
            if (UserConfig.getInstance(i).isClientActivated()) visibleIds.add(i);
        }

        String key = "accounts.order";
        HashMap netUserIds = loadOrderMap(key);

        // The stored order holds client user ids, not slot indices.
        // -1: no account is pinned first; the stored order decides.
        Collections.sort(visibleIds, new SortComparator(-1, netUserIds));

        return visibleIds;
    }

    /**
     * Gives the user name alone, or "alias (name)" when an alias is set; a slot with no current
     * user gives an empty name.
     */
    public static String getAccountDisplayName(int accountIdx) {
        TLRPC.User accountUser = UserConfig.getInstance(accountIdx).getCurrentUser();
        String name = accountUser != null ? UserObject.getUserName(accountUser) : "";
        String alias = getAlias(accountIdx);

        if (alias == null) {
            return name;
        }
        return alias + " (" + name + ")";
    }

    /**
     * An empty stored alias counts as none, so callers only need to check for null.
     */
    public static String getAlias(int accountIdx) {
        String key = "accounts.alias";
        String alias = LuckgramSettings.getScopedString(accountIdx, key, null);

        if (TextUtils.isEmpty(alias)) {
            return null;
        }
        return alias;
    }

    /**
     * Trims each comma-separated part and skips zeros, duplicates and unparsable parts, keeping
     * first-seen order. For example "5, 7,x,5,0" gives [5, 7], and a missing setting gives an
     * empty list.
     */
    public static ArrayList getStoredUserIds(String key) {
        ArrayList ids = new ArrayList();
        String stored = LuckgramSettings.getString2(key, null);

        if (!TextUtils.isEmpty(stored)) {
            String[] parts = stored.split(",");
            for (String part : parts) {
                try {
                    long id = Long.parseLong(part.trim());
                    if (id != 0 && !ids.contains(id)) {
                        ids.add(id);
                    }
                } catch (NumberFormatException e) {
                }
            }
        }
        return ids;
    }

    public static String getLimitMessage() {
        int max = getMaxAccounts();
        boolean isPro = ProStatusCache.isProActive();
        long maxAccountsLimit = LuckgramSettings.getRemoteLong(10L, "accounts.max_free");
        if (isPro || 50 <= (int) Math.max(1L, Math.min(50L, maxAccountsLimit))) {
            String cnMsg = ViewFactory.concat(max, "这台设备最多可登录 ", " 个账号");
            String enMsg = "This device can log in to at most " + max + " accounts";
            return AiErrorMessages.localize(cnMsg, enMsg);
        }

        String cnMsg = ViewFactory.concat(max, "免费版最多可登录 ", " 个账号。升级 Pro 可登录的账号数量不限");
        String enMsg = "Free accounts can log in to at most " + max + " accounts. Upgrade to Pro for unlimited accounts";
        return AiErrorMessages.localize(cnMsg, enMsg);
    }

    /**
     * Pro allows 50; otherwise the remote value (default 10) is clamped to 1..50, so 0 gives 1 and
     * 100 gives 50.
     */
    public static int getMaxAccounts() {
        boolean isPro = ProStatusCache.isProActive();
        long maxAccountsLimit = LuckgramSettings.getRemoteLong(10L, "accounts.max_free");
        if (isPro) {
            return 50;
        }
        return (int) Math.max(1L, Math.min(50L, maxAccountsLimit));
    }

    /**
     * Gives "[alias] " or "[first name] " for labels. It gives "" when at most one account is
     * activated or when neither name exists.
     */
    public static String getAccountPrefix(int accountIdx) {
        if (UserConfig.getActivatedAccountsCount() <= 1) {
            return "";
        }
        String alias = getAlias(accountIdx);
        if (alias == null) {
            TLRPC.User accountUser = UserConfig.getInstance(accountIdx).getCurrentUser();
            alias = accountUser != null ? UserObject.getFirstName(accountUser) : "";
        }
        if (TextUtils.isEmpty(alias)) {
            return "";
        }
        return CacheKeyBuilder.concat("[", alias, "] ");
    }

    public static void markAccountRecent(int accountIdx) {
        long userId = UserConfig.getInstance(accountIdx).getClientUserId();
        if (userId == 0) {
            return;
        }

        String key = "accounts.recent";
        ArrayList ids = getStoredUserIds(key);
        // userId is a long, so this boxes to Long and removes the value rather than an index,
        // keeping the id unique before it is put first.
        ids.remove(userId);
        ids.add(0, userId);

        while (ids.size() > 50) {
            CacheKeyBuilder.trimEnd(ids, 1);
        }
        LuckgramSettings.putString2("accounts.recent", TextUtils.join(",", ids));

        // Then each activated slot re-applies its own current push-connection setting.
        for (int i = 0; i < 50; i++) {
            if (UserConfig.getInstance(i).isClientActivated()) {
                ConnectionsManager conn = ConnectionsManager.getInstance(i);
                conn.setPushConnectionEnabled(conn.isPushConnectionEnabled());
            }
        }
    }

    /**
     * With double bottom on, hidden slots are dropped and the sorted order of the rest is kept.
     */
    public static ArrayList getVisibleAccountIds() {
        ArrayList activeAccounts = getActivatedAccountIds();
        if (!DoubleBottomHelper.isDoubleBottomEnabled()) {
            return activeAccounts;
        }

        ArrayList filteredIds = new ArrayList();
        for (Object idObj : activeAccounts) {
            Integer id = (Integer) idObj;
            if (!DoubleBottomHelper.isAccountHidden(id)) {
                filteredIds.add(id);
            }
        }
        return filteredIds;
    }

    public static HashMap loadOrderMap(String key) {
        ArrayList ids = getStoredUserIds(key);
        HashMap order = new HashMap();
        for (int i = 0; i < ids.size(); i++) {
            order.put((Long) ids.get(i), i);
        }
        return order;
    }

    /**
     * Trims the alias and cuts it to 32 characters; null or blank input stores null, which clears
     * the alias.
     */
    public static void setAlias(int accountIdx, String alias) {
        String trimmedAlias = alias == null ? null : alias.trim();
        if (trimmedAlias != null && trimmedAlias.length() > 32) {
            trimmedAlias = trimmedAlias.substring(0, 32);
        }

        String storeKey = "accounts.alias";
        String finalValue = (!TextUtils.isEmpty(trimmedAlias) ? trimmedAlias : null);
        LuckgramSettings.putScopedString(accountIdx, storeKey, finalValue);
    }

    /**
     * ordered holds slot indices, typically the visible subset. Positions in the full sorted list
     * held by those slots are refilled from ordered in turn, so hidden slots keep their place.
     * Example: full [3, 0, 5] and ordered [5, 3] with slot 0 hidden gives [5, 0, 3]. The result is
     * stored as user ids, the form getActivatedAccountIds reads back.
     */
    public static void saveAccountOrder(ArrayList ordered) {
        ArrayList clientIds = getActivatedAccountIds();
        ArrayList visibleSlots = new ArrayList();

        for (int i = 0; i < clientIds.size(); i++) {
            if (ordered.contains(clientIds.get(i))) {
                visibleSlots.add(i);
            }
        }

        int orderedIndex = 0;
        for (int i = 0; i < visibleSlots.size() && orderedIndex < ordered.size(); i++, orderedIndex++) {
            int slotIndex = (Integer) visibleSlots.get(i);
            clientIds.set(slotIndex, ordered.get(orderedIndex));
        }

        ArrayList userIds = new ArrayList();
        for (Object positionObj : clientIds) {
            int position = (Integer) positionObj;
            userIds.add(UserConfig.getInstance(position).getClientUserId());
        }

        LuckgramSettings.putString2("accounts.order", TextUtils.join(",", userIds));
    }

    /**
     * Does nothing without a host activity. Otherwise it offers a "View Pro" action backed by
     * AccountsOpener kind 0, plus a Cancel action.
     */
    public static void showLimitDialog(String message, BaseFragment activity) {
        if (activity == null || activity.getParentActivity() == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity.getParentActivity(), 0, activity.getResourceProvider());
        builder.a.S = message;

        String proText = AiErrorMessages.localize("查看 Pro", "View Pro");
        builder.l(proText, new AccountsOpener(0, activity));

        String cancelText = LocaleController.getString(R.string.Cancel);
        builder.h(cancelText, null);

        AlertDialog dialog = builder.a;
        activity.showDialog(dialog);
    }
}
