/*
 * Screen for creating or editing the Square profile: name and bio text fields, plus toggles for
 * publishing the Telegram photo and @username. onFragmentCreate reads the account's username and
 * local small photo and seeds both toggles before any rows are built. U creates the text container
 * once and adds rows that depend on the toggle state, and W flips a toggle when its row is tapped.
 * save checks the name, builds a JSON body from the fields and toggles, and disables the done
 * item. It then sends the body with AiClient and uses the saving flag to block a second submit.
 */
package app.square;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.z_2;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.q71;
import org.telegram.ui.Components.t71;
import org.telegram.ui.z51;

import app.ai3.AiClient;
import app.ai3.LuckgramSettings;
import app.bitstream.LocalizedStrings;
import app.util.ViewLayoutParams;

/**
 * Edit the Square profile: display name, bio, and whether the Telegram photo and @username are
 * published. Saving sends the profile with a PUT request.
 */
public final class SquareProfileEditFragment extends t71 {

    /**
     * Taken once in the constructor; strings.chinese picks between the Chinese and English
     * literals on this screen.
     */
    public final LocalizedStrings strings;
    /** Existing profile, or {@code null} when none is set up yet. */
    public final JSONObject profile;
    public final Runnable onSaved;

    /**
     * nameField and bioField stay null until U first builds the container; save returns early
     * while nameField is null.
     */
    public EditText nameField;
    public EditText bioField;
    /**
     * Set in createView; save disables it while a request is in flight and re-enables it only when
     * building or starting the request throws.
     */
    public z_2.Item doneItem;
    public LinearLayout container;

    /** The Telegram public @username, or null when the account has none. */
    public String username;
    /** Telegram profile photo as base64, or null when it is not available. */
    public String avatarBase64;
    /** Send the avatar (on) or an empty avatar (off). */
    public boolean useAvatar;
    /** Send the @username (on) or an empty username (off). */
    public boolean useUsername;
    /**
     * Set just before the PUT is sent and cleared here only in the exception path; while it is
     * true, save returns at once, so a double tap sends a single request.
     */
    public boolean saving;

    public SquareProfileEditFragment(JSONObject profile, Runnable onSaved) {
        this.strings = SquareHelper.getLocalizer();
        this.profile = profile;
        this.onSaved = onSaved;
    }

    @Override
    public final CharSequence V() {
        // A null profile means first-time setup, so the title drops the word "Edit".
        return profile == null
                ? (strings.chinese ? "广场资料" : "Square profile")
                : (strings.chinese ? "编辑广场资料" : "Edit Square profile");
    }

    @Override
    public final View createView(Context context) {
        View view = super.createView(context);
        actionBar.setAllowOverlayTitle(false);
        doneItem = actionBar.n().a(1, R.drawable.ic_ab_done);
        doneItem.setContentDescription(strings.chinese ? "保存" : "Save");
        actionBar.setActionBarMenuOnItemClick(new z51(this, 20));
        return view;
    }

    @Override
    public final boolean onFragmentCreate() {
        // Telegram public @username: null when the account has none (field hidden).
        TLRPC.User tgUser = UserConfig.getInstance(currentAccount).getCurrentUser();
        username = UserObject.getPublicUsername(tgUser);
        avatarBase64 = readProfilePhotoBase64();
        // The toggle defaults to on and is remembered per account under square.use_avatar, but it
        // is on only when a photo was read. For example, with no local photo, useAvatar is false
        // whatever the saved setting is.
        useAvatar = avatarBase64 != null
                && LuckgramSettings.getBoolean2(LuckgramSettings.scopedKey(currentAccount, "square.use_avatar"), true);
        // Starts on only when the existing profile already holds a non-empty username; a new
        // profile or an empty value starts it off.
        useUsername = (profile != null && !profile.optString("username", "").isEmpty());
        return super.onFragmentCreate();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Focus and keyboard open only when the name is empty, for example on a new profile when
        // the Telegram name is blank; a prefilled name leaves the keyboard closed.
        if (nameField != null && nameField.getText().length() == 0) {
            nameField.requestFocus();
            AndroidUtilities.showKeyboard(nameField);
        }
    }

    /**
     * Reads the locally available small Telegram profile photo as base64. Null when the account has
     * no photo, the file is missing or empty, or it is larger than 192 KB.
     */
    private String readProfilePhotoBase64() {
        TLRPC.User tgUser = UserConfig.getInstance(currentAccount).getCurrentUser();
        if (tgUser == null) {
            return null;
        }
        try {
            if (tgUser.photo == null || tgUser.photo.photo_small == null) {
                return null;
            }
            File file = FileLoader.getInstance(currentAccount).getPathToAttach(tgUser.photo.photo_small, true);
            // The file must exist and hold between 1 byte and 192 KB (196608 bytes); otherwise the
            // method falls through to return null.
            if (file != null && file.exists() && file.length() != 0 && file.length() <= 192 * 1024) {
                byte[] data;
                try (InputStream in = new FileInputStream(file)) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[64 * 1024];
                    int n;
                    // Copies the file in 64 KB chunks until read reports the end of the stream, so
                    // the whole file is buffered before encoding.
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                    data = out.toByteArray();
                }
                // NO_WRAP keeps the base64 text free of line breaks, so it goes into the JSON body
                // as one string.
                return Base64.encodeToString(data, Base64.NO_WRAP);
            }
        } catch (Exception e) {
            // Any failure, such as an I/O error, is logged and treated as having no photo.
            FileLog.e(e);
        }
        return null;
    }

    @Override
    public final void W(c71 item, View view, float position) {
        // Ids 3 and 4 match the toggle rows added in U; other rows, such as the text container
        // with id 2, are ignored.
        if (item.d == 3) { // use Telegram avatar
            useAvatar = !useAvatar;
            a.V2.N(true);
        } else if (item.d == 4) { // show Telegram username
            useUsername = !useUsername;
            a.V2.N(true);
        }
    }

    @Override
    public final boolean X(c71 item, View view) {
        return false;
    }

    @Override
    public final void U(ArrayList<c71> items, q71 adapter) {
        Activity context = getParentActivity();
        // The container and both fields are built only once, so later calls to U reuse the same
        // EditTexts and the text typed into them.
        if (container == null) {
            TLRPC.User tgUser = UserConfig.getInstance(currentAccount).getCurrentUser();
            container = new LinearLayout(context);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setBackgroundColor(Theme.x0(null, Theme.d6, false));
            container.setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(6), AndroidUtilities.dp(21),
                    AndroidUtilities.dp(10));

            nameField = createEditText(context, strings.chinese ? "显示名" : "Name", 64, false);
            // An existing profile's display_name takes priority; otherwise the Telegram name is
            // prefilled, or an empty string when the user is null.
            nameField.setText(profile != null ? profile.optString("display_name", "")
                    : (tgUser != null ? UserObject.getUserName(tgUser) : ""));
            container.addView(nameField, ViewLayoutParams.linearParamsSized(-1, -2));

            bioField = createEditText(context, strings.chinese ? "简介" : "Bio", 70, true);
            bioField.setText(profile != null ? profile.optString("bio", "") : "");
            container.addView(bioField, ViewLayoutParams.linearParamsMargins(0, 8, 0, 0, -1, -2));
        }
        // The introductory hint appears only during first-time setup.
        if (profile == null) {
            items.add(c71.C(1, strings.chinese
                    ? "先设置一下在广场显示的名字和简介，其他人会在你的动态上看到。"
                    : "Set the name and bio shown with your posts in Square."));
        }
        // Name and bio fields as one custom row.
        items.add(c71.k(2, container));

        // Toggles for publishing the Telegram photo and the Telegram @username.
        if (avatarBase64 != null) {
            // The avatar row exists only when a photo was read, which matches save, where the
            // avatar is sent only in that case.
            c71 avatarItem = c71.j(3, strings.chinese ? "使用我的 Telegram 头像" : "Use my Telegram photo");
            avatarItem.M(useAvatar);
            items.add(avatarItem);
        }
        // The username row is shown only when the account has a non-empty public username.
        if (!TextUtils.isEmpty(username)) {
            c71 usernameItem = c71.j(4, strings.chinese
                    ? ("在广场显示 @" + username + "，其他人可以通过它给你发消息")
                    : ("Show @" + username + " in Square so others can message you"));
            usernameItem.M(useUsername);
            items.add(usernameItem);
        }
        items.add(c71.D(null));
    }

    /**
     * Builds a themed text field with a LengthFilter cap, such as 64 characters for the name and
     * 70 for the bio. Multiline fields accept line breaks, capitalize sentences and are limited to
     * 4 lines.
     */
    public static EditText createEditText(Activity activity, String hint, int maxLength, boolean multiline) {
        EditText field = new EditText(activity);
        field.setHint(hint);
        field.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        field.setTextColor(Theme.x0(null, Theme.G6, false));
        field.setHintTextColor(Theme.x0(null, Theme.H6, false));
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        if (multiline) {
            field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            field.setMaxLines(4);
        } else {
            field.setSingleLine(true);
        }
        return field;
    }

    public static void save(SquareProfileEditFragment fragment) {
        if (fragment.saving || fragment.nameField == null) {
            return;
        }
        // The name is trimmed first, so a name of only spaces counts as empty: the field shakes,
        // takes focus and nothing is sent.
        String displayName = fragment.nameField.getText().toString().trim();
        if (displayName.isEmpty()) {
            AndroidUtilities.shakeViewSpring(fragment.nameField, -6);
            fragment.nameField.requestFocus();
            return;
        }
        try {
            // The bio may be sent as an empty string. The username becomes an empty string when
            // the toggle is off or no username exists, so a toggle that is on with a null username
            // still gives an empty string.
            JSONObject body = new JSONObject()
                    .put("display_name", displayName)
                    .put("bio", fragment.bioField.getText().toString().trim())
                    .put("username", fragment.useUsername && fragment.username != null ? fragment.username : "");
            // The avatar key is left out entirely when no photo was read, and the toggle is stored
            // only then, so a missing photo never overwrites the saved preference.
            if (fragment.avatarBase64 != null) {
                body.put("avatar", fragment.useAvatar ? fragment.avatarBase64 : "");
                // Remember the avatar toggle per account.
                LuckgramSettings.putBoolean2(
                        LuckgramSettings.scopedKey(fragment.currentAccount, "square.use_avatar"), fragment.useAvatar);
            }
            // The flag and the disabled button are set only after the body is complete, just
            // before sending, so a later tap is ignored while the request runs.
            fragment.saving = true;
            if (fragment.doneItem != null) {
                fragment.doneItem.setEnabled(false);
            }
            // The request runs in the background; PostSubmitCallback receives both the fragment
            // and the body that was sent.
            AiClient.getInstance().runInBackground("PUT", "/v1/square/profile", body,
                    new PostSubmitCallback(fragment, body));
        } catch (Exception e) {
            // If building or starting the request throws, the error is logged and the done item is
            // re-enabled so the user can try again.
            FileLog.e(e);
            fragment.saving = false;
            if (fragment.doneItem != null) {
                fragment.doneItem.setEnabled(true);
            }
        }
    }
}
