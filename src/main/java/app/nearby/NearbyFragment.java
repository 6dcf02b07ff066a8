/*
 * Runs a People Nearby screen that lists other users by distance band and lets the user publish or
 * withdraw their own profile card. Before anything else is shown, the screen requires a public
 * username, an acknowledged intro and a link check started by checkIntroAndLoad. refreshLocation
 * and setVisible request location permission when it is missing and otherwise call locate.
 * searchNearby and uploadCard then send the latitude and longitude fields to the /v1/nearby
 * endpoints through background requests. State changes set shared flags such as connecting,
 * locating, searching, updating, permissionDenied, errorMessage and people, then call updateRows,
 * and U rebuilds the whole list from those flags and stored settings, while W turns clicks back
 * into actions.
 */
package app.nearby;

import app.bitstream.LocalizedStrings;
import app.callbacks.SwitchingCallback;
import app.folders.ClickDispatcher;
import app.folders.FragmentActionListener;
import app.ai3.AiClient;
import app.ai3.AiErrorMessages;
import app.ai3.CancelHandle;
import app.ai3.LuckgramAiError;
import app.ai3.LuckgramSettings;
import app.discover.BlockedUsersFragment;
import app.dispatch2.LinkManager;
import app.wrapper.MultiDelegate;
import app.tasks.TaskDispatcher;
import app.util.ViewLayoutParams;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.Components.e9_2;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.q71;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.Components.t71;
import org.telegram.ui.Components.BackupImageView;
import org.telegram.ui.Components.z71;
import org.telegram.ui.sa_2;

/**
 * Holds all screen state in public fields so the listener and callback objects built with this
 * fragment can read and change it.
 */
public final class NearbyFragment extends t71 {
    /**
     * Limits the bio editor through an InputFilter.LengthFilter, so typed or pasted text stops at
     * 70 characters.
     */
    private static final int MAX_BIO_LENGTH = 70;

    /**
     * Passed with each permission request and matched again in onRequestPermissionsResultFragment
     * to recognise the answer.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 20034;
    /**
     * The action ids 1 to 10 all sit below USER_ITEM_BASE_ID, so W can tell an action from a
     * person row by range alone.
     */
    private static final int ITEM_REFRESH = 1;
    private static final int ITEM_SET_USERNAME = 2;
    private static final int ITEM_INTRO_CONTINUE = 3;
    private static final int ITEM_OPEN_SETTINGS = 4;
    private static final int ITEM_TOGGLE_VISIBLE = 5;
    private static final int ITEM_RENEW = 6;
    private static final int ITEM_EDIT_BIO = 7;
    private static final int ITEM_TOGGLE_PHOTO = 8;
    private static final int ITEM_RETRY = 9;
    private static final int ITEM_BLOCKED_USERS = 10;
    /**
     * Person rows get ids from 1000 upward, one per entry in shownPeople, in display order.
     */
    private static final int USER_ITEM_BASE_ID = 1000;

    /**
     * The language is fixed when the fragment is constructed, and every text choice below reads
     * strings.chinese.
     */
    public final LocalizedStrings strings = new LocalizedStrings(AiErrorMessages.isChineseLocale());
    /**
     * Cleared and refilled each time U runs, so an index into it is valid only for the list built
     * most recently.
     */
    public final ArrayList shownPeople = new ArrayList<>();
    /**
     * Tri-state: null while checkIntroAndLoad is waiting on the link check, FALSE when the service
     * is unreachable, TRUE when the card and list sections may be shown.
     */
    public Boolean nearbyEnabled;
    public boolean connecting;
    public boolean loading;
    public boolean updating;
    public boolean locating;
    public boolean searching;
    /** Set after one "not_linked" answer, so a second one shows People Nearby as unreachable. */
    public boolean refreshing;
    public boolean permissionDenied;
    /**
     * Null until a search has produced a list; U shows the searching row while it is null.
     */
    public ArrayList people;
    public String errorMessage;
    /**
     * Kept so a newer search or the fragment's destruction can cancel the pending GET.
     */
    public CancelHandle searchRequest;
    /**
     * Returned by PopupHost.requestLocation and run in onFragmentDestroy.
     */
    public Runnable cancelLocation;
    /**
     * NaN means no location fix yet; searchNearby and uploadCard both return without sending while
     * latitude is NaN.
     */
    public double latitude = Double.NaN;
    public double longitude = Double.NaN;

    /**
     * Waits for the link again, first resetting the stored state when the last known link flag is
     * FALSE.
     */
    public static void relink(NearbyFragment fragment) {
        // Only an explicit FALSE triggers the reset: the named shared preferences file is cleared,
        // the flag is set back to null and the visibility reminder is cancelled.
        if (Boolean.FALSE.equals(LinkManager.linked)) {
            ApplicationLoader.applicationContext.getSharedPreferences("luckgram_blocks", 0).edit().clear().apply();
            LinkManager.linked = null;
            NearbyReminders.cancelReminder();
        }
        LinkManager.whenLinked(fragment.currentAccount, new NearbyResultListener(fragment, 0));
    }

    /**
     * Shows an error as a bulletin on this fragment, choosing the text by the error code.
     */
    public static void showError(NearbyFragment fragment, LuckgramAiError error) {
        LocalizedStrings strings = fragment.strings;
        // A null error, a "cancelled" code or a fragment without an activity shows nothing.
        if (error != null) {
            String code = error.code;
            if (!"cancelled".equals(code) && fragment.getParentActivity() != null) {
                String message;
                if ("rate_limited".equals(code)) {
                    // Round the wait up to whole minutes, at least one.
                    long minutes = Math.max(1L, (error.retryAfterSeconds + 59L) / 60L);
                    // With retryAfterSeconds of 61, minutes is (61 + 59) / 60 = 2, and with 0 it
                    // becomes max(1, 0) = 1.
                    message = strings.chinese
                            ? "操作太频繁，请 " + minutes + " 分钟后再试"
                            : "Too many requests. Try again in " + minutes + " min.";
                } else if ("banned".equals(code)) {
                    message = strings.chinese
                            ? "你的账号已被限制使用附近的人"
                            : "Your account can't use People Nearby";
                } else if ("nearby_disabled".equals(code)) {
                    message = strings.chinese
                            ? "附近的人暂时不可用，请稍后再试"
                            : "People Nearby is temporarily unavailable. Please try again later.";
                } else if ("not_linked".equals(code)) {
                    message = strings.chinese
                            ? "暂时无法连接附近的人服务，请稍后再试"
                            : "People Nearby isn't reachable right now. Please try again later.";
                } else {
                    // Codes not matched above fall back to the error's own user message.
                    message = error.toUserMessage();
                }
                BulletinFactory.b0(fragment).t(message, null).j();
            }
        }
    }

    public static int getAccount(NearbyFragment fragment) {
        return fragment.currentAccount;
    }

    /**
     * Starts the link check before the superclass creates the fragment, so connecting is already
     * set when the list is first built.
     */
    @Override
    public final boolean onFragmentCreate() {
        checkIntroAndLoad();
        return super.onFragmentCreate();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any state other than TRUE (still unknown or unreachable) retries the link check on every
        // resume.
        if (!Boolean.TRUE.equals(nearbyEnabled)) {
            checkIntroAndLoad();
        } else if (permissionDenied && getParentActivity() != null
                && PopupHost.hasLocationPermission(getParentActivity())) {
            // Covers a return from system settings after a denial: the flag is cleared only once
            // the permission is really present, and then a fresh location fix is taken.
            permissionDenied = false;
            refreshLocation();
        }
        updateRows();
    }

    @Override
    public final void onFragmentDestroy() {
        // Both pending operations are cancelled before teardown.
        if (searchRequest != null) {
            searchRequest.cancel();
        }
        if (cancelLocation != null) {
            cancelLocation.run();
        }
        super.onFragmentDestroy();
    }

    @Override
    public final View createView(Context context) {
        View view = super.createView(context);
        // Adds a menu entry with id 1 and the retry icon; the listener below receives the menu
        // clicks.
        actionBar.n().a(1, R.drawable.msg_retry);
        actionBar.setActionBarMenuOnItemClick(new FragmentActionListener(this, 9));
        return view;
    }

    @Override
    public final CharSequence V() {
        return strings.chinese ? "附近的人" : "People Nearby";
    }

    /**
     * Rebuilds the list from scratch, and each gate that fails ends the build early. The gates
     * come in this order: a public username, the acknowledged intro, a pending link check, an
     * unreachable service, the card section, a denied permission, an error, a search in progress,
     * an empty result, and finally the grouped people.
     */
    @Override
    public final void U(ArrayList items, q71 adapter) {
        // Emptied first so that ids assigned in this pass start again at USER_ITEM_BASE_ID.
        shownPeople.clear();
        // A public username is required before anything else is shown.
        String username = UserObject.getPublicUsername(getUserConfig().getCurrentUser());
        // A null or empty username both count as missing.
        boolean missingUsername = username == null || username.isEmpty();
        if (missingUsername) {
            items.add(c71.u(strings.chinese ? "需要先设置用户名" : "Set a username first"));
            c71 setUsername = c71.e(ITEM_SET_USERNAME,
                    strings.chinese ? "去设置用户名" : "Set username");
            setUsername.q = true;
            items.add(setUsername);
            items.add(c71.D(strings.chinese
                    ? "别人通过你的公开用户名打开和你的私聊。设置用户名后再回来。"
                    : "Others open a chat with you through your public username. Set one, then come back."));
            return;
        }
        // Show the intro until it has been acknowledged.
        if (!LuckgramSettings.getBoolean2("nearby.intro_done", false)) {
            // The intro stays until ITEM_INTRO_CONTINUE stores "nearby.intro_done".
            items.add(c71.u(strings.chinese ? "开始前请了解" : "Before you start"));
            c71 understood = c71.e(ITEM_INTRO_CONTINUE,
                    strings.chinese ? "我知道了，继续" : "Got it, continue");
            understood.q = true;
            items.add(understood);
            items.add(c71.D(strings.chinese
                    ? "• 打开「在附近可见」后，会上传你的名片（显示名、头像、简介、用户名）和模糊位置（约 1 公里网格，原始坐标不离开手机）。\n"
                      + "• 只有同样打开的 Luckgram 用户能看到你，看到的是距离档位，不是位置。\n"
                      + "• 24 小时后自动关闭，到期前 1 小时提醒你续期。\n"
                      + "• 随时可以关闭；关闭或退出登录后，名片会立即从服务端删除。\n"
                      + "• 只在打开页面、刷新、续期时定位一次，不会后台定位。\n"
                      + "• 浏览列表时（包括关闭可见时）也会用同样的模糊位置向服务端查询；为防止定位追踪，服务端会短期保留你上次查询所在的约 1 公里网格，但不保存名片。"
                    : "• When \"Visible nearby\" is on, your card (name, photo, bio, username) and a blurred location (about a 1 km grid; the exact position never leaves your phone) are uploaded.\n"
                      + "• Only Luckgram users who also turned it on can see you, and they see a distance range, not a location.\n"
                      + "• It turns off after 24 hours; you get a reminder 1 hour before so you can renew.\n"
                      + "• Turn it off at any time. Turning it off or logging out deletes your card from the server right away.\n"
                      + "• Your location is read once when you open this page, refresh or renew, never in the background.\n"
                      + "• Browsing the list (also while not visible) sends the same blurred location to the server to find people; to prevent location tracking the server briefly keeps the ~1 km grid cell of your last search, but no card."));
            return;
        }
        // checkIntroAndLoad sets nearbyEnabled to null when it starts a link check, so this row
        // shows while the check is pending.
        if (nearbyEnabled == null) {
            c71 loading = c71.g(0,
                    strings.chinese ? "正在连接附近的人服务…" : "Connecting to People Nearby…");
            loading.g = false;
            items.add(loading);
            return;
        }
        // The Refresh action here runs the link check again rather than the location step.
        if (!nearbyEnabled) {
            c71 retry = c71.e(ITEM_REFRESH, strings.chinese ? "刷新" : "Refresh");
            retry.q = true;
            items.add(retry);
            items.add(c71.D(strings.chinese
                    ? "暂时无法连接附近的人服务，请稍后再试"
                    : "People Nearby isn't reachable right now. Please try again later."));
            return;
        }

        // Visibility is read from NearbyReminders on every build rather than kept in a field.
        boolean visible = NearbyReminders.isVisibleNow();
        items.add(c71.u(strings.chinese ? "我的名片" : "My card"));
        c71 visibleToggle = c71.j(ITEM_TOGGLE_VISIBLE,
                strings.chinese ? "在附近可见" : "Visible nearby");
        visibleToggle.M(visible);
        // The toggle and the renew item get the same !updating && !locating expression, so both
        // change together while an upload, delete or location fix is running.
        visibleToggle.g = !updating && !locating;
        items.add(visibleToggle);

        if (visible) {
            c71 renew = c71.e(ITEM_RENEW, strings.chinese ? "续期 24 小时" : "Renew for 24 hours");
            renew.q = true;
            renew.g = !updating && !locating;
            items.add(renew);
        }

        // An empty stored bio is shown as "Not set" (or its Chinese text), while the stored value
        // stays empty.
        String bio = LuckgramSettings.getString2("nearby.bio", "");
        items.add(c71.f(strings.chinese ? "一句话简介" : "Bio",
            bio.isEmpty() ? (strings.chinese ? "未填写" : "Not set") : bio, ITEM_EDIT_BIO));
        c71 photoToggle = c71.j(ITEM_TOGGLE_PHOTO,
            strings.chinese ? "显示头像" : "Show photo");
        // The photo setting defaults to true when it has never been stored.
        photoToggle.M(LuckgramSettings.getBoolean2("nearby.show_photo", true));
        items.add(photoToggle);
        items.add(c71.e(ITEM_BLOCKED_USERS, strings.chinese ? "已拉黑的人" : "Blocked People"));
        // The expiry line shows only while visible; otherwise the text explains browse-only mode.
        if (visible) {
            long until = NearbyReminders.getExpiresAt();
            // getExpiresAt is divided by 1000, so it is treated as milliseconds and passed on as
            // seconds.
            String untilText = LocaleController.formatDateTime(until / 1000, true);
            items.add(c71.D(strings.chinese
                    ? "可见到 " + untilText + "，到期前 1 小时提醒你续期。"
                    : "Visible until " + untilText + ". You'll be reminded 1 hour before."));
        } else {
            items.add(c71.D(strings.chinese
                    ? "关闭时只浏览：会用模糊位置查询附近的人，但不上传名片，别人看不到你。"
                    : "While off you only browse: a blurred location is used to search, but your card isn't uploaded and nobody can see you."));
        }

        // A denied permission hides any error and the people list, because without a fix neither
        // can change.
        if (permissionDenied) {
            c71 openSettings = c71.e(ITEM_OPEN_SETTINGS,
                    strings.chinese ? "打开系统设置" : "Open settings");
            openSettings.q = true;
            items.add(openSettings);
            items.add(c71.D(strings.chinese
                    ? "没有定位权限，无法显示附近的人。可以在系统设置里允许 Luckgram 使用位置。"
                    : "No location permission, so nobody can be shown. Allow Luckgram to use your location in system settings."));
            return;
        }

        // errorMessage is set by locate when the location providers are off and cleared when a fix
        // starts.
        if (errorMessage != null) {
            c71 retry = c71.e(ITEM_RETRY, strings.chinese ? "刷新" : "Refresh");
            retry.q = true;
            items.add(retry);
            items.add(c71.D(errorMessage));
            return;
        }

        // The searching row covers three cases: no result yet, a fix in progress, or a search in
        // flight.
        if (people == null || locating || searching) {
            c71 searching = c71.g(0,
                    strings.chinese ? "正在查找附近的人…" : "Looking for people nearby…");
            searching.g = false;
            items.add(searching);
            return;
        }

        // Group people under each distance band.
        if (people.isEmpty()) {
            // Ends the build with only the explanatory text when the search found nobody.
            items.add(c71.D(strings.chinese
                    ? "附近暂时没有打开可见的人，稍后刷新试试。"
                    : "Nobody nearby has turned it on yet. Try refreshing later."));
            return;
        }
        // LinkedHashMap keeps the bands in the order of DISTANCE_LABELS, so sections follow that
        // order and not the server's order.
        java.util.LinkedHashMap grouped = new java.util.LinkedHashMap();
        // Only the first five labels are scanned, so a person whose distanceBucket matches none of
        // them is never shown.
        for (int i = 0; i < 5; i++) {
            String band = ProfileHelper.DISTANCE_LABELS[i];
            ArrayList inBand = new ArrayList();
            for (int j = 0, n = people.size(); j < n; j++) {
                NearbyPerson person = (NearbyPerson) people.get(j);
                // For example, people [A in band 2, B in band 1, C in band 2] give band 1: [B] and
                // band 2: [A, C], and the original order is kept inside each band.
                if (band.equals(person.distanceBucket)) {
                    inBand.add(person);
                }
            }
            // Bands with nobody in them get no section header.
            if (!inBand.isEmpty()) {
                grouped.put(band, java.util.Collections.unmodifiableList(inBand));
            }
        }
        // Each section header is built from the band label localised by nearbyDistance.
        for (Object entryObject : grouped.entrySet()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) entryObject;
            items.add(c71.u(strings.nearbyDistance((String) entry.getKey())));
            for (Object userObject : (java.util.List) entry.getValue()) {
                NearbyPerson user = (NearbyPerson) userObject;
                // Counted across all bands, not per band, so ids stay unique and match positions
                // in shownPeople.
                int index = shownPeople.size();
                // For example, the third person shown overall gets id 1002 and sits at shownPeople
                // index 2, whichever band they are in.
                int itemId = USER_ITEM_BASE_ID + index;
                Activity activity = getParentActivity();
                LinearLayout row = new LinearLayout(activity);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(16), AndroidUtilities.dp(8));
                row.setBackground(Theme.L0(true));
                row.setOnClickListener(new ClickDispatcher(4, this, user));

                BackupImageView avatar = new BackupImageView(activity);
                avatar.setRoundRadius(AndroidUtilities.dp(23));
                e9_2 defaultAvatar = new e9_2((h6_2) null);
                // The placeholder is seeded from the person's id hash and display name.
                defaultAvatar.n(user.id.hashCode(), user.displayName, null);
                // With no avatarUrl, the placeholder drawable becomes the image itself.
                if (user.avatarUrl != null) {
                    avatar.f(user.avatarUrl, "46_46", defaultAvatar);
                } else {
                    avatar.setImageDrawable(defaultAvatar);
                }
                row.addView(avatar, ViewLayoutParams.linearParamsSized(46, 46));

                LinearLayout texts = new LinearLayout(activity);
                texts.setOrientation(LinearLayout.VERTICAL);
                TextView title = new TextView(activity);
                title.setText(user.displayName);
                title.setTextSize(1, 16.0f);
                title.setTypeface(AndroidUtilities.bold());
                title.setTextColor(Theme.x0(null, Theme.G6, false));
                title.setSingleLine(true);
                title.setEllipsize(TextUtils.TruncateAt.END);
                texts.addView(title);
                TextView subtitle = new TextView(activity);
                // bio must be non-null here; an empty bio shows the distance text instead.
                subtitle.setText(user.bio.isEmpty()
                        ? strings.nearbyDistance(user.distanceBucket)
                        : user.bio);
                subtitle.setTextSize(1, 14.0f);
                subtitle.setTextColor(Theme.x0(null, Theme.y6, false));
                subtitle.setMaxLines(2);
                subtitle.setEllipsize(TextUtils.TruncateAt.END);
                texts.addView(subtitle);
                row.addView(texts, ViewLayoutParams.linearParamsFull(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f, Gravity.CENTER_VERTICAL, 14, 0, 0, 0));
                // The row view is handed over together with its id; the shownPeople add follows so
                // that W's index matches.
                items.add(c71.k(itemId, row));
                // Added only after the id was taken from size(), which keeps id minus 1000 equal
                // to this entry's index.
                shownPeople.add(user);
            }
        }
        // Closes the list with a final entry built with no text.
        items.add(c71.D(null));
    }

    /**
     * Ids from USER_ITEM_BASE_ID up open the matching person's dialog; smaller ids are matched
     * against the ITEM_ constants, and any other id does nothing.
     */
    @Override
    public final void W(c71 item, View view, float x) {
        // The range check keeps a stale or foreign id from indexing past shownPeople.
        if (item.d >= USER_ITEM_BASE_ID && item.d - USER_ITEM_BASE_ID < shownPeople.size()) {
            // Indexes shownPeople from the latest U pass, so the person matches the row that was
            // tapped.
            showUserDialog((NearbyPerson) shownPeople.get(item.d - USER_ITEM_BASE_ID));
            return;
        }
        switch (item.d) {
            case ITEM_SET_USERNAME: {
                presentFragment(new sa_2(null));
                return;
            }
            case ITEM_INTRO_CONTINUE: {
                // The flag must be stored before checkIntroAndLoad runs, because that method
                // returns at once while the intro is not done.
                LuckgramSettings.putBoolean2("nearby.intro_done", true);
                updateRows();
                checkIntroAndLoad();
                return;
            }
            case ITEM_REFRESH: {
                // checkIntroAndLoad still returns without effect while connecting is true, so
                // repeated taps do not start parallel checks.
                loading = false;
                checkIntroAndLoad();
                return;
            }
            // Retrying the error takes a new location fix, which is also what clears errorMessage.
            case ITEM_RETRY: {
                refreshLocation();
                return;
            }
            case ITEM_OPEN_SETTINGS: {
                try {
                    // Opens this app's system details page; onResume notices a permission granted
                    // there. Any failure, including a missing activity, is only logged.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:" + getParentActivity().getPackageName()));
                    getParentActivity().startActivity(intent);
                } catch (Exception exception) {
                    FileLog.e(exception);
                }
                return;
            }
            case ITEM_TOGGLE_VISIBLE: {
                // The new state is the opposite of the current visibility in NearbyReminders, not
                // of the toggle as it was drawn.
                setVisible(!NearbyReminders.isVisibleNow());
                return;
            }
            case ITEM_RENEW: {
                setVisible(true);
                return;
            }
            case ITEM_EDIT_BIO: {
                Activity activity = getParentActivity();
                if (activity == null) {
                    return;
                }

                // The editor starts with the stored bio, and saving is handed to the
                // SwitchingCallback together with this EditText.
                EditText editText = new EditText(activity);
                editText.setText(LuckgramSettings.getString2("nearby.bio", ""));
                editText.setHint(strings.chinese
                        ? "介绍一下自己（最多 70 字）"
                        : "Say something about yourself (up to 70 characters)");
                editText.setSingleLine(false);
                editText.setMaxLines(3);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_BIO_LENGTH)});
                editText.setTextColor(Theme.x0(null, Theme.j5, false));
                editText.setHintTextColor(Theme.x0(null, Theme.t5, false));

                FrameLayout container = new FrameLayout(activity);
                container.addView(editText, ViewLayoutParams.frameParamsWithMargins(-2.0f,
                    22.0f, 8.0f, 22.0f, 0.0f, -1, 48));
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.a.Q = strings.chinese ? "一句话简介" : "Bio";
                builder.p(container);
                builder.l(strings.chinese ? "保存" : "Save", new SwitchingCallback(5, this, editText));
                builder.h(strings.chinese ? "取消" : "Cancel", null);
                builder.q();
                return;
            }
            case ITEM_TOGGLE_PHOTO: {
                // Flips the stored value, using the same default of true as U so the first tap
                // turns the photo off.
                LuckgramSettings.putBoolean2("nearby.show_photo",
                    !LuckgramSettings.getBoolean2("nearby.show_photo", true));
                updateRows();
                // When visible, the card is sent again so the server copy follows the new photo
                // setting; when hidden, only the local setting changes.
                if (NearbyReminders.isVisibleNow()) {
                    uploadCard();
                }
                return;
            }
            case ITEM_BLOCKED_USERS: {
                presentFragment(new BlockedUsersFragment());
                return;
            }
        }
    }

    @Override
    public final boolean X(c71 item, View view) {
        return false;
    }

    // Reads the cached small profile photo as Base64; files over 192 KB are skipped.
    public final String encodeAvatar(TLRPC.User user) {
        // Returns null when there is no small photo, the file is missing, empty or larger than
        // 196608 bytes, or any step throws.
        try {
            TLRPC.UserProfilePhoto photo = user.photo;
            if (photo != null && photo.photo_small != null) {
                File file = FileLoader.getInstance(currentAccount).getPathToAttach(user.photo.photo_small, true);
                if (file != null && file.exists() && file.length() != 0L && file.length() <= 196608L) {
                    int length = (int) file.length();
                    byte[] bytes = new byte[length];
                    // The stream is closed by try-with-resources even when a read throws.
                    try (FileInputStream stream = new FileInputStream(file)) {
                        int offset = 0;
                        // read may return fewer bytes than asked, so it loops until the whole
                        // length is filled or a read returns 0 or -1.
                        while (offset < length) {
                            int read = stream.read(bytes, offset, length - offset);
                            if (read <= 0) {
                                break;
                            }
                            offset += read;
                        }
                    }
                    // NO_WRAP yields a single line without newline characters, which fits inside a
                    // JSON string value.
                    return Base64.encodeToString(bytes, Base64.NO_WRAP);
                }
            }
            return null;
        } catch (Exception exception) {
            FileLog.e(exception);
            return null;
        }
    }

    public final void checkIntroAndLoad() {
        // Requires the "nearby" feature switch and that no check is already running.
        if (LuckgramSettings.isEnabled("nearby") && !connecting) {
            String username = UserObject.getPublicUsername(getUserConfig().getCurrentUser());
            // The username and intro gates mirror those in U, so no link check starts while those
            // screens are showing.
            if (username != null && !username.isEmpty() && LuckgramSettings.getBoolean2("nearby.intro_done", false)) {
                // While connecting is true, further calls return without starting another check.
                connecting = true;
                // Resetting to null makes U show the connecting row until the check answers.
                nearbyEnabled = null;
                updateRows();
                // The result goes to NearbyAction with mode 1.
                LinkManager.checkLink(new NearbyAction(this, 1));
            }
        }
    }

    public final void searchNearby() {
        // Does nothing until a fix has set latitude.
        if (Double.isNaN(latitude)) {
            return;
        }
        // Set before the request so the list shows the searching row right away.
        searching = true;
        updateRows();
        // A running search is cancelled so only the newest request can deliver a result.
        if (searchRequest != null) {
            searchRequest.cancel();
        }
        // Coordinates go in the query string after ProfileHelper.formatCoordinate, and the reply
        // is handled by MultiDelegate with mode 5.
        searchRequest = AiClient.getInstance().runInBackground("GET",
                "/v1/nearby?lat=" + ProfileHelper.formatCoordinate(latitude)
                        + "&lon=" + ProfileHelper.formatCoordinate(longitude),
                null, new MultiDelegate(this, 5));
    }

    public final void locate(Runnable onLocated) {
        // Precondition: getParentActivity() must be non-null; refreshLocation and setVisible check
        // this before calling.
        LocationManager locationManager = (LocationManager) getParentActivity().getSystemService("location");
        boolean providerEnabled = false;
        // Locating needs the network or GPS provider to be on; a missing manager or a throwing
        // check counts as off.
        if (locationManager != null) {
            try {
                providerEnabled = locationManager.isProviderEnabled("network")
                        || locationManager.isProviderEnabled("gps");
            } catch (Exception exception) {
                providerEnabled = false;
            }
        }
        // locating is set and any old error cleared before the request, so the list shows
        // searching and not the stale error.
        if (providerEnabled) {
            locating = true;
            errorMessage = null;
            updateRows();
            // The returned canceller is kept for onFragmentDestroy, and onLocated is wrapped in a
            // SwitchingCallback with mode 4.
            cancelLocation = PopupHost.requestLocation(getParentActivity(), new SwitchingCallback(4, this, onLocated));
            return;
        }
        // With providers off, locating is left as it was and the error row with its Refresh action
        // appears.
        errorMessage = strings.chinese
                ? "系统定位已关闭，请先打开定位服务"
                : "Location services are off. Turn them on first.";
        updateRows();
    }

    public final void refreshLocation() {
        String username = UserObject.getPublicUsername(getUserConfig().getCurrentUser());
        // Runs only when every screen gate has passed, the service is TRUE, no fix is running and
        // an activity exists.
        if (username != null && !username.isEmpty() && LuckgramSettings.getBoolean2("nearby.intro_done", false)
                && Boolean.TRUE.equals(nearbyEnabled) && !locating && getParentActivity() != null) {
            // Without permission, both coarse and fine location are requested, and the answer
            // arrives in onRequestPermissionsResultFragment.
            if (!PopupHost.hasLocationPermission(getParentActivity())) {
                if (getParentActivity() != null) {
                    getParentActivity().requestPermissions(new String[]{
                            "android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_FINE_LOCATION"}, REQUEST_LOCATION_PERMISSION);
                }
            } else {
                // Takes a fix and continues with NearbyAction mode 0.
                locate(new NearbyAction(this, 0));
            }
        }
    }

    public final void setVisible(boolean visible) {
        // Ignored while an upload or delete is in flight, so requests never overlap.
        if (updating) {
            return;
        }
        // Hiding cancels the reminder locally at once, then deletes the card on the server;
        // TaskDispatcher mode 6 receives the reply.
        if (!visible) {
            updating = true;
            TaskDispatcher onDeleted = new TaskDispatcher(this, 6);
            NearbyReminders.cancelReminder();
            AiClient.getInstance().runInBackground("DELETE", "/v1/nearby/me", null, onDeleted);
            updateRows();
            return;
        }
        // Showing needs an activity; with permission it takes a fix and continues with
        // NearbyAction mode 2, and without it it only asks for permission.
        if (getParentActivity() != null) {
            if (PopupHost.hasLocationPermission(getParentActivity())) {
                locate(new NearbyAction(this, 2));
                return;
            }
            if (getParentActivity() != null) {
                getParentActivity().requestPermissions(new String[]{
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"}, REQUEST_LOCATION_PERMISSION);
            }
        }
    }

    public final void showUserDialog(NearbyPerson user) {
        if (getParentActivity() == null) {
            return;
        }
        // For example, bio "Hi" and username "ann" give "Hi\n\n@ann · " followed by the distance
        // text, and an empty bio drops the first part.
        String message = (user.bio.isEmpty() ? "" : user.bio + "\n\n") + "@" + user.username
                + " · " + strings.nearbyDistance(user.distanceBucket);
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        AlertDialog dialog = builder.a;
        dialog.Q = user.displayName;
        dialog.S = message;
        // The three buttons share PersonActionListener, told apart by modes 1, 2 and 3, together
        // with the person.
        builder.l(strings.chinese ? "发消息" : "Send message", new PersonActionListener(this, user, 1));
        builder.i(strings.chinese ? "举报" : "Report", new PersonActionListener(this, user, 2));
        builder.h(strings.chinese ? "不再显示此人" : "Don't show this person", new PersonActionListener(this, user, 3));
        builder.q();
    }

    public final void updateRows() {
        z71 listView = this.a;
        // Returns without effect before the list view exists, which covers the call made from
        // onFragmentCreate.
        if (listView != null) {
            listView.V2.N(true);
        }
    }

    public final void uploadCard() {
        TLRPC.User currentUser = getUserConfig().getCurrentUser();
        String username = UserObject.getPublicUsername(getUserConfig().getCurrentUser());
        // Needs the current user, a public username and a location fix; otherwise nothing is sent
        // and updating stays unchanged.
        if (currentUser != null && !TextUtils.isEmpty(username) && !Double.isNaN(latitude)) {
            JSONObject card;
            try {
                // first_name and last_name become "" when null, so first "Ann" with no last name
                // passes "Ann " to pickDisplayName. The photo field is "" when the photo is turned
                // off, and null when it is turned on but encodeAvatar finds nothing.
                card = ProfileHelper.buildProfileJson(
                        ProfileHelper.pickDisplayName(null, (currentUser.first_name == null ? "" : currentUser.first_name) + " " + (currentUser.last_name == null ? "" : currentUser.last_name), username),
                        LuckgramSettings.getString2("nearby.bio", ""), username, latitude, longitude,
                        LuckgramSettings.getBoolean2("nearby.show_photo", true) ? encodeAvatar(currentUser) : "");
            } catch (Exception exception) {
                FileLog.e(exception);
                return;
            }
            // Visibility before the PUT is captured and handed to CardSaveCallback along with the
            // fragment.
            boolean wasVisible = NearbyReminders.isVisibleNow();
            // Set only after the JSON was built, so a build failure returns without leaving the
            // controls marked busy.
            updating = true;
            updateRows();
            AiClient.getInstance().runInBackground("PUT", "/v1/nearby/me", card, new CardSaveCallback(this, wasVisible));
        }
    }

    @Override
    public final void onRequestPermissionsResultFragment(int requestCode, String[] permissions,
            int[] grantResults) {
        // Answers to other request codes are ignored.
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // Derived from a fresh permission check rather than grantResults, and a missing
            // activity counts as denied.
            permissionDenied = getParentActivity() == null
                    || !PopupHost.hasLocationPermission(getParentActivity());
            updateRows();
            // A grant goes on to refreshLocation, which searches with a new fix.
            if (!permissionDenied) {
                refreshLocation();
            }
        }
    }
}
