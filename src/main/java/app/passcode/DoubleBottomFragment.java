/*
 * Builds the settings page for a second passcode that reveals only chosen accounts. U lists the
 * rows and W handles taps on them. The set-passcode dialog ends in onSecondPasscodeSet, and the
 * disable path goes through confirmMainPasscode before DoubleBottomAction clears the stored keys.
 * Both DoubleBottomHelper's visible-account set and the double_bottom flag are shared state, and
 * updateDoubleBottomState keeps the flag on once a configured passcode and a non-empty set exist.
 * The page observes didSetPasscode between onFragmentCreate and onFragmentDestroy.
 */
package app.passcode;

import static app.ai3.AiErrorMessages.localize;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.article.DialogShowListener;

import java.util.ArrayList;
import java.util.HashSet;

import app.ai3.LuckgramSettings;

import accounts.AccountUtils;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.SharedConfig;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.fz;
import org.telegram.ui.Components.q71;
import org.telegram.ui.Components.t71;
import org.telegram.ui.Components.z71;
import org.telegram.ui.PasscodeActivity;
import org.telegram.ui.mi_2;

import app.util.ViewLayoutParams;

import app.core.DoubleBottomHelper;

import buttons.DialogButtonListener;

import handlers.SaveClickListener;

/**
 * Settings page for the double-bottom ("double space") feature: one extra
 * passcode that unlocks only a chosen set of accounts. This page sets the
 * second passcode, picks which accounts it reveals and turns the feature off.
 */
public final class DoubleBottomFragment extends t71 implements NotificationCenter.NotificationCenterDelegate {

    /**
     * These ids sit far below CHECKBOX_BASE, so W's final id >= CHECKBOX_BASE branch never catches
     * a button row.
     */
    private static final int BUTTON_PASSCODE = 1;
    private static final int BUTTON_SET_SECOND = 2;
    private static final int BUTTON_DISABLE = 3;

    /** Base id for account rows; account number i maps to CHECKBOX_BASE + i. */
    private static final int CHECKBOX_BASE = 1000;

    /**
     * Static so that DoubleBottomAction can call it from the dialog's success path. The order
     * matters: the visible set is filled before updateDoubleBottomState checks that it is
     * non-empty.
     */
    public static void onSecondPasscodeSet(DoubleBottomFragment fragment) {
        // Seed the visible set with the current account if it is still empty.
        HashSet<Long> visible = DoubleBottomHelper.loadVisibleAccounts();
        // A fresh second passcode would otherwise reveal no accounts, and the flag could not turn
        // on. The current account's user id is stored, not its account number.
        if (visible.isEmpty()) {
            visible.add(UserConfig.getInstance(fragment.currentAccount).getClientUserId());
            DoubleBottomHelper.saveVisibleAccounts(visible);
        }
        updateDoubleBottomState();
        String text = localize("\u7b2c\u4e8c\u5bc6\u7801\u5df2\u8bbe\u7f6e", "Second passcode set");
        // The Toast is skipped when the page has no activity, but the state changes above are
        // already saved.
        if (fragment.getParentActivity() != null) {
            Toast.makeText(fragment.getParentActivity(), text, Toast.LENGTH_SHORT).show();
        }
        fragment.a.V2.N(true);
    }

    /**
     * Shows a one-field dialog for the main passcode. The field, activity and onValid go to the OK
     * button's listener, which decides whether onValid runs. When there is no activity, nothing is
     * shown and onValid is never called.
     */
    public static void confirmMainPasscode(t71 fragment, Runnable onValid) {
        Activity activity = fragment.getParentActivity();
        if (activity == null) {
            return;
        }

        EditTextBoldCursor inputField = createPasscodeEditText(activity,
            localize("\u8f93\u5165\u4e3b\u5bc6\u7801", "Enter the main passcode"), fragment);

        ViewGroup layout = mi_2.g(activity, LinearLayout.VERTICAL);
        layout.addView(inputField, ViewLayoutParams.linearParamsMargins(20, 9, 20, 9,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0, fragment.getResourceProvider());
        builder.a.Q = localize("\u8f93\u5165\u4e3b\u5bc6\u7801", "Enter the main passcode");
        builder.p(layout);
        builder.l(LocaleController.getString(R.string.OK), new fz(inputField, activity, onValid, 18));
        builder.h(LocaleController.getString(R.string.Cancel), new DialogButtonListener(9));
        AlertDialog dialog = builder.a;
        dialog.g0 = false;
        dialog.setOnShowListener(new DialogShowListener(5, inputField));
        fragment.showDialog(dialog);
    }

    /**
     * Shared by both dialogs so every passcode field follows the current passcode type and theme.
     */
    public static EditTextBoldCursor createPasscodeEditText(Activity activity, String hint, t71 fragment) {
        EditTextBoldCursor editText = new EditTextBoldCursor(activity);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        editText.setTextColor(Theme.w0(Theme.j5, fragment.getResourceProvider()));
        editText.setHintTextColor(Theme.w0(Theme.Xh, fragment.getResourceProvider()));
        editText.setHint(hint);
        editText.setSingleLine(true);
        // Passcode type 0 gives a numeric password field capped at 4 characters. Any other type
        // gets a free-text password field with no length limit.
        if (SharedConfig.passcodeType == 0) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // The password transformation is set after the input type, so the text stays masked in
        // both branches.
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        editText.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(11), AndroidUtilities.dp(16), AndroidUtilities.dp(11));
        editText.setCursorWidth(1.5f);
        editText.setCursorColor(Theme.w0(Theme.q6, fragment.getResourceProvider()));

        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(AndroidUtilities.dp(22));
        shape.setColor(Theme.m1(0.06f, Theme.w0(Theme.j5, fragment.getResourceProvider())));
        editText.setBackground(shape);

        return editText;
    }

    /**
     * Only ever turns the flag on, and only when three things hold: a passcode is configured, at
     * least one account is visible and the flag is still off. Turning it off happens only in
     * DoubleBottomAction's removal branch.
     */
    public static void updateDoubleBottomState() {
        if (DoubleBottomHelper.isDoubleBottomConfigured()
                && !DoubleBottomHelper.loadVisibleAccounts().isEmpty()
                && !LuckgramSettings.isEnabled("double_bottom")) {
            LuckgramSettings.setBooleanAndNotify("double_bottom", true);
        }
    }

    /**
     * Builds the page rows, which come out in one of two shapes. Without a main passcode there is
     * one button and a note. Otherwise there is a set/change button, a header, one checkbox per
     * activated account, a note and, when configured, a disable button.
     */
    @Override
    public void U(ArrayList<c71> items, q71 adapter) {
        // The feature depends on the main passcode lock, so the page stops after the prompt row
        // and no account rows are built.
        if (TextUtils.isEmpty(SharedConfig.passcodeHash)) {
            c71 row = c71.c(BUTTON_PASSCODE, R.drawable.msg_permissions,
                localize("\u5f00\u542f\u5bc6\u7801\u9501", "Turn on Passcode Lock"));
            row.q = true;
            items.add(row);
            items.add(c71.D(localize(
                "\u8bf7\u5148\u5728\u300c\u9690\u79c1\u4e0e\u5b89\u5168 \u2192 \u5bc6\u7801\u9501\u300d\u91cc\u5f00\u542f\u5e94\u7528\u5bc6\u7801\u9501\u3002",
                "Turn on Passcode Lock in Privacy and Security first.")));
            return;
        }

        // Read once so the button label and the disable row agree within one build.
        boolean configured = DoubleBottomHelper.isDoubleBottomConfigured();

        c71 setRow = c71.c(BUTTON_SET_SECOND, R.drawable.msg_permissions,
            configured
                ? localize("\u4fee\u6539\u7b2c\u4e8c\u5bc6\u7801", "Change second passcode")
                : localize("\u8bbe\u7f6e\u7b2c\u4e8c\u5bc6\u7801", "Set second passcode"));
        setRow.q = true;
        items.add(setRow);

        items.add(c71.D(localize(
            "\u7528\u7b2c\u4e8c\u4e2a\u5bc6\u7801\u89e3\u9501\u65f6\u53ea\u663e\u793a\u9009\u5b9a\u7684\u8d26\u53f7",
            "A second passcode that shows only the accounts you pick")));

        items.add(c71.u(localize(
            "\u7b2c\u4e8c\u5bc6\u7801\u4e0b\u53ef\u89c1\u7684\u8d26\u53f7",
            "Accounts visible with the second passcode")));

        // The visible set holds client user ids, while row ids use account numbers. For example,
        // account 2 becomes row 1002 and is checked only if that account's user id is in the set.
        HashSet<Long> visible = DoubleBottomHelper.loadVisibleAccounts();
        ArrayList<Integer> accounts = AccountUtils.getActivatedAccountIds();
        for (int account : accounts) {
            long id = UserConfig.getInstance(account).getClientUserId();
            c71 row = c71.j(CHECKBOX_BASE + account, AccountUtils.getAccountDisplayName(account));
            row.M(visible.contains(id));
            items.add(row);
        }

        items.add(c71.D(localize(
            "\u7528\u7b2c\u4e8c\u5bc6\u7801\u89e3\u9501\u65f6\uff0c\u53ea\u6709\u8fd9\u4e9b\u8d26\u53f7\u4f1a\u51fa\u73b0\u5728\u8d26\u53f7\u5217\u8868\u3001\u5feb\u901f\u5207\u6362\u548c\u901a\u77e5\u4e2d\u3002\u81f3\u5c11\u9009\u4e00\u4e2a\u3002",
            "With the second passcode, only these accounts appear in the account list, the account switcher and notifications. Pick at least one.")));

        // The disable row appears only when a second passcode exists, so BUTTON_DISABLE cannot be
        // tapped before setup.
        if (configured) {
            c71 disableRow = c71.e(BUTTON_DISABLE,
                localize("\u5173\u95ed\u53cc\u91cd\u7a7a\u95f4", "Turn off double space"));
            disableRow.r = true;
            items.add(disableRow);
            items.add(c71.D(null));
        }
    }

    @Override
    public CharSequence V() {
        return localize("\u53cc\u91cd\u7a7a\u95f4", "Double space");
    }

    /**
     * Dispatches on the tapped row's id: the three button constants first, then any id from
     * CHECKBOX_BASE up as an account checkbox.
     */
    @Override
    public void W(c71 item, View view, float position) {
        int id = item.d;

        if (id == BUTTON_PASSCODE) {
            presentFragment(PasscodeActivity.e0());
        } else if (id == BUTTON_SET_SECOND) {
            // Built before the activity check, but it runs only if the Save listener accepts the
            // two entries.
            Runnable onSuccess = new DoubleBottomAction(this, 0);
            Activity activity = getParentActivity();
            if (activity == null) {
                return;
            }

            EditTextBoldCursor enterTwo = createPasscodeEditText(activity,
                localize("\u8f93\u5165\u7b2c\u4e8c\u5bc6\u7801", "Enter the second passcode"), this);
            EditTextBoldCursor repeatTwo = createPasscodeEditText(activity,
                localize("\u518d\u6b21\u8f93\u5165\u7b2c\u4e8c\u5bc6\u7801", "Repeat the second passcode"), this);

            ViewGroup layout = mi_2.g(activity, LinearLayout.VERTICAL);
            layout.addView(enterTwo, ViewLayoutParams.linearParamsMargins(20, 6, 20, 6,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.addView(repeatTwo, ViewLayoutParams.linearParamsMargins(20, 6, 20, 6,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0, getResourceProvider());
            builder.a.Q = localize("\u8bbe\u7f6e\u7b2c\u4e8c\u5bc6\u7801", "Set second passcode");
            builder.p(layout);
            // Both fields and onSuccess go to the Save listener, which compares and stores the
            // entries and is responsible for calling onSuccess.
            builder.l(LocaleController.getString(R.string.Save),
                new SaveClickListener(enterTwo, activity, repeatTwo, onSuccess, 23));
            builder.h(LocaleController.getString(R.string.Cancel), new DialogButtonListener(10));
            AlertDialog dialog = builder.a;
            dialog.g0 = false;
            dialog.setOnShowListener(new DialogShowListener(6, enterTwo));
            showDialog(dialog);
        } else if (id == BUTTON_DISABLE) {
            // Removal needs the main passcode first, so someone who knows only the second passcode
            // cannot turn the feature off here.
            confirmMainPasscode(this, new DoubleBottomAction(this, 1));
        } else if (id >= CHECKBOX_BASE) {
            // This reverses the row id mapping: row 1003 gives account 3, whose user id is then
            // looked up.
            int account = id - CHECKBOX_BASE;
            long userId = UserConfig.getInstance(account).getClientUserId();
            HashSet<Long> visible = DoubleBottomHelper.loadVisibleAccounts();
            if (visible.contains(userId)) {
                // The set must never become empty, so unchecking the last visible account is
                // refused with a Toast and nothing is saved.
                if (visible.size() <= 1) {
                    String text = localize("\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u8d26\u53f7", "Pick at least one account");
                    if (getParentActivity() != null) {
                        Toast.makeText(getParentActivity(), text, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                visible.remove(userId);
            } else {
                visible.add(userId);
            }
            // The toggled set is saved before updateDoubleBottomState, which reads it back from
            // DoubleBottomHelper.
            DoubleBottomHelper.saveVisibleAccounts(visible);
            updateDoubleBottomState();
            this.a.V2.N(true);
        }
    }

    @Override
    public boolean X(c71 item, View view) {
        return false;
    }

    /**
     * Registered only for didSetPasscode, so a change to the main passcode rebuilds the rows. For
     * example, the page switches between the prompt-only layout and the full one.
     */
    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        z71 listView = this.a;
        // The null check covers a notification that arrives before the list view exists.
        if (listView != null) {
            listView.V2.N(true);
        }
    }

    @Override
    public boolean onFragmentCreate() {
        // Paired with the removal in onFragmentDestroy so the global NotificationCenter does not
        // keep this page registered after it closes.
        NotificationCenter.getGlobalInstance().addObserver(this, NotificationCenter.didSetPasscode);
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        NotificationCenter.getGlobalInstance().removeObserver(this, NotificationCenter.didSetPasscode);
        super.onFragmentDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        z71 listView = this.a;
        if (listView != null) {
            // Returning from PasscodeActivity lands here, so the rows follow any passcode change
            // made there.
            listView.V2.N(false);
        }
    }
}
