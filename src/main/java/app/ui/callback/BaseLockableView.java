/*
 * Adapts many unrelated callback interfaces onto one object: the int kind picks which behaviour a
 * shared method runs, and target is cast at each call to the type that behaviour expects.
 * Constructors either store a target and kind as given or build a helper object and fix the kind
 * themselves. The largest method, onTouchEvent, runs a gesture state machine whose press, tap,
 * double-tap, long-press, scroll and fling state lives in the TouchGestureHelper target, with
 * timing driven by Handler messages. Other methods push item-range changes into adapters, view
 * holders and cached views, route AI results and errors to fragments, panels and transcript
 * publishers, open post screens, and send a ready-to-pay request over a binder. A kind paired with
 * the wrong target type fails with ClassCastException at the first cast.
 */
package app.ui.callback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.n_2;
import com.google.android.gms.common.api.internal.o_2;
import com.google.android.gms.common.api.internal.p_2;
import com.google.android.gms.common.api.internal.s_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.SharedConfig;
import org.telegram.luckgram.callrec.TranscriptPublisher;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.z71;
import org.telegram.ui.Components.MediaCallback;
import org.telegram.ui.Components.OverlayView;
import org.telegram.ui.Components.SelectionDialog;
import org.telegram.ui.Components.SurfaceCallback;
import org.telegram.ui.Components.TouchCallback;
import org.telegram.ui.Components.TouchGestureHelper;
import org.telegram.ui.Components.TouchListener;
import org.telegram.ui.Components.InsetsContainer;
import org.telegram.ui.Components.ThemedView;
import org.telegram.ui.Wallet.SearchScreen;
import org.telegram.ui.ScrollCallback;

import app.ai.AiComposeController;
import app.ai3.LuckgramAiError;
import app.ai3.AiErrorMessages;
import app.ai3.AiResultCallback;
import app.ai3.AiStreamListener;
import app.ai3.LuckgramFeaturesFragment;
import app.ai3.StreamChunk;
import app.backup.BackupInfo;
import app.colorpicker.CallbackPayload;
import app.dispatch2.LinkAccountFragment;
import app.dispatch2.LinkManager;
import app.dispatch2.ProtocolParser;
import app.reply.SuggestionPanel;
import app.square.LikeRunnable;
import app.square.PostRemoveTask;
import app.square.PostUploadListener;
import app.square.PreviewEntry;
import app.square.SquareFeedFragment;
import app.square.SquareHelper;
import app.square.SquarePostFragment;
import app.square.UserPostsFragment;
import app.square.StoryFragment;
import app.telegram.dispatch.DispatchTask;
import app.callback.ValueSupplier;
import app.util.ListParser;
import app.proxy2.TaskResults;
import agents.Agent;
import agents.AgentDetailFragment;
import app.response.TokenResponse;
import stories.ChatActivityView;
import stories.MediaController2;
import app.media.FeedVideo;
import reactions.ReactionDescriptor;
import reactions.ReactionMenu;
import sync.Waiter;
import request.PendingRequest;
import walletapi.IsReadyRequest;
import walletclient.ReadyCallback;
import walletclient.ServiceBinder;
import walletclient.WalletClient;
import walletclient.Constants;
import payload.Payload;
import apiclient.ApiClient;
import apiclient.ClientHolder;
import results.ResultSlot;
import cache.CacheManager;
import insets.Insets;
import pager.PageListener;
import text.TextHelper;
import recycler.AdapterNotifier;
import recycler.ItemChange;
import recycler.ListUpdateListener;
import n4.i1_2;
import n4.t0_2;
import windowinsets.InsetsCompat;
import windowinsets.ThemeListener;
import interaction.InteractionCallback;
import overlay.OverlayListener;
import optional.OptionalValue;

/**
 * 多用途回调实现，根据 kind 选择各回调的具体行为，target 为对应的目标对象。
 */
public class BaseLockableView implements LockableCallback, AiResultCallback, ListUpdateListener, PageListener, AiStreamListener, o_2, TouchCallback, InteractionCallback, SurfaceCallback, ThemeListener, OverlayListener, s_2, MediaCallback, PostUploadListener, ScrollCallback {

    /**
     * Selects the branch taken by methods that switch on it (for example 2, 3, 4, 8, 10, 11 and
     * 26). Methods that do not switch ignore it and assume target's type.
     */
    public final int kind;
    /**
     * Receives every forwarded call, so its runtime type must match what the method that runs
     * expects, or the cast throws.
     */
    public final Object target;

    /**
     * General constructor: the caller chooses both the target and the kind, and must keep the pair
     * consistent with the casts done by the methods it will invoke.
     */
    public BaseLockableView(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 19 and builds the GestureDetector here, so the caller supplies only a context and
     * a listener.
     */
    public BaseLockableView(Context context, GestureDetector.OnGestureListener listener) {
        this.kind = 19;
        this.target = new GestureDetector(context, listener, null);
    }

    /**
     * Fixes kind 1 and wraps the given TextView in a new TextHelper, which becomes the target.
     */
    public BaseLockableView(TextView view) {
        this.kind = 1;
        this.target = new TextHelper(view);
    }

    /**
     * Fixes kind 14. The TouchGestureHelper built here is the object onTouchEvent casts target to
     * and mutates on every event.
     */
    public BaseLockableView(Context context, TouchListener listener) {
        this.kind = 14;
        this.target = new TouchGestureHelper(context, listener);
    }

    /**
     * Always reports inactive.
     */
    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * The four forwardRange methods pass their arguments straight to the AdapterNotifier target.
     * Only the changed-range variant adds an argument, a null payload.
     */
    @Override
    public void forwardRangeInserted(int position, int count) {
        ((AdapterNotifier) this.target).notifyRangeInserted(position, count);
    }

    @Override
    public void forwardRangeChanged(int position, int count) {
        ((AdapterNotifier) this.target).notifyRangeChanged(position, count, null);
    }

    @Override
    public void forwardRangeMoved(int fromPosition, int toPosition) {
        ((AdapterNotifier) this.target).notifyRangeMoved(fromPosition, toPosition);
    }

    @Override
    public void forwardRangeRemoved(int position, int count) {
        ((AdapterNotifier) this.target).notifyRangeRemoved(position, count);
    }

    private void ignoreText(String ignored) {
    }

    private void ignoreItem(PreviewEntry ignored) {
    }

    /**
     * Order matters: the token is stored before any waiter is told, so a waiter can read it during
     * notifyReady. Clearing the list and nulling pendingCall afterwards means a later token does
     * not wake the same waiters a second time.
     */
    public void onTokenReceived(TokenResponse token) {
        PendingRequest request = (PendingRequest) this.target;
        request.token = token;
        Iterator iterator = request.waiters.iterator();
        while (iterator.hasNext()) {
            ((Waiter) iterator.next()).notifyReady();
        }
        request.waiters.clear();
        request.pendingCall = null;
    }

    /**
     * Turns raw touch events into onDown, onSingleTapUp, onScroll, onFling and double-tap
     * callbacks on the helper's listeners. State carried between events (down and up copies, focus
     * points, tap-region flags, velocity tracker) lives in the helper, so every event of a gesture
     * must pass through here in order.
     */
    public boolean onTouchEvent(MotionEvent event) {
        TouchGestureHelper helper = (TouchGestureHelper) this.target;
        int tapTimeout = TouchGestureHelper.TAP_TIMEOUT;
        TouchListener listener = helper.listener;
        Handler handler = helper.handler;
        int action = event.getAction();
        // The tracker is created on demand because ACTION_UP and ACTION_CANCEL release it. Each
        // event, including the down itself, is added before the switch.
        if (helper.velocityTracker == null) {
            helper.velocityTracker = VelocityTracker.obtain();
        }
        helper.velocityTracker.addMovement(event);
        // Masking with 0xff drops the pointer-index bits, leaving only the action.
        int actionMasked = action & 0xff;
        boolean pointerUp = actionMasked == MotionEvent.ACTION_POINTER_UP;
        // On a secondary pointer lifting, that pointer is left out of the focus average so focus
        // tracks only the fingers still down.
        int skipIndex = pointerUp ? event.getActionIndex() : -1;
        int pointerCount = event.getPointerCount();
        float sumX = 0.0f;
        float sumY = 0.0f;
        for (int i = 0; i < pointerCount; i++) {
            if (skipIndex != i) {
                sumX += event.getX(i);
                sumY += event.getY(i);
            }
        }
        // Example: pointers at x=100 and x=300, with the pointer at index 1 lifting. Only 100 is
        // summed, the divisor is 2-1=1, and focusX=100 rather than the midpoint 200.
        float divisor = pointerUp ? pointerCount - 1 : pointerCount;
        float focusX = sumX / divisor;
        float focusY = sumY / divisor;
        // Handler messages: 1 shows the press, 2 reports a long press, 3 confirms a single tap.
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN: {
                boolean handled = false;
                // Double-tap detection runs only when a double-tap listener is set and the main
                // listener allows it.
                if (helper.doubleTapListener != null && listener.canDoubleTap()) {
                    // A pending message 3 means the previous tap still awaits single-tap
                    // confirmation. Removing it stops that confirmation when this down may turn
                    // out to be the second tap.
                    boolean hadTapMessage = handler.hasMessages(3);
                    if (hadTapMessage) {
                        handler.removeMessages(3);
                    }
                    MotionEvent currentDown = helper.currentDownEvent;
                    // A second tap needs all of the following: the earlier tap's confirmation was
                    // still pending, the earlier gesture never left the bigger tap region, and
                    // this down comes at most 220 ms after the previous up. currentDownEvent still
                    // holds the previous down at this point, because it is replaced only further
                    // below.
                    if (currentDown != null && helper.previousUpEvent != null && hadTapMessage && helper.alwaysInBiggerTapRegion
                            && event.getEventTime() - helper.previousUpEvent.getEventTime() <= 220L) {
                        // Distance is measured between the two downs in whole pixels. Example:
                        // dx=10, dy=20 gives 500, which must be below doubleTapSlopSquare to count
                        // as a double tap.
                        int dx = (int) currentDown.getX() - (int) event.getX();
                        int dy = (int) currentDown.getY() - (int) event.getY();
                        if (dy * dy + dx * dx < helper.doubleTapSlopSquare) {
                            helper.isDoubleTapping = true;
                            // The non-short-circuit OR calls both onDoubleTap and
                            // onDoubleTapEvent, whatever the first returns.
                            handled = helper.doubleTapListener.onDoubleTap(helper.currentDownEvent) | helper.doubleTapListener.onDoubleTapEvent(event);
                        } else {
                            // Too far from the first tap, so this down starts a new single tap
                            // whose confirmation fires 220 ms later unless cancelled.
                            handler.sendEmptyMessageDelayed(3, 220L);
                        }
                    } else {
                        handler.sendEmptyMessageDelayed(3, 220L);
                    }
                }
                // Both the anchor used for the slop test and the last point used for scroll deltas
                // restart at the new focus.
                helper.lastFocusX = focusX;
                helper.downFocusX = focusX;
                helper.lastFocusY = focusY;
                helper.downFocusY = focusY;
                // The helper owns its MotionEvent copies, so the old down is recycled before the
                // new copy replaces it.
                MotionEvent oldDown = helper.currentDownEvent;
                if (oldDown != null) {
                    oldDown.recycle();
                }
                helper.currentDownEvent = MotionEvent.obtain(event);
                helper.alwaysInTapRegion = true;
                helper.alwaysInBiggerTapRegion = true;
                helper.stillDown = true;
                helper.inLongPress = false;
                helper.deferConfirmSingleTap = false;
                // The long press is due at downTime + tapTimeout + longPressTimeout. Any earlier
                // message 2 is removed first so only one is ever pending.
                if (helper.longPressEnabled) {
                    handler.removeMessages(2);
                    handler.sendEmptyMessageAtTime(2, helper.currentDownEvent.getDownTime() + tapTimeout + helper.longPressTimeout);
                }
                // Message 1 fires once the tap timeout has passed while the finger is held.
                handler.sendEmptyMessageAtTime(1, helper.currentDownEvent.getDownTime() + tapTimeout);
                // onDown always runs, and its result is combined with whatever the double-tap
                // callbacks returned.
                return listener.onDown(event) | handled;
            }
            case MotionEvent.ACTION_UP: {
                helper.stillDown = false;
                // A copy is taken before any branch, because it becomes previousUpEvent, which the
                // next ACTION_DOWN uses for its 220 ms double-tap window.
                MotionEvent upEvent = MotionEvent.obtain(event);
                boolean handled;
                // Branch order decides what the up means: double-tap continuation first, then the
                // end of a long press, then a tap if the finger stayed inside the slop, and
                // otherwise a possible fling.
                if (helper.isDoubleTapping) {
                    handled = helper.doubleTapListener.onDoubleTapEvent(event);
                } else if (helper.inLongPress) {
                    handler.removeMessages(3);
                    helper.inLongPress = false;
                    handled = false;
                } else if (helper.alwaysInTapRegion) {
                    handled = listener.onSingleTapUp(event);
                    // When deferConfirmSingleTap is set, the single tap is confirmed at the moment
                    // of the up instead of waiting for message 3.
                    if (helper.deferConfirmSingleTap) {
                        GestureDetector.OnDoubleTapListener doubleTapListener = helper.doubleTapListener;
                        if (doubleTapListener != null) {
                            doubleTapListener.onSingleTapConfirmed(event);
                        }
                    }
                } else {
                    VelocityTracker tracker = helper.velocityTracker;
                    int pointerId = event.getPointerId(0);
                    // Units of 1000 give pixels per second, capped at maximumFlingVelocity. A
                    // fling fires if either axis exceeds minimumFlingVelocity; for example, vx=50
                    // and vy=900 with a minimum of 100 still flings.
                    tracker.computeCurrentVelocity(1000, helper.maximumFlingVelocity);
                    float velocityY = tracker.getYVelocity(pointerId);
                    float velocityX = tracker.getXVelocity(pointerId);
                    if (Math.abs(velocityY) > helper.minimumFlingVelocity || Math.abs(velocityX) > helper.minimumFlingVelocity) {
                        handled = listener.onFling(helper.currentDownEvent, event, velocityX, velocityY);
                    } else {
                        handled = false;
                    }
                }
                // The old up copy is recycled before being replaced, matching how the down copy is
                // handled.
                MotionEvent previousUp = helper.previousUpEvent;
                if (previousUp != null) {
                    previousUp.recycle();
                }
                helper.previousUpEvent = upEvent;
                // The tracker is released at the end of each gesture and re-obtained on the next
                // event.
                VelocityTracker tracker = helper.velocityTracker;
                if (tracker != null) {
                    tracker.recycle();
                    helper.velocityTracker = null;
                }
                helper.isDoubleTapping = false;
                helper.deferConfirmSingleTap = false;
                // Only messages 1 and 2 are cleared here. Message 3 stays so a single-tap
                // confirmation can still fire if no second tap arrives.
                handler.removeMessages(1);
                handler.removeMessages(2);
                return handled;
            }
            case MotionEvent.ACTION_MOVE: {
                // Movement is swallowed while a long press is active, and the method returns
                // false.
                if (!helper.inLongPress) {
                    // Deltas are last minus current, so dragging the fingers left or up gives
                    // positive scroll values.
                    float scrollX = helper.lastFocusX - focusX;
                    float scrollY = helper.lastFocusY - focusY;
                    if (helper.isDoubleTapping) {
                        return helper.doubleTapListener.onDoubleTapEvent(event);
                    }
                    // While still inside the tap region, the gesture becomes a scroll only when
                    // the squared distance from the down anchor exceeds touchSlopSquare. Example:
                    // dx=3, dy=4 gives 25, which stays a tap if touchSlopSquare is 64.
                    if (helper.alwaysInTapRegion) {
                        int dx = (int) (focusX - helper.downFocusX);
                        int dy = (int) (focusY - helper.downFocusY);
                        int distance = dy * dy + dx * dx;
                        boolean handled;
                        if (distance > helper.touchSlopSquare) {
                            handled = listener.onScroll(helper.currentDownEvent, event, scrollX, scrollY);
                            helper.lastFocusX = focusX;
                            helper.lastFocusY = focusY;
                            helper.alwaysInTapRegion = false;
                            // Once the slop is exceeded, pending show-press, long-press and
                            // tap-confirm messages are all cancelled, so none can fire mid-scroll.
                            handler.removeMessages(3);
                            handler.removeMessages(1);
                            handler.removeMessages(2);
                        } else {
                            handled = false;
                        }
                        // Leaving the tap slop also leaves the bigger region, which rules this
                        // gesture out as the first half of a double tap.
                        if (distance > helper.touchSlopSquare) {
                            helper.alwaysInBiggerTapRegion = false;
                        }
                        return handled;
                    }
                    // Outside the tap region, onScroll fires only after at least one pixel of
                    // movement on some axis. lastFocus is updated only when it fires, so sub-pixel
                    // moves add up until they reach a pixel.
                    if (Math.abs(scrollX) >= 1.0f || Math.abs(scrollY) >= 1.0f) {
                        boolean handled = listener.onScroll(helper.currentDownEvent, event, scrollX, scrollY);
                        helper.lastFocusX = focusX;
                        helper.lastFocusY = focusY;
                        return handled;
                    }
                }
                return false;
            }
            // Cancel drops every pending message and resets all tap and double-tap flags, so the
            // next down starts from a clean state.
            case MotionEvent.ACTION_CANCEL: {
                handler.removeMessages(1);
                handler.removeMessages(2);
                handler.removeMessages(3);
                helper.velocityTracker.recycle();
                helper.velocityTracker = null;
                helper.isDoubleTapping = false;
                helper.stillDown = false;
                helper.alwaysInTapRegion = false;
                helper.alwaysInBiggerTapRegion = false;
                helper.deferConfirmSingleTap = false;
                if (helper.inLongPress) {
                    helper.inLongPress = false;
                    return false;
                }
                break;
            }
            // A second finger going down re-anchors focus to the new average and rules out tap,
            // long press and double tap for the rest of the gesture.
            case MotionEvent.ACTION_POINTER_DOWN: {
                helper.lastFocusX = focusX;
                helper.downFocusX = focusX;
                helper.lastFocusY = focusY;
                helper.downFocusY = focusY;
                handler.removeMessages(1);
                handler.removeMessages(2);
                handler.removeMessages(3);
                helper.isDoubleTapping = false;
                helper.alwaysInTapRegion = false;
                helper.alwaysInBiggerTapRegion = false;
                helper.deferConfirmSingleTap = false;
                if (helper.inLongPress) {
                    helper.inLongPress = false;
                    return false;
                }
                break;
            }
            // When a finger lifts, focus is re-anchored to the remaining fingers. If any remaining
            // pointer moves against the lifted one, the tracker is cleared so the leftover
            // velocity cannot cause a false fling.
            case MotionEvent.ACTION_POINTER_UP: {
                helper.lastFocusX = focusX;
                helper.downFocusX = focusX;
                helper.lastFocusY = focusY;
                helper.downFocusY = focusY;
                helper.velocityTracker.computeCurrentVelocity(1000, helper.maximumFlingVelocity);
                int actionIndex = event.getActionIndex();
                int pointerId = event.getPointerId(actionIndex);
                float velocityX = helper.velocityTracker.getXVelocity(pointerId);
                float velocityY = helper.velocityTracker.getYVelocity(pointerId);
                for (int i = 0; i < pointerCount; i++) {
                    if (i != actionIndex) {
                        int otherId = event.getPointerId(i);
                        // The opposition test is a dot product. Example: lifted velocity (100, 0)
                        // and other velocity (-50, 10) give -5000, which is below zero, so the
                        // tracker is cleared.
                        float dotX = helper.velocityTracker.getXVelocity(otherId) * velocityX;
                        if (helper.velocityTracker.getYVelocity(otherId) * velocityY + dotX < 0.0f) {
                            helper.velocityTracker.clear();
                            return false;
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * Always accepts every request code.
     */
    @Override
    public boolean canHandle(int requestCode) {
        return true;
    }

    @Override
    public void onHide(MessageObject message) {
        ((MediaController2) ((ChatActivityView) this.target).mediaController).setVisible(false);
    }

    @Override
    public void onShow(MessageObject message) {
        ((MediaController2) ((ChatActivityView) this.target).mediaController).setVisible(true);
    }

    @Override
    public void onSelected(int start, int end, boolean apply) {
        // The selection is applied before the dialog is dismissed, and the apply flag is passed
        // through unchanged.
        SelectionDialog dialog = (SelectionDialog) this.target;
        dialog.applySelection(start, end, apply);
        dialog.dismiss();
    }

    @Override
    public InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        // The content view is padded by the default window insets. The layout view is then asked
        // to lay out again, and CONSUMED is returned instead of the incoming insets.
        Insets defaultWindowInsets = AndroidUtilities.getDefaultWindowInsets(insets, false);
        InsetsContainer container = ((InsetsContainer) this.target);
        container.contentView.setPadding(defaultWindowInsets.left, defaultWindowInsets.top, defaultWindowInsets.right, defaultWindowInsets.bottom);
        container.layoutView.requestLayout();
        return InsetsCompat.CONSUMED;
    }

    @Override
    public void onResult(Object result) {
        // Kind 2 logs the transcription text and model and reruns the test; 3 updates link status;
        // 4 records the linked flag and runs an optional callback; 10 fills the agent detail
        // screen. Every other kind treats the result as backup info for a CallbackPayload.
        switch (this.kind) {
            case 2: {
                StreamChunk chunk = (StreamChunk) result;
                LuckgramFeaturesFragment feat = (LuckgramFeaturesFragment) this.target;
                feat.appendLog("   ✓ text=\"" + chunk.text + "\" language=" + chunk.model);
                LuckgramFeaturesFragment.runTranscribeTest(feat);
                return;
            }
            case 3: {
                JSONObject json = (JSONObject) result;
                LinkAccountFragment fragment = (LinkAccountFragment) this.target;
                // The status is parsed from the JSON before initialLoad is cleared, so the panel
                // call below runs with the parsed state already in place.
                fragment.linkStatus = ProtocolParser.parseLinkStatus(json);
                fragment.initialLoad = false;
                z71 panel = fragment.a;
                if (panel != null) {
                    panel.V2.N(true);
                }
                return;
            }
            case 4: {
                // A response missing the "linked" key counts as not linked. The callback is
                // null-checked because this kind allows a null target.
                LinkManager.linked = ((JSONObject) result).optBoolean("linked", false);
                Runnable callback = (Runnable) this.target;
                if (callback != null) {
                    callback.run();
                }
                return;
            }
            case 10: {
                Agent agent = (Agent) result;
                AgentDetailFragment detailFragment = (AgentDetailFragment) this.target;
                // Clearing request marks the load as finished. unavailable is reset in case an
                // earlier error had set it.
                detailFragment.request = null;
                detailFragment.agent = agent;
                detailFragment.unavailable = false;
                detailFragment.refresh();
                return;
            }
            default: {
                // The payload receives decoded bytes only when both info and its note exist. A
                // note that is not valid Base64 (default flags) leaves bytes null, and a missing
                // info or note also yields null.
                BackupInfo info = (BackupInfo) result;
                CallbackPayload payload = (CallbackPayload) this.target;
                byte[] bytes = null;
                if (info != null) {
                    String note = info.note;
                    if (note != null) {
                        try {
                            bytes = Base64.decode(note, 0);
                        } catch (IllegalArgumentException ignored) {
                        }
                        payload.onResult(bytes);
                        return;
                    }
                }
                payload.onResult(null);
                return;
            }
        }
    }

    @Override
    public OptionalValue getPrimaryValue() {
        return null;
    }

    @Override
    public OptionalValue getSecondaryValue() {
        return null;
    }

    @Override
    public void onListReady(ArrayList<String> suggestions) {
    }

    /**
     * Only kind 8 reacts to streamed deltas: each delta is parsed and shown in full, so the panel
     * refreshes as text arrives.
     */
    @Override
    public void onDelta(String text) {
        switch (this.kind) {
            case 8:
                ((SuggestionPanel) this.target).showSuggestions(ListParser.parseItems(text));
                return;
            default:
                return;
        }
    }

    @Override
    public void onDone(String text) {
        switch (this.kind) {
            // Once the stream ends, the request is released and retry is re-enabled. If parsing
            // produces no items, a localized "no replies" message is shown.
            case 8: {
                SuggestionPanel panel = (SuggestionPanel) this.target;
                panel.pendingRequest = null;
                panel.retryButton.setEnabled(true);
                ArrayList<String> items = ListParser.parseItems(text);
                panel.showSuggestions(items);
                if (!items.isEmpty()) {
                    return;
                }
                panel.statusView.setText(AiErrorMessages.localize("没有生成回复，请换一批", "No replies. Please try again"));
                return;
            }
            default:
                ((TranscriptPublisher) this.target).publishTranscript(text, null);
                return;
        }
    }

    @Override
    public void onError2(LuckgramAiError error) {
        // Each error branch mirrors the matching onResult or onDone branch, releasing pending
        // state before reporting, so retry or reload is possible afterwards.
        switch (this.kind) {
            case 2: {
                LuckgramFeaturesFragment feat = (LuckgramFeaturesFragment) this.target;
                feat.appendLog("   ✗ " + error.code + " — " + error.toUserMessage());
                LuckgramFeaturesFragment.runTranscribeTest(feat);
                return;
            }
            case 3: {
                LinkAccountFragment fragment = (LinkAccountFragment) this.target;
                fragment.initialLoad = false;
                z71 panel = fragment.a;
                if (panel != null) {
                    panel.V2.N(true);
                }
                LinkAccountFragment.showError(fragment, error);
                return;
            }
            // Kind 4 runs the callback on failure as well, without touching LinkManager.linked, so
            // the caller is notified either way.
            case 4: {
                Runnable callback = (Runnable) this.target;
                if (callback != null) {
                    callback.run();
                }
                return;
            }
            case 8: {
                SuggestionPanel panel = (SuggestionPanel) this.target;
                panel.pendingRequest = null;
                panel.retryButton.setEnabled(true);
                // A "consent_denied" code removes the panel from its host instead of showing an
                // error. Any other code makes the status view visible with the user message.
                if ("consent_denied".equals(error.code)) {
                    ((AiComposeController) panel.host).removeAttachedView(panel.root);
                    return;
                }
                panel.statusView.setVisibility(0);
                panel.statusView.setText(error.toUserMessage());
                return;
            }
            case 10: {
                AgentDetailFragment agentDetailFragment = (AgentDetailFragment) this.target;
                agentDetailFragment.request = null;
                // The agent is marked unavailable on HTTP 404 or the "agent_unavailable" code. For
                // example, a 500 with a different code leaves it false, and the screen refreshes
                // either way.
                agentDetailFragment.unavailable = error.httpStatus == 404 || "agent_unavailable".equals(error.code);
                agentDetailFragment.refresh();
                return;
            }
            case 11:
                ((TranscriptPublisher) this.target).publishTranscript(null, error.toUserMessage());
                return;
            // Unlisted kinds hand the error to the CallbackPayload target, matching the default
            // branch of onResult.
            default:
                ((CallbackPayload) this.target).onError2(error);
                return;
        }
    }

    /**
     * These stubs return fixed values: always visible, no texture view, never dismissed.
     */
    @Override
    public boolean isVisibleOnScreen() {
        return true;
    }

    @Override
    public TextureView getTextureView() {
        return null;
    }

    @Override
    public boolean isDismissed() {
        return false;
    }

    @Override
    public void onPageSelected(int position) {
    }

    /**
     * Maps the change type to a call on rv.x: types 1, 2, 4 and 8 each go to a different method,
     * and only type 4 also passes the payload. Any other type is ignored.
     */
    public void dispatchUpdate(ItemChange change) {
        RecyclerView rv = (RecyclerView) this.target;
        int type = change.type;
        if (type == 1) {
            rv.x.V(rv, change.positionStart, change.itemCount);
        } else if (type == 2) {
            rv.x.Y(rv, change.positionStart, change.itemCount);
        } else if (type == 4) {
            rv.x.a0(rv, change.positionStart, change.itemCount, change.payload);
        } else if (type == 8) {
            rv.x.X(rv, change.positionStart, change.itemCount);
        }
    }

    /**
     * Flags attached holders in [positionStart, positionStart + itemCount) with flag 2. Example:
     * start 3, count 2 covers positions 3 and 4 only. A null payload adds flag 1024; otherwise the
     * payload is queued, unless flag 1024 is already set.
     */
    public void markRangeChanged(int positionStart, int itemCount, Object payload) {
        RecyclerView rv = (RecyclerView) this.target;
        int childCount = rv.e.J();
        int positionEnd = positionStart + itemCount;
        for (int i = 0; i < childCount; i++) {
            View child = rv.e.I(i);
            i1_2 holder = RecyclerView.V(child);
            if (holder != null && !holder.isInvalid() && holder.position >= positionStart && holder.position < positionEnd) {
                holder.addFlags(2);
                if (payload == null) {
                    holder.addFlags(1024);
                } else if ((holder.flags & 1024) == 0) {
                    // The mutable list and its read-only view are created together on first use,
                    // and payloads is always the view over unmodifiedPayloads.
                    if (holder.unmodifiedPayloads == null) {
                        holder.unmodifiedPayloads = new ArrayList();
                        holder.payloads = DesugarCollections.unmodifiableList(holder.unmodifiedPayloads);
                    }
                    holder.unmodifiedPayloads.add(payload);
                }
                ((t0_2) child.getLayoutParams()).insetsDirty = true;
            }
        }
        CacheManager cache = rv.b;
        ArrayList<i1_2> cachedViews = cache.cachedViews;
        // Cached holders in the range are flagged and recycled. Walking backwards keeps the loop
        // correct if recycling an entry removes it from the list.
        for (int i2 = cachedViews.size() - 1; i2 >= 0; i2--) {
            i1_2 holder2 = cachedViews.get(i2);
            if (holder2 != null && holder2.position >= positionStart && holder2.position < positionEnd) {
                holder2.addFlags(2);
                cache.recycleCachedViewAt(i2);
            }
        }
        rv.x0 = true;
    }

    /**
     * Every attached or cached holder at or after positionStart moves down by itemCount. Example:
     * inserting 2 items at 5 moves a holder at 7 to 9 and leaves one at 4 unchanged. The second
     * offsetPosition argument is false for attached holders and true for cached ones.
     */
    public void markRangeInserted(int positionStart, int itemCount) {
        RecyclerView rv = (RecyclerView) this.target;
        int childCount = rv.e.J();
        for (int i = 0; i < childCount; i++) {
            View child = rv.e.I(i);
            i1_2 holder = RecyclerView.V(child);
            if (holder != null && !holder.isInvalid() && holder.position >= positionStart) {
                holder.offsetPosition(itemCount, false);
                rv.t0_3.f = true;
            }
        }
        CacheManager cacheManager = rv.b;
        ArrayList<i1_2> cachedViews = cacheManager.cachedViews;
        int cachedCount = cachedViews.size();
        for (int i2 = 0; i2 < cachedCount; i2++) {
            i1_2 holder2 = cachedViews.get(i2);
            if (holder2 != null && holder2.position >= positionStart) {
                holder2.offsetPosition(itemCount, true);
            }
        }
        rv.requestLayout();
        rv.w0 = true;
    }

    /**
     * The moved holder jumps straight to toPosition, and every holder between the two positions
     * shifts one step to close the gap. Example: moving 2 to 5 sends the holder at 2 to 5 and the
     * holders at 3, 4 and 5 to 2, 3 and 4; moving 5 to 2 shifts 2, 3 and 4 up by one instead.
     */
    public void markItemMoved(int fromPosition, int toPosition) {
        RecyclerView rv = (RecyclerView) this.target;
        int childCount = rv.e.J();
        int end;
        int start;
        int delta;
        if (fromPosition < toPosition) {
            start = fromPosition;
            end = toPosition;
            delta = -1;
        } else {
            start = toPosition;
            end = fromPosition;
            delta = 1;
        }
        for (int i = 0; i < childCount; i++) {
            View child = rv.e.I(i);
            i1_2 holder = RecyclerView.V(child);
            if (holder != null && holder.position >= start && holder.position <= end) {
                if (holder.position == fromPosition) {
                    holder.offsetPosition(toPosition - fromPosition, false);
                } else {
                    holder.offsetPosition(delta, false);
                }
                rv.t0_3.f = true;
            }
        }
        // The same range and shift are applied to cached holders so their positions stay in step
        // with the attached ones.
        CacheManager cacheManager = rv.b;
        ArrayList<i1_2> cachedViews = cacheManager.cachedViews;
        if (fromPosition < toPosition) {
            start = fromPosition;
            end = toPosition;
        } else {
            start = toPosition;
            end = fromPosition;
            delta = 1;
        }
        int cachedCount = cachedViews.size();
        for (int i2 = 0; i2 < cachedCount; i2++) {
            i1_2 holder2 = cachedViews.get(i2);
            if (holder2 != null && holder2.position >= start && holder2.position <= end) {
                if (holder2.position == fromPosition) {
                    holder2.offsetPosition(toPosition - fromPosition, false);
                } else {
                    holder2.offsetPosition(delta, false);
                }
            }
        }
        rv.requestLayout();
        rv.w0 = true;
    }

    @Override
    public void onCountChanged(int count) {
    }

    /**
     * A search runs only when the screen is open and the length exactly equals triggerLength. For
     * example, with a trigger of 3, typing a fourth character does not search again. The query is
     * trimmed first.
     */
    @Override
    public void onQueryChanged(int length) {
        SearchScreen s = (SearchScreen) this.target;
        if (!s.closed && length == s.triggerLength) {
            s.search(s.queryField.getText().toString().trim());
        }
    }

    @Override
    public void onStart(PreviewEntry entry) {
        // Throughout the post callbacks, kind 26 means the target is a UserPostsFragment, and any
        // other kind means a SquarePostFragment.
        switch (this.kind) {
            case 26: {
                ((UserPostsFragment) this.target).presentFragment(new SquarePostFragment(entry));
                return;
            }
            default: {
                // The keyboard is shown only when the comment input exists, after it has taken
                // focus.
                SquarePostFragment p = (SquarePostFragment) this.target;
                View input = p.commentInput;
                if (input != null) {
                    input.requestFocus();
                    AndroidUtilities.showKeyboard(p.commentInput);
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess(PreviewEntry entry) {
        switch (this.kind) {
            case 26: {
                UserPostsFragment ups = (UserPostsFragment) this.target;
                // The remove task gets this object and mode 1, and runs only once SquareHelper
                // reports the fragment ready.
                PostRemoveTask removeTask = new PostRemoveTask(this, entry, 1);
                SquareHelper.runWhenReady(ups, new LikeRunnable(entry, removeTask, ups));
                return;
            }
            default: {
                SquarePostFragment p = (SquarePostFragment) this.target;
                DispatchTask task = new DispatchTask(26, this, null);
                SquareHelper.runWhenReady(p, new LikeRunnable(entry, task, p));
                return;
            }
        }
    }

    @Override
    public void onFailure(PreviewEntry entry) {
        // For kind 26 this callback does nothing. Otherwise the author's posts screen is opened.
        switch (this.kind) {
            case 26:
                break;
            default:
                ((SquarePostFragment) this.target).presentFragment(new UserPostsFragment(entry.author));
                break;
        }
    }

    @Override
    public void onCancel(PreviewEntry entry) {
        switch (this.kind) {
            case 26: {
                // A story screen opens only when the entry has a video. Entries without one are
                // ignored.
                FeedVideo main = entry.video;
                if (main != null) {
                    ((UserPostsFragment) this.target).presentFragment(new StoryFragment(main));
                }
                return;
            }
            default: {
                FeedVideo main2 = entry.video;
                if (main2 != null) {
                    ((SquarePostFragment) this.target).presentFragment(new StoryFragment(main2));
                }
                return;
            }
        }
    }

    @Override
    public void onProgress(PreviewEntry entry) {
        // Both branches open the same more-menu, but with different action tasks: a remove task
        // (mode 0) plus task 23 for kind 26, or two task-25 instances otherwise.
        switch (this.kind) {
            case 26: {
                UserPostsFragment ups = (UserPostsFragment) this.target;
                PostRemoveTask removeTask = new PostRemoveTask(this, entry, 0);
                DispatchTask task = new DispatchTask(23, ups, null);
                SquareFeedFragment.showMoreMenu(ups, entry, removeTask, task, null);
                return;
            }
            default: {
                SquarePostFragment p = (SquarePostFragment) this.target;
                DispatchTask first = new DispatchTask(25, p, null);
                DispatchTask second = new DispatchTask(25, p, null);
                SquareFeedFragment.showMoreMenu(p, entry, first, second, null);
                return;
            }
        }
    }

    @Override
    public Object get() {
        // Returns the supplied context's package name and rejects null with an explicit
        // NullPointerException rather than returning it.
        String packageName = ((Context) ((ValueSupplier) this.target).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public void onItemClicked(View view, ReactionDescriptor reactionDescriptor, boolean isFirst, boolean hasMore) {
        ReactionMenu menu = (ReactionMenu) this.target;
        // The reaction is dispatched with zero coordinates and fixed false flags, passing only the
        // view, descriptor and the two flags from the click. Task 17 is then posted to the UI
        // thread.
        menu.host.dispatchReaction(null, menu.anchor, menu.chat, view, 0.0f, 0.0f, reactionDescriptor, false, isFirst, hasMore, false);
        AndroidUtilities.runOnUIThread(new DispatchTask(17, this, null));
    }

    @Override
    public void invalidate() {
        ((OverlayView) this.target).canvasView.invalidate();
    }

    @Override
    public void drawBackground(Canvas canvas) {
        // The background is filled with the themed color first, so the optional blur draws over
        // it. applyThemeColors below reports the same color and blur setting.
        ThemedView view = (ThemedView) this.target;
        canvas.drawColor(view.getThemedColor(Theme.BACKGROUND_KEY));
        if (SharedConfig.chatBlurEnabled()) {
            view.blurHelper.draw(canvas, -2);
        }
    }

    @Override
    public void drawOverlay(Canvas canvas, RectF rect, float value1, float value2, float value3, int trackColor, boolean positionFirst) {
    }

    @Override
    public void applyThemeColors(ThemeListener.Controller controller) {
        controller.setColor(((ThemedView) this.target).getThemedColor(Theme.BACKGROUND_KEY));
        controller.setBlur(SharedConfig.chatBlurEnabled());
    }

    @Override
    public void p(Object result) {
        Payload payload = (Payload) result;
        ResultSlot slot = ((ClientHolder) this.target).lock;
        n_2 pending;
        // The done flag is reset and the pending item read together under the slot lock. The
        // report happens after the lock is released, and only if something was pending.
        synchronized (slot) {
            slot.done = false;
            pending = ((p_2) slot.holder).c;
        }
        if (pending != null) {
            ((ApiClient) slot.client).reportResult(pending, 2441);
        }
    }

    @Override
    public void onRelease() {
    }

    /**
     * The request and client extras are written into a Parcel after the interface token, each
     * preceded by 1, the marker for a non-null parcelable. The callback binder goes last, and it
     * is what later completes the task.
     */
    @Override
    public void accept(Object technique, Object source) {
        IsReadyRequest request = (IsReadyRequest) this.target;
        WalletClient client = (WalletClient) technique;
        TaskCompletionSource<Boolean> completionSource = (TaskCompletionSource) source;
        ReadyCallback callback = new ReadyCallback(1, completionSource);
        try {
            ServiceBinder binder = (ServiceBinder) client.getService();
            Bundle extras = client.getExtras();
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService");
            int version = Constants.VERSION;
            obtain.writeInt(1);
            request.writeToParcel(obtain, 0);
            obtain.writeInt(1);
            extras.writeToParcel(obtain, 0);
            obtain.writeStrongBinder(callback);
            try {
                // Flag 1 makes this a one-way transaction, so no reply Parcel is passed. The
                // request Parcel is recycled in finally whether or not transact throws.
                binder.remote.transact(14, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
        } catch (RemoteException e) {
            // If the call fails, the callback's task is completed with FALSE, so a caller waiting
            // on it still gets an answer.
            Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e);
            Bundle extras = Bundle.EMPTY;
            completionSource = callback.task;
            Boolean complete = Boolean.FALSE;
            TaskResults.complete(Status.h, complete, completionSource);
        }
    }
}
