package app.folders;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import j$.util.DesugarTimeZone;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import app.ai3.TypedDelegate;

import app.callbacks2.MultiStepRequestDelegate;

import app.bitstream.CacheKeyBuilder;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.messenger.R;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.ReportOptions;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.CheckCell;
import org.telegram.ui.Cells.ChatCell;
import org.telegram.ui.Cells.DialogCell;
import org.telegram.ui.Components.WeatherResultCallback;
import org.telegram.ui.Components.AvatarType;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.Components.ReorderableCell;
import org.telegram.ui.Components.ReorderDelegate;
import org.telegram.ui.Components.ReorderController;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.AccountFragment;
import org.telegram.ui.ReorderAdapter;
import org.telegram.ui.ReorderRow;
import org.telegram.ui.PhotoPickerHost;
import org.telegram.ui.WebUiRunnable;
import org.telegram.ui.web.WebBrowser;
import org.telegram.ui.web.WebBrowserFragment;

import app.telegram.dispatch.SendCanceller;

import app.chat.ChatActivityView;
import app.chat.HostActivity;
import app.chat.ThemeColors;

import app.weather.StoryTextState;
import app.weather.WeatherRequest;
import app.weather.EnableGpsClick;
import app.weather.LocationUpdateListener;
import app.weather.WeatherCache;

import app.listeners.CancelListener;

/**
 * One callback for unrelated results. kind selects the branch and fixes how target, flag and the
 * argument are cast, so a target that does not match its kind fails with ClassCastException.
 */
public final class ResultCallback implements Utilities.Callback {
    public final Object target;
    public final int kind;
    public final boolean flag;

    public ResultCallback(int i, Object obj, boolean z) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    @Override // org.telegram.messenger.Utilities.Callback
    public final void run(Object obj) {
        switch (this.kind) {
            case 0:
                KeywordFolderView keywordFolderView = (KeywordFolderView) this.target;
                boolean z = this.flag;
                // Kind 0: obj is the fresh match list for the keyword banner, and flag means the
                // user asked to jump to the next match.
                ArrayList arrayList = (ArrayList) obj;
                AccountFragment accountFragment = keywordFolderView.fragment;
                keywordFolderView.loading = false;
                ArrayList arrayList2 = keywordFolderView.items;
                arrayList2.clear();
                arrayList2.addAll(arrayList);
                if (z) {
                    if (arrayList2.isEmpty()) {
                        BulletinFactory.b0(accountFragment).t(LocaleText.pick("最近的消息里没有找到关键词", "No keyword found in recent messages"), null).j();
                    } else {
                        // Index after the current item. Example: with 3 matches and the current
                        // one at index 2, i = 3 is past the end, so a notice is shown and it wraps
                        // to 0. With no current item (index -1), it starts at 0.
                        int iFindItemIndex = keywordFolderView.findItemIndex();
                        int i = iFindItemIndex + 1;
                        if (keywordFolderView.folderId != 0 && (iFindItemIndex < 0 || i >= arrayList2.size())) {
                            if (i >= arrayList2.size()) {
                                BulletinFactory.b0(accountFragment).R(R.raw.info, 36, LocaleText.pick("最近的消息里没有更多匹配，已回到最新一条", "No more matches in recent messages, back to the latest")).j();
                            }
                            i = 0;
                        }
                        // This second bound check covers folderId 0, where the block above is
                        // skipped.
                        keywordFolderView.folderId = ((FolderItem) arrayList2.get(i >= arrayList2.size() ? 0 : i)).id;
                        keywordFolderView.fragment.scrollToMessage(keywordFolderView.folderId, 0, true, 0, true, 0);
                    }
                }
                // With no matches the banner is hidden (8 is GONE).
                if (arrayList2.isEmpty()) {
                    keywordFolderView.setVisibility(8);
                    return;
                }
                // The title names the match a jump would reach, wrapping to the first item the
                // same way.
                int iFindItemIndex2 = keywordFolderView.findItemIndex() + 1;
                String str = ((FolderItem) arrayList2.get(iFindItemIndex2 < arrayList2.size() ? iFindItemIndex2 : 0)).label;
                String strPick = LocaleText.pick(CacheKeyBuilder.build("跳到下一个「", str, "」"), "Next “" + str + "”");
                keywordFolderView.titleView.setText(strPick);
                keywordFolderView.setContentDescription(strPick);
                // Once the user has dismissed the banner, it stays hidden across reloads.
                if (keywordFolderView.expanded) {
                    return;
                }
                keywordFolderView.setVisibility(0);
                return;
            case 1:
                ReorderAdapter reorderAdapter = (ReorderAdapter) this.target;
                boolean z2 = this.flag;
                ReorderRow reorderRow = (ReorderRow) ((View) obj);
                reorderAdapter.owner.getClass();
                // A row is selected when RecyclerView.S of the row equals the adapter's position.
                // The checkbox animates only when flag is false.
                boolean z3 = RecyclerView.S(reorderRow) == reorderAdapter.position;
                reorderRow.selected = z3;
                if (!z2) {
                    reorderRow.animator.setChecked(z3, true);
                }
                reorderRow.invalidate();
                return;
            case 2:
                AccountFragment accountFragment2 = (AccountFragment) this.target;
                boolean z4 = this.flag;
                View view = (View) obj;
                if (view instanceof DialogCell) {
                    DialogCell dialogCell = (DialogCell) view;
                    // The cell changes only when its combined pinned/swipe state differs from flag
                    // and the fragment is editable, so an unchanged cell is not laid out again.
                    if ((dialogCell.pinnedView && dialogCell.allowSwipe) != z4 && accountFragment2.isEditable()) {
                        dialogCell.pinnedView = z4;
                        dialogCell.allowSwipe = accountFragment2.isEditable();
                        dialogCell.needsLayout = true;
                        dialogCell.forceLayout();
                        return;
                    }
                    return;
                }
                if (view instanceof ChatCell) {
                    ((ChatCell) view).selected = z4;
                    return;
                }
                return;
            case 3:
                ReorderController reorderController = (ReorderController) this.target;
                boolean z5 = this.flag;
                View view2 = (View) obj;
                reorderController.owner.getClass();
                int iS = RecyclerView.S(view2);
                if (view2 instanceof ReorderableCell) {
                    ReorderableCell reorderableCell = (ReorderableCell) view2;
                    boolean z6 = false;
                    // Reordering turns on only when flag is set and the delegate reports the page
                    // as selected. Otherwise it is switched off.
                    if (z5) {
                        ReorderDelegate reorderDelegate = reorderController.delegate;
                        if (reorderDelegate != null && ((TypedDelegate) reorderDelegate).isPageSelected(iS)) {
                            z6 = true;
                        }
                    }
                    reorderableCell.setReordering(z6);
                    return;
                }
                return;
            case 4:
                View view3 = (View) this.target;
                boolean z7 = this.flag;
                // Only a true result changes the check, setting it to the opposite of flag.
                if (((Boolean) obj).booleanValue()) {
                    ((CheckCell) view3).setChecked(!z7);
                    return;
                }
                return;
            case 5:
                PhotoPickerHost photoPickerHost = (PhotoPickerHost) this.target;
                boolean z8 = this.flag;
                Uri uri = (Uri) obj;
                BaseFragment actionBarFragment = photoPickerHost.fragment;
                // Skipped once the fragment is no longer attached to an activity.
                if (actionBarFragment.getParentActivity() != null) {
                    BulletinFactory.b0(actionBarFragment).withType(z8 ? AvatarType.VIDEO : AvatarType.PHOTO, null).show();
                    return;
                }
                return;
            case 6:
                WebBrowserFragment webBrowserFragment = (WebBrowserFragment) this.target;
                boolean z9 = this.flag;
                String str2 = (String) obj;
                AndroidUtilities.runOnUIThread(new WebUiRunnable(webBrowserFragment, str2, z9, 14));
                return;
            case 7:
                WebBrowser webBrowser = (WebBrowser) this.target;
                boolean z10 = this.flag;
                String str3 = (String) obj;
                webBrowser.getMessagesController().addWebBrowserException(str3, z10);
                webBrowser.activity.settings.refresh(true);
                return;
            case 8:
                SendCanceller sendCanceller = (SendCanceller) this.target;
                boolean z11 = this.flag;
                HashSet<MessageObject> hashSet = (HashSet) obj;
                sendCanceller.getClass();
                // Pending sends are cancelled only when flag is set. The set is copied into a list
                // for the helper.
                if (z11) {
                    SendMessagesHelper.getInstance(sendCanceller.account).cancelSendingMessage(new ArrayList<>(hashSet));
                    return;
                }
                return;
            case 9:
                ChatActivityView chatActivityView = (ChatActivityView) this.target;
                boolean z12 = this.flag;
                Uri uri2 = (Uri) obj;
                HostActivity hostActivity = chatActivityView.host;
                ReportOptions reportOptions = chatActivityView.options;
                new BulletinFactory(hostActivity, reportOptions).withType(z12 ? AvatarType.VIDEO : AvatarType.PHOTO, reportOptions).show();
                return;
            case 10:
                Utilities.Callback callback = (Utilities.Callback) this.target;
                boolean z13 = this.flag;
                Location location = (Location) obj;
                // Kind 10 gets weather for a location. No location, or no usable activity, reports
                // null to the callback.
                if (location == null) {
                    callback.run(null);
                    return;
                }
                Activity activity = LaunchActivity.instance;
                if (activity == null) {
                    activity = AndroidUtilities.findActivity(ApplicationLoader.applicationContext);
                }
                if (activity == null || activity.isFinishing()) {
                    callback.run(null);
                    return;
                }
                // The progress dialog exists only when flag is set, and it appears after 200 ms,
                // so quick or cached answers can finish before it shows.
                AlertDialog progressDialog = z13 ? new AlertDialog(activity, 3, new ThemeColors()) : null;
                if (z13) {
                    progressDialog.showDelayed(200L);
                }
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                WeatherResultCallback weatherResultCallback = new WeatherResultCallback(z13, progressDialog, callback, 4);
                Date date = new Date();
                Calendar calendar = Calendar.getInstance(DesugarTimeZone.getTimeZone("UTC"));
                calendar.setTime(date);
                // Hours since the epoch; the UTC calendar leaves the epoch millis unchanged.
                // Example key for 55.7558, 37.6173: "55756:37617at" followed by this number.
                long hours = calendar.getTimeInMillis() / 1000L / 60L / 60L;
                // 缓存键：坐标取千分之一度 + UTC 小时数
                String cacheKey = Math.round(latitude * 1000.0) + ":" + Math.round(longitude * 1000.0) + "at" + hours;
                StoryTextState cancelAction = null;
                // A hit on the same key answers from memory without any request.
                if (WeatherCache.lastResult != null && TextUtils.equals(WeatherCache.lastKey, cacheKey)) {
                    weatherResultCallback.run(WeatherCache.lastResult);
                } else {
                    // Shared so the cancel action sees whichever request id is current, either the
                    // username lookup or the weather query.
                    int[] requestIds = new int[1];
                    MessagesController messagesController = MessagesController.getInstance(UserConfig.selectedAccount);
                    ConnectionsManager connectionsManager = ConnectionsManager.getInstance(UserConfig.selectedAccount);
                    String weatherSearchUsername = messagesController.weatherSearchUsername;
                    TLRPC.User[] users = {messagesController.getUser(weatherSearchUsername)};
                    WeatherRequest weatherRequest = new WeatherRequest(messagesController, users, latitude, longitude, requestIds, connectionsManager, weatherResultCallback, cacheKey);
                    // When the weather bot user is not cached, it is resolved by username first,
                    // and the delegate then continues with weatherRequest.
                    if (users[0] == null) {
                        TLRPC.TL_contacts_resolveUsername resolveUsername = new TLRPC.TL_contacts_resolveUsername();
                        resolveUsername.username = weatherSearchUsername;
                        requestIds[0] = connectionsManager.sendRequest(resolveUsername, new MultiStepRequestDelegate(requestIds, messagesController, users, weatherRequest, weatherResultCallback, 14));
                    } else {
                        weatherRequest.run();
                    }
                    cancelAction = new StoryTextState(12, requestIds, connectionsManager);
                }
                // Cancel is hooked up only when a request was made and a dialog exists.
                if (z13 && cancelAction != null) {
                    progressDialog.setOnCancelListener(new CancelListener(cancelAction, 1));
                }
                return;
            default:
                ResultCallback resultCallback = (ResultCallback) this.target;
                boolean z14 = this.flag;
                // Default kind: obj says whether location is allowed, and false reports null.
                if (((Boolean) obj).booleanValue()) {
                    LocationManager locationManager = (LocationManager) ApplicationLoader.applicationContext.getSystemService("location");
                    List<String> providers = locationManager.getProviders(true);
                    Location lastKnownLocation = null;
                    // Providers are tried from last to first, and the first non-null last-known
                    // fix wins.
                    for (int size = providers.size() - 1; size >= 0 && (lastKnownLocation = locationManager.getLastKnownLocation(providers.get(size))) == null; size--) {
                    }
                    // With no fix and flag set, this asks GPS for live updates (1 ms, 0 m). That
                    // listener delivers the result later, so this path returns without calling
                    // back here.
                    if (lastKnownLocation == null && z14) {
                        if (locationManager.isProviderEnabled("gps")) {
                            try {
                                Utilities.Callback[] callbacks = {resultCallback};
                                // The array holds the listener itself, so LocationUpdateListener
                                // can reach its own instance.
                                LocationListener[] listeners = {null};
                                locationManager.requestLocationUpdates("gps", 1L, 0.0f, listeners[0] = new LocationUpdateListener(listeners, locationManager, callbacks));
                                return;
                            } catch (Exception e2) {
                                FileLog.e(e2);
                                resultCallback.run(null);
                                return;
                            }
                        }
                        // With GPS off, the user is offered a way to enable it, and the callback
                        // below still receives null.
                        Context context = LaunchActivity.instance;
                        if (context == null) {
                            context = ApplicationLoader.applicationContext;
                        }
                        if (context != null) {
                            try {
                                AlertDialog.Builder alertDialog$Builder = new AlertDialog.Builder(context);
                                alertDialog$Builder.setTopAnimation(R.raw.permission_request_location, 72, Theme.getColor(null, Theme.KEY_DIALOG_ICON, false), null);
                                alertDialog$Builder.a.S = LocaleController.getString(R.string.GpsDisabledAlertText);
                                alertDialog$Builder.setPositiveButton(LocaleController.getString(R.string.Enable), new EnableGpsClick(context, 0));
                                alertDialog$Builder.setNegativeButton(LocaleController.getString(R.string.Cancel), null);
                                alertDialog$Builder.show();
                            } catch (Exception e) {
                                FileLog.e(e);
                            }
                        }
                    }
                    // Reached with null after the GPS dialog, or when flag is clear and no fix was
                    // found.
                    resultCallback.run(lastKnownLocation);
                    return;
                }
                resultCallback.run(null);
                return;
        }
    }
}
