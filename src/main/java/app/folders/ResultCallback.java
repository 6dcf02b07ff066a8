/*
 * Bundles many unrelated result callbacks into one class: kind chooses the branch, target is the
 * object acted on and flag is a per-kind switch. Kind 0 refreshes a keyword banner and may jump to
 * the next match. Kinds 1 to 4 update list cells and checks. Kinds 5 to 9 show bulletins, open or
 * except web pages and cancel sends. Kind 10 turns a location into a cached or fresh weather
 * lookup, and the default kind finds a location and passes it on to another ResultCallback.
 */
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

public final class ResultCallback implements Utilities.Callback {
    /**
     * The object acted on; its type depends on kind and each branch casts it, so a mismatch throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;
    /**
     * Its meaning depends on kind: for example, jumping to the next match in kind 0, showing
     * progress in kind 10, or trying GPS in the default kind.
     */
    public final boolean flag;

    public ResultCallback(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override // org.telegram.messenger.Utilities.Callback
    public final void run(Object result) {
        switch (this.kind) {
            case 0:
                KeywordFolderView keywordFolderView = (KeywordFolderView) this.target;
                // Kind 0: result is the fresh match list for the keyword banner, and flag means the
                // user asked to jump to the next match.
                ArrayList matches = (ArrayList) result;
                AccountFragment accountFragment = keywordFolderView.fragment;
                // Loading ends here, and the list is replaced with the new matches rather than
                // merged with them.
                keywordFolderView.loading = false;
                ArrayList items = keywordFolderView.items;
                items.clear();
                items.addAll(matches);
                if (this.flag) {
                    if (items.isEmpty()) {
                        BulletinFactory.b0(accountFragment).t(LocaleText.pick("最近的消息里没有找到关键词", "No keyword found in recent messages"), null).j();
                    } else {
                        // Index after the current item. Example: with 3 matches and the current
                        // one at index 2, next = 3 is past the end, so a notice is shown and it
                        // wraps to 0. With no current item (index -1), it starts at 0.
                        int current = keywordFolderView.findItemIndex();
                        int next = current + 1;
                        // Wrapping to the first match applies only when folderId is already set,
                        // and the notice appears only when the end was passed, not when no item is
                        // current.
                        if (keywordFolderView.folderId != 0 && (current < 0 || next >= items.size())) {
                            if (next >= items.size()) {
                                BulletinFactory.b0(accountFragment).R(R.raw.info, 36, LocaleText.pick("最近的消息里没有更多匹配，已回到最新一条", "No more matches in recent messages, back to the latest")).j();
                            }
                            next = 0;
                        }
                        // The ternary keeps the index in range when folderId is 0 and next runs
                        // past the end.
                        keywordFolderView.folderId = ((FolderItem) items.get(next >= items.size() ? 0 : next)).id;
                        keywordFolderView.fragment.scrollToMessage(keywordFolderView.folderId, 0, true, 0, true, 0);
                    }
                }
                // With no matches the banner hides, whether or not a jump was asked for.
                if (items.isEmpty()) {
                    keywordFolderView.setVisibility(8);
                    return;
                }
                // The title names the match after the current one and wraps to index 0. Example:
                // with matches labeled A, B and C and B current, it shows Next “C”.
                int nextIndex = keywordFolderView.findItemIndex() + 1;
                String keyword = ((FolderItem) items.get(nextIndex < items.size() ? nextIndex : 0)).label;
                String title = LocaleText.pick(CacheKeyBuilder.build("跳到下一个「", keyword, "」"), "Next “" + keyword + "”");
                keywordFolderView.titleView.setText(title);
                keywordFolderView.setContentDescription(title);
                // A banner the user dismissed, with expanded set by ClickListener kind 0, stays
                // hidden; otherwise it becomes visible.
                if (keywordFolderView.expanded) {
                    return;
                }
                keywordFolderView.setVisibility(0);
                return;
            case 1:
                ReorderAdapter reorderAdapter = (ReorderAdapter) this.target;
                ReorderRow reorderRow = (ReorderRow) ((View) result);
                reorderAdapter.owner.getClass();
                // A row counts as selected when its adapter position equals the position stored in
                // the adapter.
                boolean selected = RecyclerView.S(reorderRow) == reorderAdapter.position;
                reorderRow.selected = selected;
                // With flag true the checkbox animation is skipped, and only the field and the
                // redraw change.
                if (!this.flag) {
                    reorderRow.animator.setChecked(selected, true);
                }
                reorderRow.invalidate();
                return;
            case 2:
                AccountFragment fragment = (AccountFragment) this.target;
                View view = (View) result;
                if (view instanceof DialogCell) {
                    DialogCell dialogCell = (DialogCell) view;
                    // The cell changes only when its combined pinnedView and allowSwipe state
                    // differs from flag and the fragment is editable. ChatCell views simply take
                    // flag as selected, and other views are ignored.
                    if ((dialogCell.pinnedView && dialogCell.allowSwipe) != this.flag && fragment.isEditable()) {
                        dialogCell.pinnedView = this.flag;
                        dialogCell.allowSwipe = fragment.isEditable();
                        dialogCell.needsLayout = true;
                        // forceLayout marks the view for a new layout pass with the changed state.
                        dialogCell.forceLayout();
                        return;
                    }
                    return;
                }
                if (view instanceof ChatCell) {
                    ((ChatCell) view).selected = this.flag;
                    return;
                }
                return;
            case 3:
                ReorderController reorderController = (ReorderController) this.target;
                View cellView = (View) result;
                reorderController.owner.getClass();
                int position = RecyclerView.S(cellView);
                if (cellView instanceof ReorderableCell) {
                    ReorderableCell reorderableCell = (ReorderableCell) cellView;
                    boolean reordering = false;
                    // Reordering is enabled only when flag is true and the delegate, cast to
                    // TypedDelegate, reports the cell's position as selected; a missing delegate
                    // disables it.
                    if (this.flag) {
                        ReorderDelegate reorderDelegate = reorderController.delegate;
                        if (reorderDelegate != null && ((TypedDelegate) reorderDelegate).isPageSelected(position)) {
                            reordering = true;
                        }
                    }
                    reorderableCell.setReordering(reordering);
                    return;
                }
                return;
            case 4:
                View checkView = (View) this.target;
                // Only a true result changes the check, setting it to the opposite of flag; false
                // leaves the cell as it is.
                if (((Boolean) result).booleanValue()) {
                    ((CheckCell) checkView).setChecked(!this.flag);
                    return;
                }
                return;
            case 5:
                PhotoPickerHost photoPickerHost = (PhotoPickerHost) this.target;
                Uri uri = (Uri) result;
                BaseFragment actionBarFragment = photoPickerHost.fragment;
                // The bulletin is skipped once the fragment has lost its activity; flag picks the
                // video or photo type.
                if (actionBarFragment.getParentActivity() != null) {
                    BulletinFactory.b0(actionBarFragment).withType(this.flag ? AvatarType.VIDEO : AvatarType.PHOTO, null).show();
                    return;
                }
                return;
            case 6:
                WebBrowserFragment webBrowserFragment = (WebBrowserFragment) this.target;
                String url = (String) result;
                // The URL and flag are handed on in a WebUiRunnable posted to the UI thread.
                AndroidUtilities.runOnUIThread(new WebUiRunnable(webBrowserFragment, url, this.flag, 14));
                return;
            case 7:
                WebBrowser webBrowser = (WebBrowser) this.target;
                String host = (String) result;
                // flag is passed with the host to addWebBrowserException, and the settings screen
                // is refreshed afterwards.
                webBrowser.getMessagesController().addWebBrowserException(host, this.flag);
                webBrowser.activity.settings.refresh(true);
                return;
            case 8:
                SendCanceller sendCanceller = (SendCanceller) this.target;
                HashSet<MessageObject> messages = (HashSet) result;
                sendCanceller.getClass();
                // Sends are cancelled only when flag is true; the set is copied into a new list
                // for cancelSendingMessage.
                if (this.flag) {
                    SendMessagesHelper.getInstance(sendCanceller.account).cancelSendingMessage(new ArrayList<>(messages));
                    return;
                }
                return;
            case 9:
                ChatActivityView chatActivityView = (ChatActivityView) this.target;
                Uri uri2 = (Uri) result;
                HostActivity hostActivity = chatActivityView.host;
                ReportOptions reportOptions = chatActivityView.options;
                // A new BulletinFactory is built from the host and the report options, with flag
                // choosing video or photo.
                new BulletinFactory(hostActivity, reportOptions).withType(this.flag ? AvatarType.VIDEO : AvatarType.PHOTO, reportOptions).show();
                return;
            case 10:
                Utilities.Callback callback = (Utilities.Callback) this.target;
                boolean showProgress = this.flag;
                Location location = (Location) result;
                // A null location, or no live activity to show progress on, reports null to the
                // callback at once.
                if (location == null) {
                    callback.run(null);
                    return;
                }
                // LaunchActivity.instance is preferred, and the activity found from the
                // application context is the fallback.
                Activity activity = LaunchActivity.instance;
                if (activity == null) {
                    activity = AndroidUtilities.findActivity(ApplicationLoader.applicationContext);
                }
                if (activity == null || activity.isFinishing()) {
                    callback.run(null);
                    return;
                }
                // The progress dialog exists only when flag asks for it and is null otherwise, so
                // its later uses here are guarded by showProgress.
                AlertDialog progressDialog = showProgress ? new AlertDialog(activity, 3, new ThemeColors()) : null;
                if (showProgress) {
                    progressDialog.showDelayed(200L);
                }
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                WeatherResultCallback weatherResultCallback = new WeatherResultCallback(showProgress, progressDialog, callback, 4);
                Date date = new Date();
                Calendar calendar = Calendar.getInstance(DesugarTimeZone.getTimeZone("UTC"));
                calendar.setTime(date);
                // Whole hours since the epoch. A Calendar in UTC returns the same millisecond
                // count, so the zone does not change this value. Example: 7,200,000 ms gives 2.
                long hours = calendar.getTimeInMillis() / 1000L / 60L / 60L;
                // 缓存键：坐标取千分之一度 + UTC 小时数
                String cacheKey = Math.round(latitude * 1000.0) + ":" + Math.round(longitude * 1000.0) + "at" + hours;
                StoryTextState cancelAction = null;
                // A match on the single cached key answers at once with the stored result and
                // leaves cancelAction null, so no cancel listener is added.
                if (WeatherCache.lastResult != null && TextUtils.equals(WeatherCache.lastKey, cacheKey)) {
                    weatherResultCallback.run(WeatherCache.lastResult);
                } else {
                    // One-element arrays are shared with WeatherRequest and the request delegate,
                    // so both work on the same request id and user slot.
                    int[] requestIds = new int[1];
                    MessagesController messagesController = MessagesController.getInstance(UserConfig.selectedAccount);
                    ConnectionsManager connectionsManager = ConnectionsManager.getInstance(UserConfig.selectedAccount);
                    String weatherSearchUsername = messagesController.weatherSearchUsername;
                    TLRPC.User[] users = {messagesController.getUser(weatherSearchUsername)};
                    WeatherRequest weatherRequest = new WeatherRequest(messagesController, users, latitude, longitude, requestIds, connectionsManager, weatherResultCallback, cacheKey);
                    // When the user named by weatherSearchUsername is not known locally, the
                    // username is resolved first and the delegate is given the WeatherRequest
                    // along with the shared arrays; otherwise the request runs at once.
                    if (users[0] == null) {
                        TLRPC.TL_contacts_resolveUsername resolveUsername = new TLRPC.TL_contacts_resolveUsername();
                        resolveUsername.username = weatherSearchUsername;
                        requestIds[0] = connectionsManager.sendRequest(resolveUsername, new MultiStepRequestDelegate(requestIds, messagesController, users, weatherRequest, weatherResultCallback, 14));
                    } else {
                        weatherRequest.run();
                    }
                    // The cancel action gets the same requestIds array, so it sees whichever
                    // request id was last stored there.
                    cancelAction = new StoryTextState(12, requestIds, connectionsManager);
                }
                // Cancelling the progress dialog is wired to that action through CancelListener
                // kind 1.
                if (showProgress && cancelAction != null) {
                    progressDialog.setOnCancelListener(new CancelListener(cancelAction, 1));
                }
                return;
            default:
                ResultCallback resultCallback = (ResultCallback) this.target;
                // Default kind: result says whether location is allowed, and false reports null.
                if (((Boolean) result).booleanValue()) {
                    LocationManager locationManager = (LocationManager) ApplicationLoader.applicationContext.getSystemService("location");
                    List<String> providers = locationManager.getProviders(true);
                    Location lastKnownLocation = null;
                    // Providers are tried from last to first, and the loop stops at the first
                    // non-null last known location.
                    for (int index = providers.size() - 1; index >= 0 && (lastKnownLocation = locationManager.getLastKnownLocation(providers.get(index))) == null; index--) {
                    }
                    // Only when nothing was found and flag is set does it try GPS. With GPS on, it
                    // subscribes to updates with a 1 ms minimum interval and no minimum distance,
                    // then returns after handing resultCallback to LocationUpdateListener.
                    if (lastKnownLocation == null && this.flag) {
                        if (locationManager.isProviderEnabled("gps")) {
                            try {
                                Utilities.Callback[] callbacks = {resultCallback};
                                LocationListener[] listeners = {null};
                                // The listener is placed in the one-element array before
                                // registration, so that array holds the registered listener.
                                locationManager.requestLocationUpdates("gps", 1L, 0.0f, listeners[0] = new LocationUpdateListener(listeners, locationManager, callbacks));
                                return;
                            } catch (Exception e2) {
                                FileLog.e(e2);
                                resultCallback.run(null);
                                return;
                            }
                        }
                        // With GPS off, a dialog offering to enable it is shown on the launch
                        // activity or the application context, and null is still reported below.
                        Context context = LaunchActivity.instance;
                        if (context == null) {
                            context = ApplicationLoader.applicationContext;
                        }
                        if (context != null) {
                            try {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTopAnimation(R.raw.permission_request_location, 72, Theme.getColor(null, Theme.KEY_DIALOG_ICON, false), null);
                                builder.a.S = LocaleController.getString(R.string.GpsDisabledAlertText);
                                builder.setPositiveButton(LocaleController.getString(R.string.Enable), new EnableGpsClick(context, 0));
                                builder.setNegativeButton(LocaleController.getString(R.string.Cancel), null);
                                builder.show();
                            } catch (Exception e) {
                                FileLog.e(e);
                            }
                        }
                    }
                    // Reached with the location that was found, or with null after the GPS dialog
                    // or when flag was false.
                    resultCallback.run(lastKnownLocation);
                    return;
                }
                resultCallback.run(null);
                return;
        }
    }
}
