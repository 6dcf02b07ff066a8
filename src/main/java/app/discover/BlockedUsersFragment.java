/*
 * Runs a screen listing the people the user has blocked, with paging, a loading, retry or
 * load-more entry, and a confirmation before unblocking. refresh cancels any pending request, sets
 * loading, rebuilds the entries and then waits on LinkManager.whenLinked with a
 * NearbyResultListener tagged 1. U builds the entries from the shared fields blockedIds, loading,
 * loadFailed, nextCursor and finishedLoading. W turns a tapped entry id back into an action.
 * Failures go through reportResult, and the UnblockCallback result type removes the unblocked id
 * from blockedIds.
 */
package app.discover;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.ai3.AiErrorMessages;
import app.ai3.CancelHandle;
import app.ai3.LuckgramAiError;
import app.bitstream.LocalizedStrings;
import app.dispatch2.LinkManager;
import app.nearby.NearbyResultListener;
import app.util.JsonParsing;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.q71;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.Components.t71;
import org.telegram.ui.Wallet.TaggedCallback;

public final class BlockedUsersFragment extends t71 {
    /**
     * The language is chosen once, when the fragment is constructed; every label below branches on
     * strings.chinese, so a later locale change shows only in a new instance.
     */
    public final LocalizedStrings strings = new LocalizedStrings(AiErrorMessages.isChineseLocale());

    /**
     * Holds the blocked id hashes as strings. An entry's id is ACTION_UNBLOCK plus its index here,
     * so W reads the same order back.
     */
    public final ArrayList blockedIds = new ArrayList<>();
    public CancelHandle pendingRequest;
    public boolean loading;
    public boolean loadFailed;
    public boolean finishedLoading;
    public String nextCursor;

    /**
     * Reports nothing for a null error, a "cancelled" code or a fragment with no parent activity;
     * otherwise it shows one bulletin.
     */
    public static void reportResult(BlockedUsersFragment owner, LuckgramAiError error) {
        if (error == null || "cancelled".equals(error.code) || owner.getParentActivity() == null) {
            return;
        }
        // A not_linked error also clears LinkManager.linked, and the user sees a fixed "service
        // unreachable" text instead of the error's own message.
        if ("not_linked".equals(error.code)) {
            LinkManager.linked = null;
        }
        String message;
        if ("not_linked".equals(error.code)) {
            message = owner.strings.chinese
                    ? "\u6682\u65f6\u65e0\u6cd5\u8fde\u63a5\u670d\u52a1\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
                    : "The service isn't reachable right now. Please try again later.";
        } else {
            message = error.toUserMessage();
        }
        BulletinFactory.b0(owner).t(message, null).j();
    }

    @Override
    public final CharSequence V() {
        return strings.chinese ? "\u5df2\u62c9\u9ed1\u7684\u4eba" : "Blocked People";
    }

    @Override
    public final boolean onFragmentCreate() {
        refresh();
        return super.onFragmentCreate();
    }

    @Override
    public final void onFragmentDestroy() {
        // Cancels any request still in flight before the superclass teardown runs.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        super.onFragmentDestroy();
    }

    @Override
    public final void U(ArrayList items, q71 adapter) {
        // The entry for the i-th blocked person gets the id ACTION_UNBLOCK + i; for example, the
        // third person gets 1002.
        for (int i = 0; i < blockedIds.size(); i++) {
            items.add(c71.f(getDisplayName((String) blockedIds.get(i)),
                    strings.chinese ? "\u53d6\u6d88\u62c9\u9ed1" : "Unblock", ACTION_UNBLOCK + i));
        }
        // At most one status entry is added, checked in order: loading first, then retry, then
        // load more, which appears only when nextCursor is non-null.
        if (loading) {
            c71 progress = c71.g(0, strings.chinese ? "\u52a0\u8f7d\u4e2d\u2026" : "Loading\u2026");
            progress.g = false;
            items.add(progress);
        } else if (loadFailed) {
            c71 retry = c71.e(ACTION_RETRY, strings.chinese ? "\u91cd\u8bd5" : "Retry");
            retry.q = true;
            items.add(retry);
        } else if (nextCursor != null) {
            c71 loadMore = c71.e(ACTION_LOAD_MORE, strings.chinese ? "\u52a0\u8f7d\u66f4\u591a" : "Load more");
            loadMore.q = true;
            items.add(loadMore);
        }
        String footer;
        // The empty-state footer needs a finished load, an empty list and no load in progress; any
        // other state shows the explanatory footer.
        if (finishedLoading && blockedIds.isEmpty() && !loading) {
            footer = strings.chinese ? "\u4f60\u8fd8\u6ca1\u6709\u62c9\u9ed1\u4efb\u4f55\u4eba" : "You haven't blocked anyone";
        } else {
            footer = strings.chinese
                    ? "\u62c9\u9ed1\u540e\uff0c\u4f60\u548c\u5bf9\u65b9\u5728\u300c\u9644\u8fd1\u7684\u4eba\u300d\u548c\u300c\u5e7f\u573a\u300d\u91cc\u4e92\u76f8\u770b\u4e0d\u5230\u3002\u8fd9\u91cc\u7684\u62c9\u9ed1\u548c Telegram \u7684\u62c9\u9ed1\u4e92\u4e0d\u5f71\u54cd\u3002"
                    : "You and the people you block can't see each other in People Nearby and Square. This is separate from blocking on Telegram.";
        }
        items.add(c71.D(footer));
    }

    /**
     * Ids 1 and 2 sit below ACTION_UNBLOCK (1000), so they cannot collide with the unblock ids
     * 1000 and up.
     */
    private static final int ACTION_RETRY = 2;

    private static final int ACTION_LOAD_MORE = 1;

    /**
     * The same entry point serves the first load, retry and load more.
     */
    public final void refresh() {
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        loading = true;
        loadFailed = false;
        // The entries are rebuilt before the request starts, so the loading entry shows at once.
        refreshList();
        LinkManager.whenLinked(currentAccount, new NearbyResultListener(this, 1));
    }

    static final int ACTION_UNBLOCK = 1000;

    /**
     * Parses the "names" JSON from the luckgram_blocks preferences again on every call and looks
     * up idHash. A missing key or an empty name falls back to the generic label.
     */
    public final String getDisplayName(String idHash) {
        String name = JsonParsing.parseJsonOrEmpty(ApplicationLoader.applicationContext
                .getSharedPreferences("luckgram_blocks", Context.MODE_PRIVATE)
                .getString("names", "")).optString(idHash, "");
        if (name.isEmpty()) name = null;
        if (name != null) return name;
        return strings.chinese ? "Luckgram \u7528\u6237" : "Luckgram user";
    }

    @Override
    public final boolean X(c71 item, View view) {
        return false;
    }

    public final void refreshList() {
        if (a != null) {
            a.V2.N(true);
        }
    }

    @Override
    public final void W(c71 item, View view, float x) {
        // Load more is ignored while a load is running. Retry has no such guard because its entry
        // only exists when loading is false.
        if (item.d == ACTION_LOAD_MORE && !loading) {
            refresh();
        } else if (item.d == ACTION_RETRY) {
            refresh();
        } else if (item.d >= ACTION_UNBLOCK && item.d - ACTION_UNBLOCK < blockedIds.size()) {
            String blockedIdHash = (String) blockedIds.get(item.d - ACTION_UNBLOCK);
            if (getParentActivity() == null) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
            boolean chinese = strings.chinese;
            builder.a.Q = chinese ? "\u53d6\u6d88\u62c9\u9ed1" : "Unblock";
            String name = getDisplayName(blockedIdHash);
            builder.a.S = chinese
                    ? "\u53d6\u6d88\u62c9\u9ed1 " + name + "\uff1f\u4e4b\u540e\u4f60\u4eec\u53ef\u80fd\u4f1a\u5728\u300c\u9644\u8fd1\u7684\u4eba\u300d\u548c\u300c\u5e7f\u573a\u300d\u91cc\u518d\u6b21\u770b\u5230\u5bf9\u65b9\u3002"
                    : "Unblock " + name + "? You may see each other again in People Nearby and Square.";
            // The confirm button gets a TaggedCallback with tag 28 that carries the id hash; the
            // cancel button has no listener.
            builder.l(strings.chinese ? "\u53d6\u6d88\u62c9\u9ed1" : "Unblock", new TaggedCallback(28, this, blockedIdHash));
            builder.h(chinese ? "\u53d6\u6d88" : "Cancel", null);
            builder.q();
        }
    }
}
