/*
 * A single class implements many unrelated callback interfaces and forwards each call to the
 * object held in target, casting it to whatever type that call needs. Methods shared by several
 * users switch on kind: 6 selects article block cells and any other value selects embed cells,
 * while 5 and 16 select the nearby-people screen and the writer panel. A caller must therefore
 * build each instance with a target whose runtime type matches the callbacks it will receive, or
 * the casts throw ClassCastException. The Context constructor instead builds one shared instance,
 * reached through getSharedInstance or getInstance, whose target is a stored-settings object read
 * at creation.
 */
package app.wrapper;

import app.callbacks.DelegateCallback;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.biometric.e0_2;
import androidx.fragment.app.b0_2;
import androidx.fragment.app.o_2;
import androidx.fragment.app.y_2;
import androidx.lifecycle.a0_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.article.ArticleBlockCell;
import app.article.ArticleBlockDelegate;
import app.article.ArticleBlockState;
import app.article.ArticleEditText;
import app.article.ArticleEditorFragment;
import app.article.ArticleEditorView;
import app.article.ArticleEmbedCell;
import app.article.ArticleEmbedDelegate;
import app.article.ArticleFormatting;
import app.article.ArticleItemView;
import app.article.ArticlePage;
import app.article.ArticlePopups;
import app.article.PageDelegate;
import app.article.PlayerOwner;
import app.article.ScrollTracker;

import app.ai2.AiWriterPanel;
import app.ai3.LuckgramAiError;
import app.ai3.AiErrorMessages;
import app.ai3.LuckgramFeaturesFragment;
import app.ai3.AiResultCallback;
import app.ai3.AiStreamListener;
import app.dispatch2.LinkManager;
import app.formatting.FormattingPopup;
import app.maps.MapDelegate;
import app.nearby.NearbyFragment;
import app.nearby.NearbyPerson;
import app.nearby.NearbyReminders;
import app.nearby.ProfileHelper;
import app.task.OutlineWidthProperty;
import app.task.OutlinedView;

import c9.l1_2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.internal.j0_2;
import com.google.android.gms.common.api.internal.s_2;
import com.google.android.gms.common.api.internal.x0_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import ia.n_2;

import j2.p_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import k4.m_2;
import k4.r_2;
import k4.v_2;
import k4.w_2;

import app.ui.callback.j1_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.Cells.ArticleCell;
import org.telegram.ui.Cells.ArticleSelectionHelper;
import org.telegram.ui.Cells.ArticleTextCell;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.MapPickerAlert;
import org.telegram.ui.Components.OptionsPopup;

import p2.d1_2;
import p2.e1_2;
import p2.q1_2;

import app.wrapper.b_2;

// Shared callback implementation; kind selects which target the callbacks act on.
public final class MultiDelegate implements a6.a_2, a0_2, androidx.activity.result.b_2, s_2, AiResultCallback, PlayerOwner, PageDelegate, l1_2, j1_2, AiStreamListener, n_2, d1_2, ga.n_2, OutlineWidthProperty, k.i_2, m4.c_2 {
    /**
     * Fixed at construction and read by the switch-based callbacks; any value without its own case
     * takes the default branch, so a new kind silently gets default behaviour.
     */
    public final int kind;
    /**
     * Untyped on purpose so one class can serve many owners; each method casts it, and the
     * int-only constructor leaves it null until a caller assigns it.
     */
    public Object target;
    /**
     * Lazily created by getSharedInstance and only touched inside static synchronized methods, so
     * all access is serialized on the class lock.
     */
    public static MultiDelegate instance;

    /**
     * Leaves target null; c() is the only method here that checks for that, the others dereference
     * it directly.
     */
    public MultiDelegate(int kind) {
        this.kind = kind;
    }

    /**
     * Builds the shared instance with kind 0 and target set to the storage from b_2.a, then looks
     * up the default account and, if one exists, the options stored under the key b_2.f builds
     * from a fixed prefix and that account.
     */
    public MultiDelegate(Context context) {
        this.kind = 0;
        b_2 storage = b_2.a(context);
        this.target = storage;
        storage.b();
        String account = storage.d("defaultGoogleSignInAccount");
        // TextUtils.isEmpty is true for both null and "", so a missing or blank account skips the
        // options lookup.
        if (!TextUtils.isEmpty(account)) {
            String options = storage.d(b_2.f("googleSignInOptions", account));
            if (options != null) {
                // A JSONException from reading stored options is caught and dropped, so malformed
                // stored data cannot stop the shared instance from being created.
                try {
                    GoogleSignInOptions.b(options);
                } catch (JSONException e) {
                }
            }
        }
    }

    public MultiDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public MultiDelegate(com.google.android.gms.common.api.j_2 api, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Uses kind 27 and stores a new i4.s_2 built around the EditText, not the EditText itself, so
     * casts on target must expect i4.s_2.
     */
    public MultiDelegate(EditText editText) {
        this.kind = 27;
        this.target = new i4.s_2(editText);
    }

    /**
     * Needs target to be the storage set by the Context constructor; it holds both this object's
     * monitor and the storage's ReentrantLock while clearing every stored entry.
     */
    public void O() {
        synchronized (this) {
            b_2 storage = (b_2) this.target;
            ReentrantLock lock = storage.a;
            lock.lock();
            try {
                storage.b.edit().clear().apply();
            } finally {
                // Unlocking in finally keeps the storage lock from staying held if the clear
                // throws.
                lock.unlock();
            }
        }
    }

    /**
     * Builds a Parcel and sends one binder transaction whose reply completes the given
     * TaskCompletionSource; kind 4 sends the target's string array, and any other kind sends the
     * target's request object.
     */
    @Override
    public void accept(Object client, Object result) {
        switch (this.kind) {
            case 4: {
                b6.u castClient = (b6.u) client;
                TaskCompletionSource source = (TaskCompletionSource) result;
                b6.s_2 callback = new b6.s_2(1, source);
                c8.a_2 service = (b6.i_2) castClient.u();
                String[] names = (String[]) this.target;
                Parcel parcel = service.N0();
                // The callback binder is written before the string array; the receiving side reads
                // fields in write order, so swapping these breaks the call.
                com.google.android.gms.internal.cast.u.d(parcel, callback);
                parcel.writeStringArray(names);
                // Transaction code 6 on this path; the default path below uses code 1 on its own
                // service type.
                service.S0(parcel, 6);
                return;
            }
            default: {
                e7.d_2 remoteClient = (e7.d_2) client;
                TaskCompletionSource source = (TaskCompletionSource) result;
                e7.a_2 callback = new e7.a_2(source);
                c8.a_2 service = (e7.j_2) remoteClient.u();
                s5.e_2 request = (s5.e_2) this.target;
                Parcel parcel = service.J0();
                int ignored = e7.g.a;
                // As above, the callback goes first and the request second, matching the read
                // order expected on the far side.
                parcel.writeStrongBinder(callback);
                e7.g.c(parcel, request);
                service.K0(parcel, 1);
                return;
            }
        }
    }

    /**
     * Compares the touch y with the anchor view's top on screen (location[1]); for an anchor at
     * 800, y 820 gives true and y 700 gives false. With no anchor the result stays false, so the
     * overlay is hidden.
     */
    @Override
    public boolean onScroll(float y) {
        ArticleEditorFragment fragment = (ArticleEditorFragment) this.target;
        boolean below = false;
        if (fragment.anchorView != null) {
            int[] location = new int[2];
            fragment.anchorView.getLocationOnScreen(location);
            below = y >= ((float) location[1]);
        }
        // The same flag that drives the overlay is returned, so the caller and the overlay always
        // agree.
        ArticleEditorFragment.setOverlayVisible(fragment, below, true);
        return below;
    }

    @Override
    public void d0() {
        // Only logs; it changes no state.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Kind 5 turns a nearby search response into the fragment's people list; any other kind logs
     * the raw response and a done line into the features log.
     */
    @Override
    public void onResult(Object result) {
        switch (this.kind) {
            case 5: {
                JSONObject response = (JSONObject) result;
                NearbyFragment nearbyFragment = (NearbyFragment) this.target;
                // Cleared first so the screen leaves its searching state even when the response
                // has no items.
                nearbyFragment.searching = false;
                // May be null; when present, it is used to drop the user's own entry, ignoring
                // letter case.
                String publicUsername = UserObject.getPublicUsername(nearbyFragment.getUserConfig().getCurrentUser());
                ArrayList list = new ArrayList();
                JSONArray items = response.optJSONArray("items");
                if (items != null) {
                    // At most 100 people are kept.
                    for (int i = 0; i < items.length() && list.size() < 100; i++) {
                        JSONObject item = items.optJSONObject(i);
                        if (item != null) {
                            NearbyPerson person = new NearbyPerson();
                            person.id = item.optString("id", "");
                            person.username = item.optString("username", "");
                            // optString defaults to "", so an item missing id or username fails
                            // here and is skipped without error.
                            if (!person.id.isEmpty() && !person.username.isEmpty() && (publicUsername == null || !person.username.equalsIgnoreCase(publicUsername))) {
                                // The display name falls back to the username both when the key is
                                // absent and when it is present but empty.
                                person.displayName = item.optString("display_name", person.username);
                                if (person.displayName.isEmpty()) {
                                    person.displayName = person.username;
                                }
                                person.bio = item.optString("bio", "");
                                // The isNull check stores JSON null as a Java null instead of as
                                // text.
                                person.avatarUrl = item.isNull("avatar_url") ? null : item.optString("avatar_url", null);
                                String avatarUrl = person.avatarUrl;
                                if (avatarUrl != null && !avatarUrl.startsWith("https://")) {
                                    person.avatarUrl = null;
                                }
                                // Normalizes the bucket against the first five DISTANCE_LABELS
                                // entries (the loop assumes at least five); an unknown or missing
                                // value becomes "far", and a match stores the label entry itself.
                                String bucket = item.optString("distance_bucket", "");
                                String distance = "far";
                                int index = 0;
                                while (true) {
                                    if (index >= 5) {
                                        break;
                                    }
                                    if (ProfileHelper.DISTANCE_LABELS[index].equals(bucket)) {
                                        distance = ProfileHelper.DISTANCE_LABELS[index];
                                        break;
                                    }
                                    index++;
                                }
                                person.distanceBucket = distance;
                                list.add(person);
                            }
                        }
                    }
                }
                // The old list is replaced whole, then rows are rebuilt from it.
                nearbyFragment.people = list;
                nearbyFragment.updateRows();
                return;
            }
            default: {
                JSONObject response = (JSONObject) result;
                LuckgramFeaturesFragment featuresFragment = (LuckgramFeaturesFragment) this.target;
                featuresFragment.appendLog("   ✓ " + response.toString());
                // Localize picks between the two strings given; the first line already holds the
                // full response JSON.
                featuresFragment.appendLog(AiErrorMessages.localize("完成", "Done"));
                return;
            }
        }
    }

    /**
     * Wraps the category list held in target in r_2, putting it in the Bundle under
     * "controlCategories" as well as passing it directly; a null list returns the shared r_2.c
     * instead of a new object.
     */
    public r_2 c() {
        if (((ArrayList) this.target) == null) {
            return r_2.c;
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("controlCategories", (ArrayList) this.target);
        return new r_2(bundle, (ArrayList) this.target);
    }

    @Override
    public float get() {
        // Reads the field directly, with no recomputation.
        return ((OutlinedView) this.target).outlineWidth;
    }

    /**
     * Kind 6 returns the block cell; every other kind returns the embed cell, so target must
     * match.
     */
    @Override
    public ArticleCell getCell() {
        switch (this.kind) {
            case 6:
                return (ArticleBlockCell) this.target;
            default:
                return (ArticleEmbedCell) this.target;
        }
    }

    /**
     * Null when the cell has no delegate yet; otherwise the helper comes from the delegate's page.
     */
    @Override
    public ArticleSelectionHelper getTextSelectionHelper() {
        switch (this.kind) {
            case 6: {
                ArticleBlockDelegate delegate = ((ArticleBlockCell) this.target).delegate;
                return delegate != null ? delegate.page.getTextSelectionHelper() : null;
            }
            default: {
                ArticleEmbedDelegate delegate = ((ArticleEmbedCell) this.target).delegate;
                return delegate != null ? delegate.page.getTextSelectionHelper() : null;
            }
        }
    }

    @Override
    public ArticleBlockState getBlock() {
        switch (this.kind) {
            case 6:
                return ((ArticleBlockCell) this.target).block;
            default:
                return ((ArticleEmbedCell) this.target).block;
        }
    }

    /**
     * True only when field d exists and its c() returns true; a null d counts as false instead of
     * throwing.
     */
    public boolean H() {
        x0_2 connection = ((j0_2) this.target).d;
        return connection != null && connection.c();
    }

    /**
     * Without a delegate nothing intercepts; otherwise the page decides.
     */
    @Override
    public boolean shouldIntercept() {
        switch (this.kind) {
            case 6: {
                ArticleBlockCell cell = (ArticleBlockCell) this.target;
                ArticleBlockDelegate delegate = cell.delegate;
                if (delegate != null) {
                    ArticleBlockState block = cell.block;
                    return delegate.page.shouldIntercept();
                }
                return false;
            }
            default: {
                ArticleEmbedCell cell = (ArticleEmbedCell) this.target;
                ArticleEmbedDelegate delegate = cell.delegate;
                if (delegate != null) {
                    ArticleBlockState block = cell.block;
                    return delegate.page.shouldIntercept();
                }
                return false;
            }
        }
    }

    /**
     * Lowers the pending counter G and proceeds only when it reaches zero or below; then it
     * gathers every child's groups into one array and notifies F with the owning object. With G at
     * 2, the first call just returns and the second does the work.
     */
    public void I() {
        j2.j_2 period = (j2.j_2) this.target;
        int pending = period.G - 1;
        int index = 0;
        period.G = pending;
        if (pending > 0) {
            return;
        }
        p_2[] periods = period.I;
        int length = periods.length;
        int total = 0;
        // The first pass only totals the sizes so the array can be made exactly once; g() is
        // called before each read of X here and in the second pass.
        while (index < length) {
            p_2 child = periods[index];
            child.g();
            total += child.X.a;
            index++;
        }
        w1.l1_2[] groups = new w1.l1_2[total];
        p_2[] children = period.I;
        int childCount = children.length;
        int position = 0;
        // Copies groups in child order, so children with 2 and 3 groups fill slots 0–1 and then
        // 2–4.
        for (int i = 0; i < childCount; i++) {
            p_2 child = children[i];
            child.g();
            int groupCount = child.X.a;
            for (int j = 0; j < groupCount; j++) {
                child.g();
                groups[position] = child.X.a(j);
                position++;
            }
        }
        // H is set before F is notified, so F sees the complete array.
        period.H = new q1_2(groups);
        period.F.u(period);
    }

    /**
     * When the pending controller y reports a non-null descriptor, builds a route for the pending
     * provider and, if it differs from d, hands it over with reason 3 and clears x and y.
     * Otherwise, a report from controller e refreshes d.
     */
    public void J(k4.p_2 controller, m_2 descriptor, Collection routes) {
        k4.e_2 router = (k4.e_2) this.target;
        if (controller == router.y && descriptor != null) {
            v_2 provider = router.x.a;
            String id = descriptor.d();
            String uniqueId = router.b(provider, id);
            w_2 route = new w_2(provider, id, uniqueId, false);
            route.i(descriptor);
            if (router.d != route) {
                router.h(router, route, router.y, 3, router.x, routes);
                // Pending fields are cleared only after the handover call, which still reads y and
                // x.
                router.x = null;
                router.y = null;
                return;
            }
            return;
        }
        // Also reached when y reports a null descriptor; without a descriptor only the route
        // collection is passed on.
        if (controller == router.e) {
            if (descriptor != null) {
                router.n(router.d, descriptor);
            }
            router.d.n(routes);
        }
    }

    @Override
    public void q(k.k_2 menu) {
        // Forwards only when a callback J is installed; otherwise the call does nothing.
        a6.j_2 callback = ((ActionMenuView) this.target).J;
        if (callback != null) {
            callback.q(menu);
        }
    }

    /**
     * Updates the changed flag only when an indicator exists, always runs updateState, then
     * debounces delayedUpdate: changes at 0 ms and 600 ms make it run once, at 1600 ms.
     */
    @Override
    public void onContentChanged() {
        ArticleEditorFragment fragment = (ArticleEditorFragment) this.target;
        if (fragment.changeIndicator != null) {
            boolean changed = fragment.editor.hasChanges();
            fragment.hasChanges = changed;
            fragment.changeIndicator.setActive(changed);
            fragment.changeIndicator.invalidate();
        }
        fragment.updateState();
        Runnable runnable = fragment.delayedUpdate;
        // Cancelling before reposting keeps at most one pending run of the runnable.
        AndroidUtilities.cancelRunOnUIThread(runnable);
        AndroidUtilities.runOnUIThread(runnable, 1000L);
    }

    /**
     * Maps the result code to its name (9 and unknown codes give ""), logs it, and stores the code
     * as the receiver's result code.
     */
    @Override
    public void m0(int code, Object data) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // For codes 6, 7 and 8, data is cast to Throwable and logged with the error, so those
        // codes need a Throwable or null; all others log at debug level and ignore data.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", message);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    /**
     * Returns true at the first provider whose o() reports true and false when there is no
     * listener or no provider does; iterating the CopyOnWriteArrayList uses a snapshot, so
     * providers added during the loop are not seen.
     */
    @Override
    public boolean o(k.k_2 menu, MenuItem item) {
        l.k_2 listener = ((ActionMenuView) this.target).O;
        if (listener != null) {
            fa.c_2 wrapper = (fa.c_2) listener;
            Toolbar toolbar = (Toolbar) wrapper.b;
            for (androidx.fragment.app.u provider : (CopyOnWriteArrayList<androidx.fragment.app.u>) toolbar.V.c) {
                if (provider.a.o()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void G(e1_2 loader) {
        j2.j_2 period = (j2.j_2) this.target;
        // Passes the owning object to F, not the loader it was given.
        period.F.G(period);
    }

    /**
     * Kind 5 handles nearby-search errors, kind 16 resets the writer panel, and any other kind
     * appends a failure line to the features log.
     */
    @Override
    public void onError2(LuckgramAiError error) {
        switch (this.kind) {
            case 5: {
                NearbyFragment nearbyFragment = (NearbyFragment) this.target;
                // Cleared on every error path so the screen never stays stuck in searching.
                nearbyFragment.searching = false;
                NearbyReminders.cancelOnUnlinked(error);
                // On "not_linked" the cached link is dropped; the first time this happens,
                // refreshing is set and the check runs again, and if it fails the same way while
                // refreshing is still true, nearby is disabled instead of retrying again.
                if ("not_linked".equals(error.code)) {
                    LinkManager.linked = null;
                    if (nearbyFragment.refreshing) {
                        nearbyFragment.nearbyEnabled = Boolean.FALSE;
                        nearbyFragment.updateRows();
                    } else {
                        nearbyFragment.refreshing = true;
                        nearbyFragment.checkIntroAndLoad();
                    }
                } else {
                    NearbyFragment.showError(nearbyFragment, error);
                    nearbyFragment.updateRows();
                }
                return;
            }
            case 16: {
                AiWriterPanel aiWriterPanel = (AiWriterPanel) this.target;
                // Clearing job and re-enabling the controls lets the user start a new request
                // after a failure.
                aiWriterPanel.job = null;
                ((TextView) aiWriterPanel.writeButton).setEnabled(true);
                aiWriterPanel.setControlsEnabled(true);
                // Denied consent hides the status line (GONE); any other error shows it (VISIBLE)
                // with the user-facing message.
                if ("consent_denied".equals(error.code)) {
                    ((TextView) aiWriterPanel.statusView).setVisibility(8);
                } else {
                    ((TextView) aiWriterPanel.statusView).setVisibility(0);
                    ((TextView) aiWriterPanel.statusView).setText(error.toUserMessage());
                }
                return;
            }
            default:
                ((LuckgramFeaturesFragment) this.target).appendLog("   ✗ " + error.code + " — " + error.toUserMessage());
                return;
        }
    }

    @Override
    public Object b(Object key, Object value) {
        // Only the value reaches apply; the key plays no part in the result.
        return ((b9.k_2) this.target).apply(value);
    }

    @Override
    public void setOutline(float width) {
        ((OutlinedView) this.target).setOutlineWidth(width);
    }

    @Override
    public void onStart() {
    }

    /**
     * Forwards only when the cell has a delegate; cells not yet attached ignore resume.
     */
    @Override
    public void onResume() {
        switch (this.kind) {
            case 6: {
                ArticleBlockCell cell = (ArticleBlockCell) this.target;
                ArticleBlockDelegate delegate = cell.delegate;
                if (delegate != null) {
                    ArticleBlockState block = cell.block;
                    ArticlePage.handleResume(delegate.page);
                }
                break;
            }
            default: {
                ArticleEmbedCell cell = (ArticleEmbedCell) this.target;
                ArticleEmbedDelegate delegate = cell.delegate;
                if (delegate != null) {
                    ArticleBlockState block = cell.block;
                    ArticlePage.handleResume(delegate.page);
                }
                break;
            }
        }
    }

    /**
     * Calls the constructor in target with no arguments; passing null for the varargs parameter
     * means an empty argument list.
     */
    @Override
    public Object Z1() {
        Constructor constructor = (Constructor) this.target;
        try {
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            // InstantiationException is wrapped as is, with the constructor described by la.c_2.b.
            throw new RuntimeException("Failed to invoke constructor '" + la.c_2.b(constructor) + "' with no args", e);
        } catch (InvocationTargetException e) {
            // Unwraps to getCause so the exception thrown inside the constructor is attached, not
            // the reflection wrapper.
            throw new RuntimeException("Failed to invoke constructor '" + la.c_2.b(constructor) + "' with no args", e.getCause());
        } catch (IllegalAccessException e) {
            t7.j0_2 accessFilter = la.c_2.a;
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
        }
    }

    @Override
    public void refreshView() {
        ArticleEditorFragment fragment = (ArticleEditorFragment) this.target;
        // Views are rebuilt before updateState runs, so the state update sees the current views.
        fragment.updateViews();
        fragment.updateState();
    }

    @Override
    public void p(Bitmap bitmap) {
        ((a6.m_2) this.target).e(bitmap, 3);
    }

    @Override
    public void onPageSelected(int position) {
    }

    /**
     * Refreshes the page's scroll tracker when one exists, then reports a content change through
     * the page's own pageDelegate.
     */
    @Override
    public void onDataChanged() {
        switch (this.kind) {
            case 6: {
                ArticleBlockCell cell = (ArticleBlockCell) this.target;
                ArticleBlockDelegate delegate = cell.delegate;
                if (delegate != null) {
                    ArticleBlockState block = cell.block;
                    ArticlePage page = delegate.page;
                    ScrollTracker tracker = page.scrollTracker;
                    if (tracker != null) {
                        tracker.update();
                    }
                    page.pageDelegate.onContentChanged();
                }
                break;
            }
            default: {
                ArticleEmbedCell cell = (ArticleEmbedCell) this.target;
                ArticleEmbedDelegate delegate = cell.delegate;
                if (delegate != null) {
                    ArticleBlockState block = cell.block;
                    ArticlePage page = delegate.page;
                    ScrollTracker tracker = page.scrollTracker;
                    if (tracker != null) {
                        tracker.update();
                    }
                    page.pageDelegate.onContentChanged();
                }
                break;
            }
        }
    }

    @Override
    public void setFlag(int value) {
        ((ArticleEditorFragment) this.target).applySetting(74, value);
    }

    /**
     * Each streamed update replaces the draft's whole text rather than appending to it, shows the
     * draft with its shortcut and action rows, and puts the cursor at the end.
     */
    @Override
    public void onDelta(String text) {
        AiWriterPanel aiWriterPanel = (AiWriterPanel) this.target;
        EditTextBoldCursor resultEdit = (EditTextBoldCursor) aiWriterPanel.draftField;
        resultEdit.setVisibility(0);
        ((LinearLayout) aiWriterPanel.shortcutRow).setVisibility(0);
        ((LinearLayout) aiWriterPanel.actionRow).setVisibility(0);
        resultEdit.setText(text);
        resultEdit.setSelection(resultEdit.length());
    }

    /**
     * Ends the job and restores the controls and hidden status; only non-blank text replaces the
     * draft, trimmed, so "  hi \n" becomes "hi" while null or blank text leaves the last streamed
     * draft in place.
     */
    @Override
    public void onDone(String text) {
        AiWriterPanel aiWriterPanel = (AiWriterPanel) this.target;
        aiWriterPanel.job = null;
        ((TextView) aiWriterPanel.writeButton).setEnabled(true);
        aiWriterPanel.setControlsEnabled(true);
        ((TextView) aiWriterPanel.statusView).setVisibility(8);
        if (text != null && !text.trim().isEmpty()) {
            String trimmed = text.trim();
            EditTextBoldCursor resultEdit = (EditTextBoldCursor) aiWriterPanel.draftField;
            resultEdit.setVisibility(0);
            ((LinearLayout) aiWriterPanel.shortcutRow).setVisibility(0);
            ((LinearLayout) aiWriterPanel.actionRow).setVisibility(0);
            resultEdit.setText(trimmed);
            resultEdit.setSelection(resultEdit.length());
        }
    }

    /**
     * The page updates its item first, then its delegate gets onStateChanged with true for the
     * same edit text.
     */
    @Override
    public void onItemUpdated(ArticleEditText articleEditText) {
        switch (this.kind) {
            case 6: {
                ArticleBlockDelegate delegate = ((ArticleBlockCell) this.target).delegate;
                if (delegate != null) {
                    ArticlePage page = delegate.page;
                    ArticlePage.updateItem(page, articleEditText);
                    page.pageDelegate.onStateChanged(articleEditText, true);
                }
                break;
            }
            default: {
                ArticleEmbedDelegate delegate = ((ArticleEmbedCell) this.target).delegate;
                if (delegate != null) {
                    ArticlePage page = delegate.page;
                    ArticlePage.updateItem(page, articleEditText);
                    page.pageDelegate.onStateChanged(articleEditText, true);
                }
                break;
            }
        }
    }

    /**
     * Chooses mode 1 only when a focused cell is editing and the editor is editable, and mode 0
     * otherwise; buttons and toolbar follow the new mode.
     */
    @Override
    public void refreshLayout() {
        ArticleEditorFragment fragment = (ArticleEditorFragment) this.target;
        ArticleTextCell focusedCell = fragment.editor.focusedCell;
        fragment.setMode((focusedCell != null && focusedCell.isEditing() && fragment.editor.isEditable()) ? 1 : 0, true);
        fragment.updateButtons();
        fragment.updateToolbar();
    }

    /**
     * Saves the current mode before switching to mode 2, so restoreTab can return to it.
     */
    @Override
    public void onResetSearch() {
        ArticleEditorFragment fragment = (ArticleEditorFragment) this.target;
        fragment.savedMode = fragment.currentMode;
        ArticleEditorFragment.setOverlayVisible(fragment, false, false);
        fragment.setMode(2, true);
    }

    @Override
    public void j(Object result) {
        Map grants = (Map) result;
        b0_2 manager = (b0_2) this.target;
        String[] permissions = (String[]) grants.keySet().toArray(new String[0]);
        ArrayList values = new ArrayList(grants.values());
        int[] results = new int[values.size()];
        for (int i = 0; i < values.size(); i++) {
            results[i] = ((Boolean) values.get(i)).booleanValue() ? 0 : -1;
        }
        y_2 request = (y_2) manager.C.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String who = request.a;
        o_2 fragment = manager.c.h(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
        } else {
            fragment.onRequestPermissionsResult(request.b, permissions, results);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        switch (this.kind) {
            case 6: {
                ArticleBlockCell cell = (ArticleBlockCell) this.target;
                ArticleBlockDelegate delegate = cell.delegate;
                if (delegate != null) {
                    ArticleBlockState block = cell.block;
                    ScrollTracker tracker = delegate.page.scrollTracker;
                    if (tracker != null) {
                        tracker.onScrolled(dx, dy);
                        break;
                    }
                }
                break;
            }
            default: {
                ArticleEmbedCell cell = (ArticleEmbedCell) this.target;
                ArticleEmbedDelegate delegate = cell.delegate;
                if (delegate != null) {
                    ArticleBlockState block = cell.block;
                    ScrollTracker tracker = delegate.page.scrollTracker;
                    if (tracker != null) {
                        tracker.onScrolled(dx, dy);
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Hides the overlay and restores the saved mode; a saved 2 becomes 0, so restoring never lands
     * back in mode 2.
     */
    @Override
    public void restoreTab() {
        ArticleEditorFragment fragment = (ArticleEditorFragment) this.target;
        ArticleEditorFragment.setOverlayVisible(fragment, false, true);
        int mode = fragment.savedMode;
        if (mode == 2) {
            mode = 0;
        }
        fragment.setMode(mode, true);
    }

    /**
     * Keeps the popup in activePopup so the fragment holds a reference to the one on screen.
     */
    @Override
    public void showPopup(ArticleEditorView articleEditorView, View view) {
        ArticleEditorFragment fragment = (ArticleEditorFragment) this.target;
        OptionsPopup options = OptionsPopup.create(fragment, view);
        options.compact = true;
        fragment.activePopup = ArticlePopups.showEditorOptions(options, fragment, fragment.getParentActivity(), fragment.getResourceProvider(), articleEditorView, false);
    }

    /**
     * The formatting popup is created once and reused; later calls only show it with new
     * formatting and text.
     */
    @Override
    public void showDialog(ArticleFormatting articleFormatting, String text) {
        ArticleEditorFragment fragment = (ArticleEditorFragment) this.target;
        if (fragment.formattingPopup == null) {
            fragment.formattingPopup = new FormattingPopup(new DelegateCallback(this, 7), fragment.getResourceProvider());
        }
        fragment.formattingPopup.show(articleFormatting, text);
    }

    /**
     * Shows the text if the view exists, then restarts the delayed y0 runnable so it runs 2000 ms
     * after the latest text; rapid updates push it back each time.
     */
    @Override
    public void S(Object value) {
        CharSequence text = (CharSequence) value;
        e0_2 fragment = (e0_2) this.target;
        Handler handler = fragment.x0;
        a6.i_2 resetRunnable = fragment.y0;
        // Removing first prevents several copies from being queued.
        handler.removeCallbacks(resetRunnable);
        TextView textView = fragment.D0;
        if (textView != null) {
            textView.setText(text);
        }
        handler.postDelayed(resetRunnable, 2000L);
    }

    /**
     * Like showPopup but for a single item; the popup is kept in activePopup.
     */
    @Override
    public void showDialogView(ArticleItemView itemView, View view) {
        ArticleEditorFragment fragment = (ArticleEditorFragment) this.target;
        OptionsPopup options = OptionsPopup.create(fragment, view);
        options.compact = true;
        fragment.getParentActivity();
        fragment.getResourceProvider();
        fragment.activePopup = ArticlePopups.showItemOptions(options, fragment, itemView, false);
    }

    @Override
    public OptionsPopup createCell(View view) {
        return OptionsPopup.create((ArticleEditorFragment) this.target, view);
    }

    /**
     * Returns the shared ga.k_2.a value for null; otherwise serializes src with its runtime class,
     * not a declared type, into a tree taken from the writer.
     */
    public ga.i_2 L(Object src) {
        ga.g gson = ((ja.a0_2) this.target).b;
        if (src == null) {
            return ga.k_2.a;
        }
        Class type = src.getClass();
        ja.n_2 writer = new ja.n_2();
        gson.f(src, type, writer);
        return writer.u();
    }

    /**
     * Only a non-empty query reaches the page; null or empty input does nothing, so this path
     * never clears a query.
     */
    @Override
    public void setQuery(CharSequence query) {
        switch (this.kind) {
            case 6: {
                ArticleBlockDelegate delegate = ((ArticleBlockCell) this.target).delegate;
                if (delegate != null && query != null && query.length() > 0) {
                    delegate.page.applyQuery(query.toString());
                    return;
                }
                return;
            }
            default: {
                ArticleEmbedDelegate delegate = ((ArticleEmbedCell) this.target).delegate;
                if (delegate != null && query != null && query.length() > 0) {
                    delegate.page.applyQuery(query.toString());
                    return;
                }
                return;
            }
        }
    }

    /**
     * Acts only on a map block when maps are installed; it opens a picker with the bottom view
     * hidden (GONE) and an onPicked callback that gets the fragment, block and alert.
     */
    @Override
    public void showMap(ArticleBlockState articleBlockState) {
        ArticleEditorFragment fragment = (ArticleEditorFragment) this.target;
        if (articleBlockState != null && articleBlockState.pageBlock instanceof TL_iv.pageBlockMap && AndroidUtilities.isMapsInstalled(fragment)) {
            MapPickerAlert alert = new MapPickerAlert(fragment.getParentActivity(), fragment, false, false, false, fragment.getResourceProvider());
            alert.mapDelegate = new MapDelegate(3, false);
            alert.pickerMode = true;
            alert.bottomView.setVisibility(8);
            alert.onPicked = new androidx.car.app.utils.a_2(fragment, articleBlockState, alert, 4);
            // prepare runs before show so the picker is set up before it appears.
            alert.prepare();
            alert.show();
        }
    }

    @Override
    public void onStateChanged(ArticleEditText articleEditText, boolean changed) {
    }

    /**
     * The first caller's context builds the instance; later contexts are ignored, and the class
     * lock keeps two threads from each building one.
     */
    public static synchronized MultiDelegate getSharedInstance(Context context) {
        MultiDelegate multiDelegate;
        multiDelegate = instance;
        if (multiDelegate == null) {
            multiDelegate = new MultiDelegate(context);
            instance = multiDelegate;
        }
        return multiDelegate;
    }

    /**
     * Passing the application context keeps the long-lived shared instance from holding an
     * activity.
     */
    public static synchronized MultiDelegate getInstance(Context context) {
        return getSharedInstance(context.getApplicationContext());
    }

    /**
     * Asks the page to refresh this cell's block; cells without a delegate are skipped.
     */
    @Override
    public void onRefresh() {
        switch (this.kind) {
            case 6: {
                ArticleBlockCell cell = (ArticleBlockCell) this.target;
                ArticleBlockDelegate delegate = cell.delegate;
                if (delegate != null) {
                    ArticleBlockState block = cell.block;
                    ArticlePage.refreshBlock(delegate.page, block);
                    break;
                }
                break;
            }
            default: {
                ArticleEmbedCell cell = (ArticleEmbedCell) this.target;
                ArticleEmbedDelegate delegate = cell.delegate;
                if (delegate != null) {
                    ArticleBlockState block = cell.block;
                    ArticlePage.refreshBlock(delegate.page, block);
                    break;
                }
                break;
            }
        }
    }
}
