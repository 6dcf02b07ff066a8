/*
 * Implements many unrelated callback interfaces in one class, where each callback casts the stored
 * target to the type it needs and either reads from it, updates it or forwards the event. Both
 * fields are final and set once by a constructor, so one instance serves a single owner, and
 * calling a method meant for a different target type fails with a ClassCastException. The kind
 * field picks a branch only in accept, toString, onResult, onError2 and the one-argument
 * constructor. Audio-style callbacks read a Handler from the target's dispatcher and post a
 * runnable to it, and the scope methods near the end share the ArrayDeque made by the one-argument
 * constructor.
 */
package app.adapter;

import app.callbacks.AccountRemoveClickListener;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.biometric.c0_2;
import androidx.biometric.e0_2;
import androidx.fragment.app.o_2;
import androidx.fragment.app.u;
import androidx.lifecycle.a0_2;

import app.article.ArticleBlockCallback;
import app.article.ArticleBlockState;
import app.article.ArticleBlockView;
import app.article.ArticleEditText;
import app.article.ArticleEditorView;
import app.article.AudioBlockView;
import app.article.ChatTarget;
import app.article.EditorBlockCallback;
import app.article.PlayerOwner;
import app.article.SelectionToolbar;
import app.article.TokenEditText;

import app.ai3.LuckgramAiError;
import app.ai3.AiResultCallback;
import app.ai3.LuckgramSettings;

import app.colorpicker.Brush;
import app.colorpicker.ColorPickerHost;
import app.colorpicker.ColorPickerRunnable;
import app.colorpicker.ColorPickerView;
import app.colorpicker.PaintSettings;
import app.dispatch2.ProtocolParser;
import app.folders.RunnableDispatcher;
import app.listeners.UpdateListener;
import app.nearby.NearbyFragment;
import app.nearby.NearbyReminders;
import app.nearby.ProfileHelper;
import app.pro.ProStatus;
import app.pro.ProStatusCache;
import app.task.BrushSettingsPanel;
import app.task.FloatAccessor;
import app.wrap.BitmapCallback;

import c9.l1_2;

import com.google.android.gms.common.api.internal.g0_2;
import com.google.android.gms.common.api.internal.k0_2;
import com.google.android.gms.common.api.internal.m0_2;
import com.google.android.gms.common.api.internal.s_2;
import com.google.android.gms.common.api.internal.v0_2;
import com.google.android.gms.common.api.internal.x_2;
import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.luckgram.messenger.R;

import f.r_2;

import f2.q_2;
import f2.t_2;
import f2.x0_2;
import f2.z0_2;
import f2.z_2;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

import k.d0_2;
import k.w_2;

import app.ui.callback.h_2;
import app.ui.callback.t3;

import org.json.JSONArray;
import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.MessageObject;
import org.telegram.ui.Cells.SelectableView;
import org.telegram.ui.Cells.TextSelectionHelper;
import org.telegram.ui.Components.BlockActionDelegate;
import org.telegram.ui.Components.SeekListener;
import org.telegram.ui.EditorPopup;

import q0.b0_2;
import q0.i0_2;
import q0.k1_2;

// Shared implementation of many small callbacks: target is the object each callback works on,
// kind selects the behaviour where one method serves several owners.
public final class ObjectAdapter implements KeywordFolder, UpdateListener, a0_2, AiResultCallback, SeekListener, BlockActionDelegate, PlayerOwner, b9.k_2, k0_2, v0_2, s_2, q0.n_2, z_2, ia.n_2, FloatAccessor, w_2, k.i_2, BitmapCallback {
  /**
   * Selects behaviour where one method serves several owners: 13 picks the credential branch in
   * accept, 26 the metadata format in toString, and 6 the nearby branch in onResult and onError2;
   * any other value falls through to the default branch.
   */
  public final int kind;
  /**
   * Cast afresh in every method, so its runtime type must match whatever the called method
   * expects; nothing checks it up front.
   */
  public final Object target;

  /**
   * Stores both values unchecked, so a null target only fails later, when a method dereferences
   * it.
   */
  public ObjectAdapter(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void accept(Object arg0, Object arg1) {
    // Both branches build a Parcel and hand it to the service taken from the client; the write
    // order (token, callback binder, then payloads) fixes the order in which the receiving side
    // reads them.
    switch (kind) {
      case 13 -> {
        TaskCompletionSource source = (TaskCompletionSource) arg1;
        GetCredentialRequest request = (GetCredentialRequest) target;
        i6.g client = (d7.e_2) arg0;
        // The callback wraps the TaskCompletionSource, so the caller's task is completed through
        // this binder rather than by a return value.
        d7.f_2 callback = new d7.f_2(1, source);
        d7.d_2 service = (d7.d_2) client.u();
        com.google.android.gms.common.api.h_2 options = new com.google.android.gms.common.api.h_2(-1, -1, 0, true);
        com.google.android.gms.common.api.g requestOptions = new com.google.android.gms.common.api.g(options);
        d7.b_2 proxy = (d7.b_2) service;
        Parcel parcel = Parcel.obtain();
        // The interface token goes first so the receiving binder can check that the transaction
        // targets this interface.
        parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
        parcel.writeStrongBinder(callback);
        n7.a_2.b(parcel, request);
        n7.a_2.b(parcel, requestOptions);
        // Transaction code 1 carries the request and its options.
        proxy.F0(parcel, 1);
      }
      default -> {
        e7.c_2 api = (e7.c_2) target;
        i6.g client = (e7.d_2) arg0;
        TaskCompletionSource source = (TaskCompletionSource) arg1;
        // The key written after the binder comes from the target's field k; the transaction is
        // sent with code 2.
        e7.b_2 callback = new e7.b_2(source);
        c8.a_2 service = (e7.j_2) client.u();
        String key = api.k;
        Parcel parcel = service.J0();
        parcel.writeStrongBinder(callback);
        parcel.writeString(key);
        service.K0(parcel, 2);
      }
    }
  }

  // Pads the bitmap vertically to a 16:9 frame before handing it on.
  @Override
  public void onBitmapLoaded(Bitmap bitmap) {
    // Stays null for a null input, so setBitmap still runs and receives null with 0.
    Bitmap padded = null;
    if (bitmap != null) {
      int width = bitmap.getWidth();
      float widthF = width;
      int height = bitmap.getHeight();
      // Adding 0.5 before the int cast rounds to nearest: width 1600 gives 1600*9/16 = 900
      // exactly, while width 1000 gives 562.5 + 0.5, so 563.
      int targetHeight = (int) (widthF * 9.0F / 16.0F + 0.5F);
      // Centres the source vertically: 1600x800 gives top (900-800)/2 = 50 and a destination of
      // 0,50 to 1600,850; a taller 1600x1000 image gives top -50, so equal strips are cut from top
      // and bottom.
      float top = (targetHeight - height) / 2.0F;
      RectF destination = new RectF(0.0F, top, widthF, height + top);
      Bitmap.Config config = bitmap.getConfig();
      // Bitmap.getConfig can return null, and createBitmap needs a config, so ARGB_8888 is the
      // fallback.
      padded = Bitmap.createBitmap(width, targetHeight, config == null ? Bitmap.Config.ARGB_8888 : config);
      new Canvas(padded).drawBitmap(bitmap, null, destination, null);
    }
    ((ChannelFragment) target).setBitmap(padded, 0);
  }

  @Override
  public void i(f6.a_2 result, com.google.android.gms.common.api.e_2 api, boolean optional) {
  }

  @Override
  public void j(Bundle bundle) {
  }

  @Override
  public float get() {
    // Brush sizes are stored per account in PaintSettings under the key "-1", the same key set
    // writes, so get returns what set last stored while a brush is selected.
    BrushSettingsPanel panel = (BrushSettingsPanel) target;
    int currentAccount = panel.currentAccount;
    Brush brush = panel.renderView.getCurrentBrush();
    // With no current brush the stored value is ignored and the account's default size is returned
    // instead.
    if (brush == null) {
      return PaintSettings.getInstance(currentAccount).defaultBrushSize;
    }
    return PaintSettings.getInstance(currentAccount).getBrushSize("-1", brush.getDefaultSize());
  }

  /**
   * Persists the size first and then applies it to the render view, so the stored value and the
   * live brush stay in step.
   */
  @Override
  public void set(float value) {
    BrushSettingsPanel panel = (BrushSettingsPanel) target;
    PaintSettings.getInstance(panel.currentAccount).putBrushSize("-1", value);
    panel.renderView.setBrushSize(value);
  }

  @Override
  public String toString() {
    switch (kind) {
      // Yields text of the form "ProviderMetadata{ componentName=pkg/.Cls }", using the short
      // flattened form of the ComponentName.
      case 26 -> {
        return new StringBuilder().append("ProviderMetadata{").append(" ").append("componentName").append('=').append(((ComponentName) target).flattenToShortString()).append(" ").append('}').toString();
      }
      default -> {
        return super.toString();
      }
    }
  }

  @Override
  public Object Z1() {
    // The target here is the Class to instantiate; any exception from the creation call is
    // rethrown as a RuntimeException whose message names the class.
    Class clazz = (Class) target;
    try {
      return ia.s_2.a.a(clazz);
    } catch (Exception e) {
      throw new RuntimeException("Unable to create instance of " + clazz + ". Registering an InstanceCreator or a TypeAdapter for this type"
              + ", or adding a no-args constructor may fix this problem.", e);
    }
  }

  @Override
  public Object apply(Object obj) {
    // Pairs each map entry with the transformer held in the target and returns a new c9.j1_2
    // wrapper for it.
    Map.Entry entry = (Map.Entry) obj;
    l1_2 transformer = (l1_2) target;
    return new c9.j1_2(entry, transformer);
  }

  public void refresh() {
    o_2 fragment = (o_2) target;
    fragment.d.N();
  }

  /**
   * Writes entries as key=value, with joiner.a between entries but never before the first or after
   * the last; an empty iterator leaves the builder unchanged, and both keys and values pass
   * through b9.l_2.c first.
   */
  public void appendEntries(StringBuilder builder, Iterator iterator) throws IOException {
    b9.l_2 joiner = (b9.l_2) target;
    if (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      builder.append(b9.l_2.c(entry.getKey()));
      builder.append((CharSequence) "=");
      builder.append(b9.l_2.c(entry.getValue()));
      while (iterator.hasNext()) {
        builder.append((CharSequence) joiner.a);
        Map.Entry next = (Map.Entry) iterator.next();
        builder.append(b9.l_2.c(next.getKey()));
        builder.append((CharSequence) "=");
        builder.append(b9.l_2.c(next.getValue()));
      }
    }
  }

  /**
   * Fails when any scope is still open; a deque holding only scope 5 gives "stackSize: 1 scope:
   * 5".
   */
  public void checkStackEmpty() throws IOException {
    ArrayDeque scopes = (ArrayDeque) target;
    if (!scopes.isEmpty()) {
      throw new IOException("data item not completed, stackSize: " + scopes.size() + " scope: " + currentScope());
    }
  }

  @Override
  public z.f_2 z() {
    return null;
  }

  /**
   * Every call submitted through M is rejected at once with an IllegalStateException.
   */
  @Override
  public com.google.android.gms.common.api.e_2 M(com.google.android.gms.common.api.e_2 call) {
    throw new IllegalStateException("GoogleApiClient is not connected yet.");
  }

  @Override
  public void r(int cause) {
  }

  /**
   * The replacement g0_2 is built from the manager's fields and started with t, and waiters on b
   * are signalled, all while lock a is held; the finally block releases the lock even when
   * construction or t throws.
   */
  @Override
  public void m() {
    m0_2 manager = (m0_2) target;
    manager.a.lock();
    try {
      manager.m = new g0_2(manager, manager.j, manager.k, manager.d, manager.l, manager.a, manager.c);
      manager.m.t();
      manager.b.signalAll();
    } finally {
      manager.a.unlock();
    }
  }

  /**
   * Recomputes the layout of view y and the status guard view K from the incoming window insets,
   * then dispatches the possibly changed insets to the view.
   */
  @Override
  public k1_2 L0(View view, k1_2 insets) {
    int systemWindowInsetTop = insets.d();
    r_2 delegate = (r_2) target;
    Context context = delegate.e_3;
    int insetTop = insets.d();
    int guardVisibility = 0;
    boolean showStatusGuard = false;
    // Without y, or when y's layout params carry no margins, margins are left alone and only the
    // guard visibility and inset dispatch below run.
    if ((delegate.y == null) || !(delegate.y.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
    } else {
      ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) delegate.y.getLayoutParams();
      boolean shownOrChanged = delegate.y.isShown();
      if (shownOrChanged) {
        // The two scratch Rects are created once and reused on every later call.
        if (delegate.k0 == null) {
          delegate.k0 = new Rect();
          delegate.l0 = new Rect();
        }
        Rect tempRect = delegate.k0;
        Rect tempRect2 = delegate.l0;
        // Rect.set takes left, top, right and bottom, so the inset getters b, d, c and a fill
        // those positions in that order.
        tempRect.set(insets.b(), insets.d(), insets.c(), insets.a());
        ViewGroup mSubDecor = delegate.I;
        Method method = t3.a;
        // When the reflective method t3.a is missing or its call fails, tempRect keeps the raw
        // inset values and the failure is only logged.
        if (method != null) {
          try {
            method.invoke(mSubDecor, tempRect, tempRect2);
          } catch (Exception exception) {
            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", exception);
          }
        }
        int top = tempRect.top;
        int left = tempRect.left;
        int right = tempRect.right;
        ViewGroup mSubDecor2 = delegate.I;
        WeakHashMap weakHashMap = i0_2.a;
        k1_2 rootWindowInsets = b0_2.a(mSubDecor2);
        // Missing root insets count as zero on both sides.
        int leftInset = rootWindowInsets == null ? 0 : rootWindowInsets.b();
        int rightInset = rootWindowInsets == null ? 0 : rootWindowInsets.c();
        // Margins are rewritten only on a real change, and the flag tells the code below whether
        // setLayoutParams is needed.
        if (marginParams.topMargin != top || marginParams.leftMargin != left || marginParams.rightMargin != right) {
          shownOrChanged = true;
          marginParams.topMargin = top;
          marginParams.leftMargin = left;
          marginParams.rightMargin = right;
        } else {
          shownOrChanged = false;
        }
        // A guard is created only when the top is positive and none exists yet; an existing guard
        // has its layout params reset only when its height or side margins differ.
        if (top <= 0 || delegate.K != null) {
          if (delegate.K != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) delegate.K.getLayoutParams();
            if (lp.height != marginParams.topMargin || lp.leftMargin != leftInset || lp.rightMargin != rightInset) {
              // The guard height tracks y's top margin: insets giving a top of 63 make a guard 63
              // tall.
              lp.height = marginParams.topMargin;
              lp.leftMargin = leftInset;
              lp.rightMargin = rightInset;
              delegate.K.setLayoutParams(lp);
            }
          }
        } else {
          delegate.K = new View(context);
          delegate.K.setVisibility(8);
          FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(-1, marginParams.topMargin, 51);
          lp2.leftMargin = leftInset;
          lp2.rightMargin = rightInset;
          delegate.I.addView(delegate.K, -1, lp2);
        }
        View mStatusGuard = delegate.K;
        boolean hasStatusGuard = mStatusGuard != null;
        // The guard's background is picked from the light or normal colour according to a bit in
        // the window's system UI visibility flags.
        if (hasStatusGuard && (mStatusGuard.getVisibility() != 0)) {
          View statusGuard = delegate.K;
          statusGuard.setBackgroundColor((statusGuard.getWindowSystemUiVisibility() & 0x2000) != 0
                  ? context.getColor(R.color.abc_decor_view_status_guard_light)
                  : context.getColor(R.color.abc_decor_view_status_guard));
        }
        // When a guard exists and P is false, the top inset is zeroed so the dispatched insets no
        // longer carry the top space.
        if (!delegate.P && hasStatusGuard) {
          insetTop = 0;
        }
        showStatusGuard = hasStatusGuard;
      } else {
        shownOrChanged = false;
        if (marginParams.topMargin != 0) {
          shownOrChanged = true;
          marginParams.topMargin = 0;
          showStatusGuard = false;
        }
      }
      if (shownOrChanged) {
        delegate.y.setLayoutParams(marginParams);
      }
    }
    // Guard visibility is applied on every call, hidden (8) unless the shown branch set
    // showStatusGuard.
    if (delegate.K != null) {
      View statusGuard = delegate.K;
      if (!showStatusGuard) {
        guardVisibility = 8;
      }
      statusGuard.setVisibility(guardVisibility);
    }
    // A new insets object is built only when the top value was changed above.
    if (systemWindowInsetTop != insetTop) {
      insets = insets.f(insets.b(), insetTop, insets.c(), insets.a());
    }
    return i0_2.g(view, insets);
  }

  @Override
  public boolean L(k.k_2 menu) {
    h_2 presenter = (h_2) target;
    // Returns false for the presenter's own menu c; other menus go to callback e, or return false
    // when e is absent.
    if (menu == presenter.c) {
      return false;
    }
    w_2 callback = presenter.e;
    if (callback != null) {
      return callback.L(menu);
    }
    return false;
  }

  @Override
  public void onSelectionChanged(int start, int end) {
    ArticleBlockView blockView = (ArticleBlockView) target;
    ArticleBlockCallback callback = blockView.callback;
    if (callback != null) {
      // The block's callback is cast to EditorBlockCallback, so any other ArticleBlockCallback
      // implementation throws here; the same cast recurs in the block callbacks below.
      SelectionToolbar toolbar = ((EditorBlockCallback) callback).editor.selectionToolbar;
      if (toolbar != null) {
        toolbar.updateSelection(start, end);
      }
    }
  }

  @Override
  public void S(Object object) {
    Integer num = (Integer) object;
    e0_2 fingerprintFragment = (e0_2) target;
    Handler handler = fingerprintFragment.x0;
    a6.i_2 resetRunnable = fingerprintFragment.y0;
    // The pending reset is removed first and reposted at the end, so it always runs 2000 ms after
    // the latest state change.
    handler.removeCallbacks(resetRunnable);
    int state = num.intValue();
    if (fingerprintFragment.C0 != null) {
      int previousState = fingerprintFragment.z0.y;
      Drawable icon = null;
      Context context = fingerprintFragment.n();
      if (context == null) {
        Log.w("FingerprintFragment", "Unable to get asset. Context is null.");
      } else {
        int fingerprintIcon = R.drawable.fingerprint_dialog_fp_icon;
        // Only four transitions pick an icon: 0 to 1, 2 to 1 and 1 to 3 choose the fingerprint
        // icon, and 1 to 2 the error icon; any other pair leaves icon null.
        if (previousState == 0 && state == 1) {
          icon = context.getDrawable(fingerprintIcon);
        } else if (previousState != 1 || state != 2) {
          icon = (previousState != 2 || state != 1) ? (previousState != 1 || state != 3) ? null : context.getDrawable(fingerprintIcon) : context.getDrawable(fingerprintIcon);
        } else {
          icon = context.getDrawable(R.drawable.fingerprint_dialog_error);
        }
      }
      // The stored state changes only when an icon was set, so an unmatched transition keeps the
      // old state; for example previous 1 and new 2 show the error icon, pass it to c0_2.a and
      // store 2.
      if (icon != null) {
        fingerprintFragment.C0.setImageDrawable(icon);
        if ((previousState == 1 && state == 2) || (previousState == 2 && state == 1)) {
          c0_2.a(icon);
        }
        fingerprintFragment.z0.y = state;
      }
    }
    TextView helpView = fingerprintFragment.D0;
    if (helpView != null) {
      // Help text uses colour A0 for state 2 and B0 for every other state, even when no icon
      // changed.
      helpView.setTextColor((state == 2) ? fingerprintFragment.A0 : fingerprintFragment.B0);
    }
    handler.postDelayed(resetRunnable, 2000L);
  }

  @Override
  public void t() {
    m0_2 manager = (m0_2) target;
    // Disconnects every client in the manager's map and then sets o.E to an empty set.
    for (com.google.android.gms.common.api.c_2 client : (Collection<com.google.android.gms.common.api.c_2>) manager.f.values()) {
      client.disconnect();
    }
    manager.o.E = Collections.emptySet();
  }

  @Override
  public void v(Bundle bundle) {
    x_2 delegate = (x_2) target;
    // Sets m to f6.a_2.e and runs x_2.l under lock o; T below does the same with the result it
    // receives.
    delegate.o.lock();
    try {
      delegate.m = f6.a_2.e;
      x_2.l(delegate);
    } finally {
      delegate.o.unlock();
    }
  }

  @Override
  public void onResult(Object arg0) {
    switch (kind) {
      case 6 -> {
        // The visibility parsed from the response is saved with expiry -1, and the rows are then
        // rebuilt.
        NearbyReminders.saveExpiry(-1, ProfileHelper.parseVisibility((JSONObject) arg0));
        ((NearbyFragment) target).updateRows();
      }
      default -> {
        JSONObject response = (JSONObject) arg0;
        ProStatus proStatus = null;
        ((ProStatusCache) target).refreshing = false;
        ProStatus previous = ((ProStatusCache) target).state;
        long now = System.currentTimeMillis();
        // A null response yields ProStatus.empty() instead of leaving the previous state.
        if (response == null) {
          proStatus = ProStatus.empty();
        } else {
          JSONObject optJSONObject = response.optJSONObject("pro");
          boolean active = false;
          long expiresAt = 0L;
          // A nested "pro" object wins; otherwise the flat form is read, where a missing tier
          // defaults to "free" and so counts as inactive.
          if (optJSONObject != null) {
            active = optJSONObject.optBoolean("active", false);
            expiresAt = ProtocolParser.parseIsoTimeMillis(ProStatus.optStringOrNull("expires_at", optJSONObject));
          } else {
            active = "pro".equals(response.optString("tier", "free"));
            expiresAt = ProtocolParser.parseIsoTimeMillis(ProStatus.optStringOrNull("pro_expires_at", response));
          }
          JSONObject optJSONObject2 = response.optJSONObject("credits");
          int creditsRemaining = 0;
          int creditsTotal = 0;
          long creditsResetsAt = 0L;
          if (optJSONObject2 != null) {
            creditsRemaining = optJSONObject2.optInt("remaining", 0);
            creditsTotal = optJSONObject2.optInt("total", 0);
            creditsResetsAt = ProtocolParser.parseIsoTimeMillis(ProStatus.optStringOrNull("resets_at", optJSONObject2));
          }
          // Perks are trimmed, and blanks and repeats are dropped: ["a", " a", ""] becomes ["a"].
          ArrayList perks = new ArrayList();
          JSONArray optJSONArray = response.optJSONArray("perks");
          if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
              String optString = optJSONArray.optString(i, "").trim();
              if (!optString.isEmpty() && !perks.contains(optString)) {
                perks.add(optString);
              }
            }
          }
          int summaryMax = 0;
          int accountsMax = 0;
          JSONObject optJSONObject3 = response.optJSONObject("limits");
          if (optJSONObject3 != null) {
            // Negative limits are clamped to zero, so accounts_max -3 is stored as 0.
            accountsMax = Math.max(0, optJSONObject3.optInt("accounts_max", 0));
            summaryMax = Math.max(0, optJSONObject3.optInt("summary_max_messages", 0));
          }
          proStatus = new ProStatus(active, expiresAt, creditsRemaining, creditsTotal, creditsResetsAt, perks, accountsMax, summaryMax, now);
        }
        ((ProStatusCache) target).state = proStatus;
        try {
          // A failed save is swallowed, so the in-memory state stays updated even when it can't be
          // persisted.
          LuckgramSettings.putString2("_pro_state", proStatus.toJson());
        } catch (Throwable ignored) {
        }
        // Listeners are notified on the UI thread only for a first result or a changed field; the
        // fetch time is not compared, so a refresh that returns identical data stays silent.
        if (previous == null || proStatus.active != previous.active || proStatus.expiresAtMs != previous.expiresAtMs || proStatus.creditsRemaining != previous.creditsRemaining || proStatus.creditsTotal != previous.creditsTotal || proStatus.creditsResetsAtMs != previous.creditsResetsAtMs || !proStatus.perks.equals(previous.perks) || proStatus.accountsMax != previous.accountsMax || proStatus.summaryMaxMessages != previous.summaryMaxMessages) {
          AndroidUtilities.runOnUIThread(new f2.e0_2((ProStatusCache) target, proStatus));
        }
      }
    }
  }

  @Override
  public void onError2(LuckgramAiError error) {
    switch (kind) {
      case 6 -> {
        // The unlinked error goes to NearbyReminders and the rows are rebuilt as on success.
        NearbyReminders.cancelOnUnlinked(error);
        ((NearbyFragment) target).updateRows();
      }
      default -> {
        ((ProStatusCache) target).refreshing = false;
        FileLog.e("nimbus pro: " + ((error != null) ? error.code : "?"));
      }
    }
  }

  @Override
  public z.f_2 G() {
    return null;
  }

  @Override
  public boolean Y(int value) {
    return true;
  }

  @Override
  public void onEditTextFocused(ArticleEditText editText) {
    // The active edit text is set on the editor before the focus callback, so the callback sees it
    // already recorded.
    ArticleBlockCallback callback = ((ArticleBlockView) target).callback;
    if (callback != null) {
      ArticleEditorView view = ((EditorBlockCallback) callback).editor;
      ArticleEditorView.setActiveEditText(view, editText);
      view.contentCallback.onFocus(editText, true);
    }
  }

  @Override
  public void x(x0_2 message) {
    i4.s_2 dispatcher = ((z0_2) target).Z0;
    // Events are posted to the dispatcher's Handler; with a null Handler the event is dropped, and
    // the audio callbacks below follow the same pattern.
    Handler handler = (Handler) dispatcher.b;
    if (handler != null) {
      handler.post(new t_2(dispatcher, message, 0));
    }
  }

  @Override
  public void onSkipSilenceEnabledChanged(boolean enabled) {
    i4.s_2 dispatcher = ((z0_2) target).Z0;
    Handler handler = (Handler) dispatcher.b;
    if (handler != null) {
      handler.post(new f2.v_2(0, dispatcher, enabled));
    }
  }

  @Override
  public void f(long startTimeMs) {
    z0_2 renderer = (z0_2) target;
    // The flag is set before posting, so it changes even when no Handler exists.
    renderer.l1 = true;
    i4.s_2 dispatcher = renderer.Z0;
    Handler handler = (Handler) dispatcher.b;
    if (handler != null) {
      handler.post(new ChatTarget(dispatcher, startTimeMs, 2));
    }
  }

  @Override
  public void T(f6.a_2 result) {
    x_2 delegate = (x_2) target;
    delegate.o.lock();
    try {
      delegate.m = result;
      x_2.l(delegate);
    } finally {
      delegate.o.unlock();
    }
  }

  /**
   * At most one runnable stays pending: any earlier one is cancelled before a fresh one is posted
   * with a 1 ms delay; with no picker view nothing happens.
   */
  public void restartPendingRunnable() {
    ColorPickerView pickerView = ((ColorPickerHost) target).pickerView;
    if (pickerView != null) {
      ColorPickerRunnable pending = pickerView.pendingRunnable;
      if (pending != null) {
        pickerView.cancelRunnable(pending);
        pickerView.pendingRunnable = null;
      }
      ColorPickerRunnable next = new ColorPickerRunnable(pickerView, 1);
      pickerView.pendingRunnable = next;
      pickerView.postRunnable(next, 1L);
    }
  }

  @Override
  public void g(k.k_2 menu, boolean allMenusAreClosing) {
    // For a d0_2 menu, c(false) is first called on the result of z.k(), before the close event
    // reaches callback e.
    if (menu instanceof d0_2) {
      ((d0_2) menu).z.k().c(false);
    }
    w_2 callback = ((h_2) target).e;
    if (callback != null) {
      callback.g(menu, allMenusAreClosing);
    }
  }

  @Override
  public void onTokensChanged(int selection, int addedTokens, boolean commit) {
    TokenEditText editText = (TokenEditText) target;
    // Tokens are applied before the suggestion popup is dismissed, and the field is cleared so a
    // later change doesn't dismiss the same popup again.
    editText.applyTokens(selection, addedTokens, commit);
    EditorPopup popup = editText.suggestionPopup;
    if (popup != null) {
      popup.dismiss();
      editText.suggestionPopup = null;
    }
  }

  @Override
  public void Z(ArrayList messages) {
  }

  @Override
  public boolean o(k.k_2 menu, MenuItem item) {
    return false;
  }

  @Override
  public void q(k.k_2 menu) {
    Toolbar toolbar = (Toolbar) target;
    h_2 presenter = toolbar.a.I;
    if (!((presenter != null) && presenter.i())) {
      Iterator it = toolbar.V.c.iterator();
      while (it.hasNext()) {
        ((u) it.next()).a.s();
      }
    }
  }

  @Override
  public void s(int cause) {
    x_2 delegate = (x_2) target;
    Lock mutex = delegate.o;
    mutex.lock();
    try {
      // Alternates on flag n: the first suspension sets n and calls d.onConnectionSuspended, and
      // the next clears n and calls x_2.k, so two suspensions in a row take both paths once.
      if (delegate.n) {
        delegate.n = false;
        x_2.k(delegate, cause);
      } else {
        delegate.n = true;
        delegate.d.onConnectionSuspended(cause);
      }
    } finally {
      mutex.unlock();
    }
  }

  @Override
  public void onAudioSessionIdChanged(int audioSessionId) {
    z0_2 renderer = (z0_2) target;
    int sdk = Build.VERSION.SDK_INT;
    // The session id goes to holder b1 only on SDK 35 and above; the posted event goes out on
    // every version.
    if (sdk >= 35) {
      m2.j_2 sessionHolder = renderer.b1;
      if (sessionHolder != null) {
        sessionHolder.d(audioSessionId);
      }
    }
    i4.s_2 dispatcher = renderer.Z0;
    Handler handler = (Handler) dispatcher.b;
    if (handler != null) {
      handler.post(new AccountRemoveClickListener(dispatcher, audioSessionId, 4));
    }
  }

  @Override
  public void b(int i) {
    // The argument is ignored; each call posts a RunnableDispatcher of kind 5 wrapping this
    // instance to the UI thread.
    AndroidUtilities.runOnUIThread(new RunnableDispatcher(this, 5));
  }

  @Override
  public void u(int i, long j, long j2) {
    i4.s_2 dispatcher = ((z0_2) target).Z0;
    Handler handler = (Handler) dispatcher.b;
    if (handler != null) {
      handler.post(new f2.s_2(dispatcher, i, j, j2, 0));
    }
  }

  /**
   * Preview only updates the stored progress, while onSeek also asks MediaController to seek; both
   * ignore a block with no message.
   */
  @Override
  public void onSeekPreview(float position) {
    AudioBlockView audioBlock = (AudioBlockView) target;
    MessageObject messageObject = audioBlock.messageObject;
    if (messageObject != null) {
      messageObject.audioProgress = position;
    }
  }

  @Override
  public void onSeek(float position) {
    AudioBlockView audioBlock = (AudioBlockView) target;
    MessageObject messageObject = audioBlock.messageObject;
    if (messageObject != null) {
      messageObject.audioProgress = position;
      MediaController.getInstance().seekToProgress(audioBlock.messageObject, position);
    }
  }

  @Override
  public ArticleBlockState getBlockState() {
    return ((ArticleBlockView) target).blockState;
  }

  @Override
  public SelectableView getSelectableView() {
    return (ArticleBlockView) target;
  }

  @Override
  public void onTextInput(CharSequence charSequence) {
    ArticleBlockCallback callback = ((ArticleBlockView) target).callback;
    if (callback != null) {
      // Null and empty input are ignored, so the editor never receives an empty insert.
      if (charSequence != null && charSequence.length() > 0) {
        ((EditorBlockCallback) callback).editor.insertText(charSequence.toString());
      }
    }
  }

  @Override
  public TextSelectionHelper getTextSelectionHelper() {
    ArticleBlockCallback callback = ((ArticleBlockView) target).callback;
    if (callback != null) {
      return ((EditorBlockCallback) callback).editor.getTextSelectionHelper();
    }
    // Without a callback there is no selection helper and null is returned.
    return null;
  }

  @Override
  public void onRemoveBlock() {
    ArticleBlockView blockView = (ArticleBlockView) target;
    ArticleBlockCallback callback = blockView.callback;
    if (callback != null) {
      // Removes the editor's focused block, which may not be this block.
      ArticleEditorView.removeFocusedBlock(((EditorBlockCallback) callback).editor);
    }
  }

  @Override
  public void onBlockStateChanged() {
    ArticleBlockView blockView = (ArticleBlockView) target;
    ArticleBlockCallback callback = blockView.callback;
    if (callback != null) {
      ArticleBlockState articleBlockState = blockView.blockState;
      ArticleEditorView.updateBlockState(((EditorBlockCallback) callback).editor, articleBlockState);
    }
  }

  @Override
  public void onContentChanged() {
    ArticleBlockView blockView = (ArticleBlockView) target;
    ArticleBlockCallback callback = blockView.callback;
    if (callback != null) {
      // The selection toolbar is refreshed before the content callback fires.
      ArticleEditorView editor = ((EditorBlockCallback) callback).editor;
      SelectionToolbar toolbar = editor.selectionToolbar;
      if (toolbar != null) {
        toolbar.refresh();
      }
      editor.contentCallback.onContentChanged();
    }
  }

  @Override
  public void H() {
    ((z0_2) target).i1 = true;
  }

  @Override
  public void k() {
    ((z0_2) target).k1 = true;
  }

  @Override
  public boolean isEditable() {
    ArticleBlockView blockView = (ArticleBlockView) target;
    ArticleBlockCallback callback = blockView.callback;
    if (callback != null) {
      return ((EditorBlockCallback) callback).editor.isEditable();
    }
    // A block with no callback is never editable.
    return false;
  }

  @Override
  public void y() {
    d2.b_2 renderer = (z0_2) target;
    s2.n_2 listener;
    // The listener is read under lock a, and m is called after the block, so the lock isn't held
    // while the listener runs.
    synchronized (renderer.a) {
      listener = renderer.G;
    }
    if (listener != null) {
      listener.m();
    }
  }

  @Override
  public boolean I() {
    return true;
  }

  @Override
  public void E(Exception error) {
    // The error is logged before it is posted, so it is recorded even when no Handler exists.
    z1.a_2.d("MediaCodecAudioRenderer", "Audio sink error", error);
    i4.s_2 dispatcher = ((z0_2) target).Z0;
    Handler handler = (Handler) dispatcher.b;
    if (handler != null) {
      handler.post(new q_2(dispatcher, error, 1));
    }
  }

  @Override
  public void n(x0_2 message) {
    i4.s_2 dispatcher = ((z0_2) target).Z0;
    Handler handler = (Handler) dispatcher.b;
    if (handler != null) {
      handler.post(new t_2(dispatcher, message, 1));
    }
  }

  @Override
  public void P() {
    d2.n0_2 wakeupListener = ((z0_2) target).X;
    if (wakeupListener != null) {
      wakeupListener.a();
    }
  }

  @Override
  public void l() {
    d2.n0_2 wakeupListener = ((z0_2) target).X;
    if (wakeupListener != null) {
      // Only sets flag h0 on the listener's a, unlike P, which calls a() on the listener itself.
      wakeupListener.a.h0 = true;
    }
  }

  // Only the string scopes -1 and -2 are reported as a mismatch.
  public void expectScope(long elementScope) throws IOException {
    // With current scope 3 and element scope 5 this returns quietly; with -1 it throws; an empty
    // stack reads as 0 and so never throws.
    long currentScope = currentScope();
    if (currentScope != elementScope) {
      if (currentScope != -1 && currentScope != -2) {
        return;
      }
      throw new IOException("expected non-string scope or scope " + elementScope + " but found " + currentScope);
    }
  }

  public long currentScope() {
    // An empty deque reports scope 0; otherwise peek reads the head of the deque without removing
    // it.
    ArrayDeque scopes = (ArrayDeque) target;
    if (scopes.isEmpty()) {
      return 0;
    }
    return ((Long) scopes.peek()).longValue();
  }

  public ObjectAdapter(int kind) {
    this.kind = kind;
    // Kind 23 makes the ArrayDeque of scopes used by checkStackEmpty, expectScope and
    // currentScope; any other kind makes a PatternCache with fixed arguments, which those scope
    // methods can't use.
    switch (kind) {
      case 23 -> {
        target = new ArrayDeque(16);
      }
      default -> {
        target = new app.ocr.PatternCache(1.0f, 5, 1, false);
      }
    }
  }
}
