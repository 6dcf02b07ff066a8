/*
 * Runs the screen that links this device to a Telegram account through a bot, unlinks it, and
 * deletes the user's Square data. U builds the rows from linkStatus, pendingRequest and busy, and
 * W acts on taps by row id. Linking posts to /v1/link/start, and onLinkStarted then keeps the
 * ticket nonce in pendingRequest, opens the bot link and schedules pollTask. pollLinkRequest polls
 * GET /v1/link every POLL_MS until the device is linked, a final request status arrives or the
 * polls run out; onLinkResult then reports the outcome and refetches.
 */
package app.dispatch2;

import android.view.View;

import androidx.fragment.app.m0_2;

import java.util.ArrayList;

import app.ai3.AiClient;
import app.ai3.CancelHandle;
import app.ai3.CompletionListener;
import app.ai3.LuckgramAiError;
import app.ai3.LuckgramSettings;
import app.ai3.AiErrorMessages;
import app.bitstream.LocalizedStrings;
import app.square.SquareHelper;
import app.ui.callback.BaseLockableView;
import app.ui.extras.DelayedTask;

import app.link.LinkStatus;

import app.views.ViewFactory;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.Components.t71;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.q71;

public final class LinkAccountFragment extends t71 implements app.link.LinkScreen {
    /**
     * Holds the last status from GET /v1/link and is null until the first answer. U, onLinkResult
     * and the device-limit message read it.
     */
    public LinkStatus linkStatus;
    /**
     * The language is fixed at construction, and every text on this screen branches on
     * localizer.chinese. The Square rows and dialog use SquareHelper's localizer instead.
     */
    public final LocalizedStrings localizer = new LocalizedStrings(AiErrorMessages.isChineseLocale());
    /**
     * True while a request started here is outstanding. W ignores all taps and onResume skips its
     * refresh until a callback or onLinkStarted clears it.
     */
    public boolean busy;
    /**
     * Nonce of the ticket being waited on. A non-null value means polling is active, and
     * onLinkResult sets it back to null to stop the loop.
     */
    public String pendingRequest;
    /**
     * While this is true and linkStatus is still null, U shows a placeholder row instead of the
     * link state.
     */
    public boolean initialLoad = true;
    public final DelayedTask pollTask = new DelayedTask(this, 11);
    /**
     * Handle of the most recent background request. Each new request overwrites it, so only the
     * latest one can be cancelled.
     */
    public CancelHandle pollCall;
    /**
     * Polls left for the pending request. onLinkStarted resets it to MAX_POLLS, and it drops by
     * one for each poll that does not finish the request.
     */
    public long retriesLeft;

    /**
     * A null error or the "cancelled" code shows nothing. Other codes are turned into text by
     * billingError, and no bulletin appears when the fragment has no parent activity.
     */
    public static void showError(LinkAccountFragment link, LuckgramAiError error) {
        String message;
        if (error == null || "cancelled".equals(error.code)) return;
        message = link.localizer.billingError(error.code);
        if (link.getParentActivity() != null)
            BulletinFactory.b0(link).t(message, null).j();
    }

    /**
     * Rows come out as a header, then a placeholder (id 1) during the first load or else a status
     * row plus one action row, then the note, then the Square section when it applies.
     */
    @Override
    public final void U(ArrayList rows, q71 adapter) {
        boolean isLinked;
        c71 accountRow;
        c71 actionRow;
        String note;
        rows.add(c71.u(this.localizer.chinese ? "Telegram \u8d26\u53f7" : "Telegram account"));
        if (this.initialLoad && this.linkStatus == null) {
            rows.add(c71.g(1, this.localizer.chinese ? "Telegram \u8d26\u53f7" : "Telegram account"));
        } else {
            LinkStatus status = this.linkStatus;
            isLinked = status != null && status.linked;
            accountRow = c71.f(this.localizer.chinese ? "Telegram \u8d26\u53f7" : "Telegram account",
                    isLinked ? (this.localizer.chinese ? "\u5df2\u7ed1\u5b9a" : "Linked") : (this.localizer.chinese ? "\u672a\u7ed1\u5b9a" : "Not linked"), 1);
            accountRow.g = false;
            rows.add(accountRow);
            // The pending check comes first, so the waiting text replaces the Link and Unlink
            // rows. It reuses id 2, which W ignores while pendingRequest is set.
            if (this.pendingRequest != null) {
                actionRow = c71.g(2, this.localizer.chinese ? "\u7b49\u5f85 Bot \u786e\u8ba4\u2026\uff08\u5728 Bot \u91cc\u70b9\u300c\u5f00\u59cb\u300d\uff09" : "Waiting for the bot\u2026 (tap Start in the bot)");
                actionRow.g = false;
                rows.add(actionRow);
            } else if (isLinked) {
                actionRow = c71.e(3, this.localizer.chinese ? "\u89e3\u7ed1" : "Unlink");
                actionRow.r = true;
                rows.add(actionRow);
            } else {
                actionRow = c71.e(2, this.localizer.chinese ? "\u7ed1\u5b9a Telegram \u8d26\u53f7" : "Link Telegram account");
                actionRow.q = true;
                rows.add(actionRow);
            }
        }
        note = this.localizer.chinese
                ? "\u7ed1\u5b9a\u540e\uff0c\u540c\u4e00\u4e2a Telegram \u8d26\u53f7\u4e0b\u7684\u8bbe\u5907\u5171\u4eab AI \u989d\u5ea6\u548c Luckgram Pro\u3002\u670d\u52a1\u5668\u53ea\u4fdd\u5b58 Telegram \u7528\u6237 ID\uff0c\u4e0d\u4fdd\u5b58\u624b\u673a\u53f7\u3001\u7528\u6237\u540d\u6216\u804a\u5929\u5185\u5bb9\u3002"
                : "Devices linked to the same Telegram account share AI limits and Luckgram Pro. The server keeps only your Telegram user ID \u2014 no phone number, username or chats.";
        LinkStatus status = this.linkStatus;
        // The device-count pair is added only for a linked account with a positive maxDevices; a
        // maxDevices of 0 leaves the plain note.
        if (status != null && status.linked && status.maxDevices > 0)
            note = m0_2.c(this.localizer.chinese
                            ? ViewFactory.formatPair(status.devices, status.maxDevices, "\u5df2\u7ed1\u5b9a\u8bbe\u5907\uff1a", " / ")
                            : ViewFactory.formatPair(status.devices, status.maxDevices, "Linked devices: ", " / "),
                    "\n\n", note, new StringBuilder());
        rows.add(c71.D(note));
        // The Square section appears only for a linked device with the "square" feature enabled.
        // isLinked is reused below to hold the Square localizer's language flag.
        if (status != null && status.linked && LuckgramSettings.isEnabled("square")) {
            isLinked = SquareHelper.getLocalizer().chinese;
            rows.add(c71.u(isLinked ? "\u5e7f\u573a" : "Square"));
            accountRow = c71.e(4, isLinked ? "\u5220\u9664\u6211\u7684\u5e7f\u573a\u6570\u636e" : "Delete my Square data");
            accountRow.r = true;
            accountRow.g = !this.busy;
            rows.add(accountRow);
            rows.add(c71.D(isLinked
                    ? "\u5c06\u5220\u9664\u4f60\u5728\u5e7f\u573a\u53d1\u5e03\u7684\u5168\u90e8\u52a8\u6001\u3001\u8bc4\u8bba\u3001\u70b9\u8d5e\u548c\u5a92\u4f53\u6587\u4ef6\uff0c\u65e0\u6cd5\u6062\u590d\u3002"
                    : "This permanently deletes all your Square posts, comments, likes and media."));
        }
    }

    @Override 
    public final CharSequence V() {
        if (this.localizer.chinese) return "\u8d26\u53f7";
        else return "Account";
    }

    /**
     * Returns at once while busy, so a second tap cannot start an overlapping request. item.d is
     * the row id that U assigned.
     */
    @Override
    public final void W(c71 item, View v, float x) {
        if (this.busy) return;
        int which = item.d;
        // Id 2 starts a link only when no request is pending. The answer goes to
        // CompletionListener kind 2, and busy stays set until onLinkStarted clears it.
        if (which == 2 && this.pendingRequest == null) {
            this.busy = true;
            this.pollCall = AiClient.getInstance().runInBackground("POST", "/v1/link/start", null, new CompletionListener(this, 2));
            return;
        }
        // Nothing is sent until the user confirms. The Unlink button runs ConfirmDialogListener
        // kind 0, and Cancel has no listener.
        if (which == 3) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getParentActivity());
            dialog.a.Q = this.localizer.chinese ? "\u89e3\u7ed1\u8fd9\u53f0\u8bbe\u5907\uff1f" : "Unlink this device?";
            dialog.a.S = this.localizer.chinese ? "\u89e3\u7ed1\u540e\u8fd9\u53f0\u8bbe\u5907\u4e0d\u518d\u5171\u4eab Luckgram Pro\u3002\u4eca\u5929\u5df2\u7528\u7684 AI \u989d\u5ea6\u4e0d\u4f1a\u56e0\u6b64\u6062\u590d\u3002" : "This device will no longer share Luckgram Pro. AI usage already counted today is not reset.";
            dialog.l(this.localizer.chinese ? "\u89e3\u7ed1" : "Unlink", new ConfirmDialogListener(this, 0));
            dialog.h(AiErrorMessages.localize("\u53d6\u6d88", "Cancel"), null);
            showDialog(dialog.a);
            return;
        }
        // Same flow for Square data, with texts in SquareHelper's language. Confirming runs
        // ConfirmDialogListener kind 1.
        if (which == 4) {
            LocalizedStrings localizer = SquareHelper.getLocalizer();
            AlertDialog.Builder dialog = new AlertDialog.Builder(getParentActivity());
            dialog.a.Q = localizer.chinese ? "\u5220\u9664\u6211\u7684\u5e7f\u573a\u6570\u636e" : "Delete my Square data";
            dialog.a.S = localizer.chinese ? "\u5c06\u5220\u9664\u4f60\u5728\u5e7f\u573a\u53d1\u5e03\u7684\u5168\u90e8\u52a8\u6001\u3001\u8bc4\u8bba\u3001\u70b9\u8d5e\u548c\u5a92\u4f53\u6587\u4ef6\uff0c\u65e0\u6cd5\u6062\u590d\u3002" : "This permanently deletes all your Square posts, comments, likes and media.";
            dialog.l(localizer.delete(), new ConfirmDialogListener(this, 1));
            dialog.h(AiErrorMessages.localize("\u53d6\u6d88", "Cancel"), null);
            showDialog(dialog.a);
        }
    }

    @Override
    public final boolean X(c71 item, View v) {
        return false;
    }

    /**
     * Clears pendingRequest and removes any queued pollTask first, so a poll still in flight finds
     * no pending request in again() and stops. It then shows the outcome and refetches the status.
     */
    public final void onLinkResult(String status) {
        String message;
        this.pendingRequest = null;
        AndroidUtilities.cancelRunOnUIThread(this.pollTask);
        if ("linked".equals(status)) {
            BulletinFactory.b0(this).R(R.raw.contact_check, 36, this.localizer.chinese
                    ? "\u5df2\u7ed1\u5b9a Telegram \u8d26\u53f7" : "Telegram account linked").j();
        } else {
            // The limit message quotes the last known maxDevices, or 0 when no status has been
            // loaded.
            int maxDevices = this.linkStatus == null ? 0 : this.linkStatus.maxDevices;
            // "expired", "used" and "limit_reached" each get their own text. Anything else,
            // including the "timeout" from pollLinkRequest, gets the generic retry text.
            message = "expired".equals(status)
                    ? (this.localizer.chinese ? "\u7ed1\u5b9a\u94fe\u63a5\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u70b9\u300c\u7ed1\u5b9a Telegram \u8d26\u53f7\u300d\u3002" : "The link expired. Tap \u201cLink Telegram account\u201d again.")
                    : ("used".equals(status)
                    ? (this.localizer.chinese ? "\u8fd9\u4e2a\u7ed1\u5b9a\u94fe\u63a5\u5df2\u88ab\u4f7f\u7528\uff0c\u8bf7\u91cd\u65b0\u70b9\u300c\u7ed1\u5b9a Telegram \u8d26\u53f7\u300d\u3002" : "This link was already used. Tap \u201cLink Telegram account\u201d again.")
                    : ("limit_reached".equals(status)
                    ? (this.localizer.chinese ? ViewFactory.formatCount(maxDevices, "\u8fd9\u4e2a Telegram \u8d26\u53f7\u5df2\u7ed1\u5b9a ", " \u53f0\u8bbe\u5907\uff0c\u8bf7\u5148\u5728 Bot \u91cc\u7528 /devices \u89e3\u7ed1\u4e00\u53f0\u3002") : ViewFactory.formatCount(maxDevices, "This Telegram account already has ", " linked devices. Unlink one in the bot with /devices first."))
                    : (this.localizer.chinese ? "\u6ca1\u6709\u5b8c\u6210\u7ed1\u5b9a\uff0c\u8bf7\u91cd\u8bd5\u3002" : "Linking was not completed. Please try again.")));
            if (getParentActivity() != null) BulletinFactory.b0(this).t(message, null).j();
        }
        fetchLinkStatus();
    }

    /** Poll interval of a pending link request, and how many polls (90 s) it waits at most. */
    private static final long POLL_MS = 2000L;
    private static final int MAX_POLLS = 45;

    /**
     * Answer of POST /v1/link/start (CompletionListener kind 2): with a ticket, its nonce becomes
     * the pending request, the bot link opens and polling starts; "already_linked" just refreshes.
     */
    @Override
    public void onLinkStarted(app.link.LinkTicket ticket, LuckgramAiError error) {
        LinkAccountFragment fragment = this;
        AndroidUtilities.runOnUIThread(() -> {
            fragment.busy = false;
            // A missing ticket or an empty nonce counts as a failure. When there is no error
            // object, it is reported as "invalid_response".
            if (error != null || ticket == null || ticket.nonce.isEmpty()) {
                // "already_linked" is not shown as an error. LinkManager.linked is set and the
                // status is refetched instead.
                if (error != null && "already_linked".equals(error.code)) {
                    LinkManager.linked = Boolean.TRUE;
                    fragment.fetchLinkStatus();
                } else {
                    showError(fragment, error != null ? error : new LuckgramAiError("invalid_response", 0));
                }
                fragment.refreshRows();
                return;
            }
            fragment.pendingRequest = ticket.nonce;
            fragment.retriesLeft = MAX_POLLS;
            // An empty url skips opening the bot, but polling still starts for the nonce.
            if (!ticket.url.isEmpty()) {
                org.telegram.ui.Components.c5_2.p0(fragment, ticket.url, false, false);
            }
            AndroidUtilities.runOnUIThread(fragment.pollTask, POLL_MS);
            fragment.refreshRows();
        });
    }

    /**
     * One poll of the pending link request (DelayedTask kind 11): linked, or a final request
     * status ("expired", "used", "limit_reached"), ends it through onLinkResult; otherwise it polls
     * again until MAX_POLLS are used up.
     */
    @Override
    public void pollLinkRequest() {
        LinkAccountFragment fragment = this;
        // A pollTask still queued after onLinkResult finds pendingRequest null and does nothing.
        if (fragment.pendingRequest == null) {
            return;
        }
        // Stored in pollCall so that onFragmentDestroy and fetchLinkStatus can cancel the poll in
        // flight.
        fragment.pollCall = AiClient.getInstance().runInBackground("GET", "/v1/link", null, new app.ai3.AiResultCallback() {
            @Override
            public void onResult(Object result) {
                // Parsing runs in the callback and the result is applied on the UI thread. A
                // linked status takes precedence over any request status.
                LinkStatus status = ProtocolParser.parseLinkStatus((org.json.JSONObject) result);
                AndroidUtilities.runOnUIThread(() -> {
                    fragment.linkStatus = status;
                    if (status.linked) {
                        LinkManager.linked = Boolean.TRUE;
                        fragment.onLinkResult("linked");
                    } else if ("expired".equals(status.request) || "used".equals(status.request) || "limit_reached".equals(status.request)) {
                        fragment.onLinkResult(status.request);
                    } else {
                        again();
                    }
                });
            }

            @Override
            public void onError2(LuckgramAiError error) {
                // A failed poll is not final; it uses up one retry, just like an unfinished
                // answer.
                AndroidUtilities.runOnUIThread(this::again);
            }

            private void again() {
                // onLinkResult may already have ended the request before this runs, and then no
                // new poll is scheduled.
                if (fragment.pendingRequest == null) {
                    return;
                }
                // The pre-decrement gives exactly MAX_POLLS polls. After poll 1, retriesLeft is 44
                // and poll 2 is queued; after poll 45 it reaches 0 and the request ends as
                // "timeout".
                if (--fragment.retriesLeft > 0) {
                    AndroidUtilities.runOnUIThread(fragment.pollTask, POLL_MS);
                } else {
                    fragment.onLinkResult("timeout");
                }
            }
        });
    }

    /** Rebuilds the rows (busy and pending states). */
    public final void refreshRows() {
        if (a != null && a.V2 != null) {
            a.V2.N(true);
        }
    }

    public final void fetchLinkStatus() {
        // Cancelling first keeps an older request from finishing after this one. This also cancels
        // whatever pollCall holds, such as an in-flight poll; BaseLockableView kind 3 receives the
        // answer.
        if (this.pollCall != null) this.pollCall.cancel();
        this.pollCall = AiClient.getInstance().runInBackground("GET", "/v1/link", null, new BaseLockableView(this, 3));
    }

    @Override
    public final boolean onFragmentCreate() {
        fetchLinkStatus();
        return super.onFragmentCreate();
    }

    @Override
    public final void onFragmentDestroy() {
        // Removes the queued poll and cancels the last request handle before teardown.
        AndroidUtilities.cancelRunOnUIThread(this.pollTask);
        if (this.pollCall != null) this.pollCall.cancel();
        super.onFragmentDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skipped while polling or busy, because fetchLinkStatus would cancel pollCall, which then
        // holds the poll or request in progress.
        if (this.pendingRequest == null && !this.busy) fetchLinkStatus();
    }
}
