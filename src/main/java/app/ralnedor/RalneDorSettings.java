/*
 * Settings page for hidden chats: V gives the localized title, U builds three rows (open the
 * folder, passcode lock, notifications), each followed by a help text, and W handles taps on them.
 * The row's d value read in W picks the action: 1 opens via RalneDorManager.openRalneDor, 2 and 3
 * invert a LuckgramSettings boolean. Lock and notify values use the same keys RalneDorManager
 * reads, so the page and the manager stay in step.
 */
package app.ralnedor;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.ai3.AiErrorMessages;
import app.ai3.LuckgramSettings;

import org.telegram.messenger.R;
import org.telegram.messenger.SharedConfig;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.q71;
import org.telegram.ui.Components.t71;

public final class RalneDorSettings extends t71 {
    @Override
    public final CharSequence V() {
        return AiErrorMessages.localize("\u9690\u85cf\u7684\u804a\u5929", "Hidden chats");
    }

    @Override
    public final void U(ArrayList arrayList, q71 rowAdapter) {
        c71 openItem = c71.c(1, R.drawable.msg_archive_hide,
                AiErrorMessages.localize("\u6253\u5f00\u9690\u85cf\u7684\u804a\u5929", "Open hidden chats"));
        openItem.q = true;
        arrayList.add(openItem);
        arrayList.add(c71.D(
                AiErrorMessages.localize("\u5728\u804a\u5929\u5217\u8868\u5de6\u6ed1\u804a\u5929\u6216\u957f\u6309\u9009\u62e9\u300c\u9690\u85cf\u300d\uff0c\u5b83\u5c31\u4f1a\u51fa\u73b0\u5728\u8fd9\u91cc\u3002",
                        "Swipe a chat in the chat list, or long-press it and choose Hide; it will show up here.")));
        // A stored true with no passcode shows the row off, and openRalneDor then opens the folder
        // without a prompt.
        c71 lockItem = c71.j(2,
                AiErrorMessages.localize("\u8fdb\u5165\u65f6\u9700\u8981\u9a8c\u8bc1",
                        "Require passcode to open"));
        // Shown on only when the lock setting is true and a passcode is set, matching how
        // openRalneDor applies the lock.
        lockItem.M(LuckgramSettings.getBoolean2(RalneDorManager.SETTING_HIDDEN_CHATS_LOCK, false)
                && !TextUtils.isEmpty(SharedConfig.passcodeHash));
        // Uses the same passcode test that W applies before letting row 2 change the setting.
        lockItem.g = !TextUtils.isEmpty(SharedConfig.passcodeHash);
        arrayList.add(lockItem);
        arrayList.add(c71.D(AiErrorMessages.localize(
                "\u6253\u5f00\u9690\u85cf\u7684\u804a\u5929\u524d\u8981\u6c42\u8f93\u5165\u5e94\u7528\u5bc6\u7801\u6216\u4f7f\u7528\u9762\u5bb9 / \u6307\u7eb9\u3002\u9700\u8981\u5148\u5f00\u542f Telegram \u7684\u5bc6\u7801\u9501\u3002",
                "Ask for the app passcode or Face ID / fingerprint before opening hidden chats."
                        + " Telegram's Passcode Lock must be on first.")));
        c71 notifyItem = c71.j(3,
                AiErrorMessages.localize("\u9690\u85cf\u7684\u804a\u5929\u7167\u5e38\u901a\u77e5",
                        "Notify for hidden chats"));
        // Reads the key that W inverts for row 3, default false.
        notifyItem.M(RalneDorManager.isHiddenNotifyEnabled());
        arrayList.add(notifyItem);
        arrayList.add(c71.D(
                AiErrorMessages.localize("\u5173\u95ed\u65f6\uff0c\u9690\u85cf\u804a\u5929\u7684\u65b0\u6d88\u606f\u4e0d\u5f39\u901a\u77e5\uff0c\u4e5f\u4e0d\u8ba1\u5165\u89d2\u6807\u3002",
                        "When off, new messages in hidden chats show no notification and don't count in the badge.")));
    }

    @Override
    public final void W(c71 listItem, View view, float f) {
        int id = listItem.d;
        if (id == 1) {
            // The fragment itself is passed, so the passcode prompt of openRalneDor applies here
            // when lock and passcode are both set.
            RalneDorManager.openRalneDor(this);
        } else if (id == 2) {
            // With no app passcode the setting is left unchanged and the lock help text is shown
            // as a toast instead.
            if (TextUtils.isEmpty(SharedConfig.passcodeHash)) {
                Toast.makeText(getParentActivity(), AiErrorMessages.localize(
                                "\u6253\u5f00\u9690\u85cf\u7684\u804a\u5929\u524d\u8981\u6c42\u8f93\u5165\u5e94\u7528\u5bc6\u7801\u6216\u4f7f\u7528\u9762\u5bb9 / \u6307\u7eb9\u3002\u9700\u8981\u5148\u5f00\u542f Telegram \u7684\u5bc6\u7801\u9501\u3002",
                                "Ask for the app passcode or Face ID / fingerprint before opening hidden chats."
                                        + " Telegram's Passcode Lock must be on first."),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // Writes the inverse of the stored value, default false, so the first tap turns the
            // lock on.
            LuckgramSettings.putBoolean2(RalneDorManager.SETTING_HIDDEN_CHATS_LOCK,
                    !LuckgramSettings.getBoolean2(
                            RalneDorManager.SETTING_HIDDEN_CHATS_LOCK, false));
            a.V2.N(true);
        } else if (id == 3) {
            // Same inversion for notify; reading through isHiddenNotifyEnabled keeps the default
            // false, so the first tap turns it on.
            LuckgramSettings.putBoolean2(RalneDorManager.SETTING_HIDDEN_CHATS_NOTIFY,
                    !RalneDorManager.isHiddenNotifyEnabled());
            a.V2.N(true);
        }
    }

    @Override
    public final boolean X(c71 listItem, View view) {
        // Returns false for every row without reading it.
        return false;
    }
}
