/*
 * Shows one user's square profile and their posts as a paged list. onFragmentCreate sends a
 * profile request and asks for the first page of posts, and loadPosts adds the cursor for later
 * pages. Every CancelHandle is kept in requests so that onFragmentDestroy can cancel them. U
 * rebuilds the rows from userInfo, posts and the loading, loadFailed, endReached and cursor state,
 * and refreshTitle is called whenever that state changes. Report and block menu items appear only
 * for users other than SquareHelper.squareId.
 */
package app.square;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.ArrayList;

import app.ai3.AiClient;
import app.ai3.CancelHandle;
import app.ai3.TypedDelegate;
import app.bitstream.LocalizedStrings;
import app.dispatch2.TypedCallback;
import app.model.FeedUser;
import app.ui.callback.BaseLockableView;
import app.util.ViewLayoutParams;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.z_2;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.q71;
import org.telegram.ui.Components.t71;
import org.telegram.ui.Components.z71;
import org.telegram.ui.mi_2;
import org.telegram.ui.z51;

public final class UserPostsFragment extends t71 {
    public FeedUser userInfo;
    public final String userId;
    /**
     * PreviewEntry items in display order. PostRemoveTask also removes entries from this list.
     */
    public final ArrayList posts;
    /**
     * Every CancelHandle this fragment starts, kept for the fragment's whole life.
     */
    public final ArrayList requests;
    /**
     * Server cursor for the next page. Null asks for the first page, and in U it decides between a
     * Load more row and the end marker.
     */
    public String cursor;
    public boolean loading;
    public boolean loadFailed;
    /**
     * Reset on create. When it is true and posts is empty, U shows the empty-state row.
     */
    public boolean endReached;
    public final LocalizedStrings strings = SquareHelper.getLocalizer();
    /**
     * One callback object shared by every post view that U builds.
     */
    public final BaseLockableView postCallback = new BaseLockableView(this, 26);

    public UserPostsFragment(FeedUser userInfo) {
        this.posts = new ArrayList();
        this.requests = new ArrayList();
        this.userInfo = userInfo;
        // userInfo.id is fixed here and used in every request path.
        this.userId = userInfo.id;
    }

    @Override
    public final CharSequence V() {
        FeedUser userInfo = this.userInfo;
        // userInfo.displayName must be non-null whenever userInfo is set, or isEmpty throws.
        if (userInfo != null && !(userInfo.displayName).isEmpty()) {
            return this.userInfo.displayName;
        }
        // Falls back to the localized word for Square when userInfo is null or has an empty
        // display name.
        return strings.chinese ? "广场" : "Square";
    }

    @Override
    public final View createView(Context context) {
        View baseView = super.createView(context);
        actionBar.setAllowOverlayTitle(false);
        z_2 menu = actionBar.n();
        String squareId = SquareHelper.squareId;
        // The report and block menu is built only when the viewed user is not the current square
        // id. A null squareId counts as a different user, so the menu is shown.
        if (squareId == null || !squareId.equals(userId)) {
            z_2.Item moreItem = menu.a(1, R.drawable.ic_ab_other);
            moreItem.setContentDescription(strings.chinese ? "更多" : "More");
            // Item ids 10 and 11 go to the click handler set below.
            moreItem.e(10, R.drawable.msg_report, strings.chinese ? "举报该用户" : "Report user");
            moreItem.e(11, R.drawable.msg_block, strings.chinese ? "拉黑该用户" : "Block user");
        }
        actionBar.setActionBarMenuOnItemClick(new z51(this, 17));
        return baseView;
    }

    @Override
    public final boolean onFragmentCreate() {
        SquareHelper.loadIfNeeded();
        // The user id is encoded so that ids with reserved characters still form a valid path
        // segment.
        CancelHandle handle = AiClient.getInstance().runInBackground("GET",
                "/v1/square/users/" + SquareFeeds.encodeUrlComponent(userId), null, new TypedDelegate(this, 22));
        requests.add(handle);
        // Paging state is reset before the first page, so the list always starts from the top on
        // create.
        posts.clear();
        cursor = null;
        endReached = false;
        loadPosts();
        return super.onFragmentCreate();
    }

    @Override
    public final void onFragmentDestroy() {
        // Cancels each recorded request before the fragment is torn down, so none of their replies
        // is left pending for it.
        for (int position = 0; position < requests.size(); position++) {
            ((CancelHandle) requests.get(position)).cancel();
        }
        super.onFragmentDestroy();
    }

    @Override
    public final void U(ArrayList items, q71 adapter) {
        Activity activity = getParentActivity();
        LocalizedStrings localizedStrings = strings;

        FeedUser userInfo = this.userInfo;
        if (userInfo != null) {
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
            layout.setBackgroundColor(Theme.x0(null, Theme.d6, false));
            layout.setPadding(AndroidUtilities.dp(24.0f), AndroidUtilities.dp(20.0f), AndroidUtilities.dp(24.0f), AndroidUtilities.dp(16.0f));
            layout.addView(SquareHelper.createAvatar(activity, userInfo, 80), ViewLayoutParams.linearParamsSized(80, 80));
            TextView newTextView = new TextView(activity);
            newTextView.setText(userInfo.displayName);
            newTextView.setTypeface(AndroidUtilities.bold());
            newTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
            mi_2.x(Theme.G6, null, false, newTextView, 17);
            layout.addView(newTextView, ViewLayoutParams.linearParamsMargins(0.0f, 10.0f, 0.0f, 0.0f, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            String username = userInfo.username;
            if (username != null && !username.isEmpty()) {
                TextView newTextView2 = new TextView(activity);
                newTextView2.setText(new StringBuilder("@").append(userInfo.username).toString());
                newTextView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                newTextView2.setTextColor(Theme.x0(null, Theme.y6, false));

                layout.addView(newTextView2, ViewLayoutParams.linearParamsMargins(0.0f, 2.0f, 0.0f, 0.0f, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            if (!TextUtils.isEmpty(userInfo.bio)) {
                TextView newTextView3 = new TextView(activity);
                newTextView3.setText(userInfo.bio);
                newTextView3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                mi_2.x(Theme.G6, null, false, newTextView3, 17);
                layout.addView(newTextView3, ViewLayoutParams.linearParamsMargins(0.0f, 8.0f, 0.0f, 0.0f, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            }
            // The whole profile header is one custom-view item with id 1.
            items.add(c71.k(1, layout));
            // The Message row (id 2) appears only with a non-empty username, because W opens the
            // chat by username.
            if (username != null && !username.isEmpty()) {
                c71 messageItem = c71.c(2, R.drawable.msg_message, localizedStrings.chinese ? "发消息" : "Message");
                messageItem.q = true;
                items.add(messageItem);
            }
            items.add(c71.D(null));
        }

        items.add(c71.u(localizedStrings.chinese ? "动态" : "Posts"));
        int index = 0;
        while (index < posts.size()) {
            // Post rows use ids from 1000 upward, so post 0 is 1000 and post 5 is 1005, which
            // keeps them apart from the fixed ids 0 to 4.
            items.add(c71.k(index + 1000, SquareHelper.buildPostView(activity, (PreviewEntry) posts.get(index), false, postCallback)));
            items.add(c71.D(null));
            index++;
        }
        // The footer is picked in this order: loading, failure, empty result, more pages, end of
        // list. Example: a failed second page with 20 posts shows Refresh, not Load more, even if
        // cursor is still set.
        if (loading) {
            c71 loadingItem = c71.g(0, localizedStrings.chinese ? "正在加载…" : "Loading…");
            loadingItem.g = false;
            items.add(loadingItem);
        } else if (loadFailed) {
            c71 refreshItem = c71.e(4, localizedStrings.chinese ? "刷新" : "Refresh");
            refreshItem.q = true;
            items.add(refreshItem);
        } else if (endReached && posts.isEmpty()) {
            items.add(c71.D(localizedStrings.chinese ? "还没有动态，来发第一条吧" : "No posts yet. Be the first to share something."));
        } else if (cursor != null) {
            c71 loadMoreItem = c71.e(3, localizedStrings.chinese ? "加载更多" : "Load more");
            loadMoreItem.q = true;
            items.add(loadMoreItem);
        } else if (!posts.isEmpty()) {
            items.add(c71.D(localizedStrings.chinese ? "已经到底了" : "You're all caught up"));
        }
    }

    @Override
    public final boolean X(c71 item, View view) {
        return false;
    }

    @Override
    public final void W(c71 item, View view, float x) {
        int id = item.d;
        if (id == 2) {
            FeedUser userInfo = this.userInfo;
            // Without a username, id 2 falls through to the checks below, and none of them
            // matches.
            if (userInfo != null && userInfo.username != null) {
                getMessagesController().openByUserName(userInfo.username, this, 1);
                return;
            }
        }
        if (id == 3) {
            // The loading check keeps a second request for the same page from being sent while one
            // is running.
            if (!loading) {
                loadPosts();
            }
        } else if (id == 4) {
            // With no posts loaded, Refresh restarts paging from the first page. Otherwise it
            // retries with the current cursor, so the posts already shown are kept.
            if (posts.isEmpty()) {
                posts.clear();
                cursor = null;
                endReached = false;
                loadPosts();
            } else {
                loadPosts();
            }
        }
    }

    /**
     * Marks the list as loading and refreshes so that the Loading row appears. It then sends a GET
     * to the user's posts path, adding the cursor when one is set. Example: cursor x/y is appended
     * as ?cursor=x%2Fy.
     */
    public final void loadPosts() {
        loading = true;
        loadFailed = false;
        refreshTitle();
        StringBuilder sb = new StringBuilder("/v1/square/users/");
        sb.append(SquareFeeds.encodeUrlComponent(userId));
        sb.append("/posts");

        String path = sb.toString();
        String cursor0 = cursor;
        if (cursor0 != null) {
            StringBuilder sb2 = new StringBuilder(path);
            // Uses & only if the path already has a query string; otherwise it uses ?.
            sb2.append(path.contains("?") ? "&" : "?");
            sb2.append("cursor=");
            try {
                // If encoding throws, the raw cursor is appended unchanged.
                cursor0 = URLEncoder.encode(cursor0, "UTF-8");
            } catch (Exception ignored) {
            }

            sb2.append(cursor0);
            path = sb2.toString();
        }

        // The reply is handled by a TypedCallback bound to this fragment, and its handle is kept
        // for cancellation.
        CancelHandle handle = AiClient.getInstance().runInBackground("GET", path, null, new TypedCallback(this, 22));
        requests.add(handle);
    }

    /**
     * Can be called before createView: each step is skipped while its field is still null.
     */
    public final void refreshTitle() {
        z71 source = a;
        if (source != null) {

            source.V2.N(true);
        }
        ActionBar bar = actionBar;
        if (bar != null) {
            // The title is recomputed through V, so a display name that loaded later shows up
            // here.
            bar.setTitle(V());
        }
    }
}
