/*
 * Shows one post and its comments, loading both through two parallel GET requests started when the
 * fragment is created and again from the Refresh row. U rebuilds the list from the fields post,
 * loading, loadFailed, commentsLoading and visibleComments, and buildCommentTree derives
 * visibleComments from allComments. A composer row with a reused comment field closes the list.
 * Every request handle goes into pendingRequests so that destroying the fragment cancels them.
 * onResume and onPause bracket a dwell time that is queued as a view event.
 */
package app.square;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.ui.callback.BaseLockableView;
import app.ai3.AiClient;
import app.ai3.CancelHandle;
import app.ai3.LuckgramSettings;
import app.ai3.TypedDelegate;
import app.dispatch2.TypedCallback;
import app.bitstream.LocalizedStrings;
import app.util.ViewLayoutParams;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.q71;
import org.telegram.ui.Components.t71;
import org.telegram.ui.mi_2;
import org.telegram.ui.web.SwitchClickListener;
import org.telegram.ui.Components.z71;
import org.telegram.ui.z51;

/**
 * Detail page for a single Square post plus its comment list. Replies are
 * shown one level deep, indented under the root comment they belong to.
 */
public final class SquarePostFragment extends t71 {

    /**
     * Fixed at construction, so requests and view events keep using this id whatever later happens
     * to post.
     */
    public final String postId;
    public PreviewEntry post;
    public final LocalizedStrings strings = SquareHelper.getLocalizer();

    /**
     * Every fetched comment in its received order; visibleComments is the ordered, filtered copy
     * that U actually draws.
     */
    public final ArrayList<VideoItem> allComments = new ArrayList<>();
    public ArrayList<VideoItem> visibleComments = new ArrayList<>();
    public boolean commentsLoading;
    public boolean loading;
    public boolean loadFailed;
    /**
     * Text put into the comment field the first time U creates it.
     */
    public String draftText = "";
    public VideoItem replyTarget;
    public EditTextBoldCursor commentInput;
    public boolean sending;
    public final ArrayList<CancelHandle> pendingRequests = new ArrayList<>();
    public final BaseLockableView refreshListener = new BaseLockableView(this, 27);

    public SquarePostFragment(PreviewEntry post) {
        this.post = post;
        this.postId = post.id;
    }

    /**
     * Orders the comments as roots, each followed by the replies whose parent
     * chain (at most 10 hops) ends at that root.
     */
    public static void buildCommentTree(SquarePostFragment fragment) {
        ArrayList<VideoItem> all = fragment.allComments;
        ArrayList<VideoItem> comments = new ArrayList<>(all);
        ArrayList<VideoItem> roots = new ArrayList<>();
        // A comment counts as a root when it has no parentId or its parent is not in the list, so
        // orphaned replies are shown at top level.
        for (VideoItem reply : comments) {
            String parentId = reply.parentId;
            if (parentId != null) {
                VideoItem parent = null;
                for (VideoItem candidate : comments) {
                    if (candidate.id.equals(parentId)) {
                        parent = candidate;
                        break;
                    }
                }
                if (parent != null) {
                    continue;
                }
            }
            roots.add(reply);
        }
        // Example: A with no parent, B replying to A, C replying to B and D replying to a missing
        // X give roots A and D, and the order A, B, C, D with B and C at depth 1.
        ArrayList<VideoItem> ordered = new ArrayList<>();
        for (VideoItem root : roots) {
            root.depth = 0;
            ordered.add(root);
            // Replies keep their original list order under each root and are flattened to depth 1
            // however deep they sit.
            for (VideoItem reply : comments) {
                if (reply != root && reply.parentId != null && !roots.contains(reply)) {
                    VideoItem ancestor = reply;
                    // The walk stops after 10 hops, so a reply further than that from its root, or
                    // one caught in a parent cycle, never matches a root and is not shown.
                    for (int i = 0; i < 10; ++i) {
                        String parentId = ancestor.parentId;
                        if (parentId == null) break;
                        VideoItem parent = null;
                        for (VideoItem candidate : comments) {
                            if (candidate.id.equals(parentId)) {
                                parent = candidate;
                                break;
                            }
                        }
                        if (parent == null) break;
                        ancestor = parent;
                    }
                    if (ancestor == root) {
                        reply.depth = 1;
                        ordered.add(reply);
                    }
                }
            }
        }
        // visibleComments is replaced with a new list rather than edited, so U always iterates a
        // complete ordering.
        fragment.visibleComments = ordered;
        if (fragment.post != null) {
            // The count covers all fetched comments, including any left out of visibleComments.
            fragment.post.commentCount = all.size();
        }
    }

    @Override
    public final void U(ArrayList<c71> items, q71 adapter) {
        // Row ids are 1 for the post or its loading text, 2 for comment loading, 3 for the
        // composer, 4 for the Refresh row and 1000 plus the index for each comment.
        Activity activity = this.getParentActivity();
        if (this.post != null) {
            items.add(c71.k(1, SquareHelper.buildPostView(activity, this.post, true, this.refreshListener)));
        } else if (this.loading) {
            c71 bubble = c71.g(1, strings.chinese ? "\u6b63\u5728\u52a0\u8f7d\u2026" : "Loading\u2026");
            bubble.g = false;
            items.add(bubble);
        } else if (this.loadFailed) {
            c71 retry = c71.e(4, strings.chinese ? "\u5237\u65b0" : "Refresh");
            retry.q = true;
            items.add(retry);
            // After a failed load only the Refresh row is shown; the comments and the composer are
            // left out.
            return;
        }
        items.add(c71.D(null));
        items.add(c71.u(strings.chinese ? "\u8bc4\u8bba" : "Comments"));
        // The loading row appears only while no comments are loaded yet, so a reload over existing
        // comments keeps them on screen.
        if (this.commentsLoading && this.allComments.isEmpty()) {
            c71 loadingRow = c71.g(2, strings.chinese ? "\u6b63\u5728\u52a0\u8f7d\u8bc4\u8bba\u2026" : "Loading comments\u2026");
            loadingRow.g = false;
            items.add(loadingRow);
        } else if (this.visibleComments.isEmpty()) {
            items.add(c71.D(strings.chinese ? "\u8fd8\u6ca1\u6709\u8bc4\u8bba\uff0c\u6765\u8bf4\u4e24\u53e5\u5427" : "No comments yet. Start the conversation."));
        } else {
            for (int idx = 0; idx < this.visibleComments.size(); ++idx) {
                VideoItem body = (VideoItem)this.visibleComments.get(idx);
                int commentId = 1000 + idx;
                View.OnClickListener commentOpen = new SwitchClickListener(19, this, body);
                LocalizedStrings s = SquareHelper.getLocalizer();
                LinearLayout col = mi_2.g(activity, 0);
                col.setBackground(Theme.L0(true));
                // Replies, with depth above 0, get a 48 dp left inset instead of 16 dp, which is
                // the only visual nesting.
                col.setPadding(AndroidUtilities.dp(body.depth > 0 ? 48 : 16), AndroidUtilities.dp(8.0F), AndroidUtilities.dp(16.0F), AndroidUtilities.dp(8.0F));
                col.addView(SquareHelper.createAvatar(activity, body.author, 32), ViewLayoutParams.linearParamsSized(32, 32));
                LinearLayout texts = new LinearLayout(activity);
                texts.setOrientation(1);
                String relTime = s.relativeTime(body.createdAt, System.currentTimeMillis());
                // Example: a hidden comment gives the author name, the relative time and Hidden
                // joined by dots; other statuses leave out the last part.
                String meta = body.author.displayName + "  \u00b7  " + relTime + ("hidden".equals(body.status) ? "  \u00b7  " + (s.chinese ? "\u5df2\u9690\u85cf" : "Hidden") : "");
                texts.addView(SquareHelper.createTextView(activity, meta, 13, Theme.y6));
                texts.addView(SquareHelper.createTextView(activity, body.text, 15, Theme.G6));
                col.addView(texts, ViewLayoutParams.linearParamsWeightMargins(0, -2, 1.0F, 10, 0, 0, 0));
                col.setOnClickListener(commentOpen);
                col.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                items.add(c71.k(commentId, col));
            }
            items.add(c71.D(null));
        }

        LinearLayout composer = mi_2.g(activity, 1);
        composer.setBackgroundColor(Theme.x0(null, Theme.d6, false));
        if (this.replyTarget != null) {
            LinearLayout replyBar = new LinearLayout(activity);
            replyBar.setOrientation(0);
            replyBar.setGravity(16);
            replyBar.setPadding(AndroidUtilities.dp(16.0F), AndroidUtilities.dp(6.0F), AndroidUtilities.dp(8.0F), 0);
            TextView replyToText = new TextView(activity);
            String authorName = this.replyTarget.author.displayName;
            replyToText.setText(strings.chinese ? mi_2.l("\u6b63\u5728\u56de\u590d ", authorName) : mi_2.l("Replying to ", authorName));
            replyToText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
            replyToText.setTextColor(Theme.x0(null, Theme.n6, false));
            replyToText.setSingleLine(true);
            replyToText.setEllipsize(TextUtils.TruncateAt.END);
            replyBar.addView(replyToText, ViewLayoutParams.linearParamsWeight(1.0F, 0, -2));
            TextView cancel = new TextView(activity);
            cancel.setText(strings.chinese ? "\u53d6\u6d88\u56de\u590d" : "Cancel");
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
            cancel.setTextColor(Theme.x0(null, Theme.y6, false));
            cancel.setPadding(AndroidUtilities.dp(8.0F), AndroidUtilities.dp(4.0F), AndroidUtilities.dp(8.0F), AndroidUtilities.dp(4.0F));
            cancel.setOnClickListener(new CommentInputClickListener(this, 0));
            replyBar.addView(cancel);
            composer.addView(replyBar);
        }

        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(0);
        row.setGravity(16);
        row.setPadding(AndroidUtilities.dp(12.0F), AndroidUtilities.dp(4.0F), AndroidUtilities.dp(8.0F), AndroidUtilities.dp(4.0F));

        // The field is created once and kept across rebuilds, so typed text survives each call to
        // U.
        if (this.commentInput == null) {
            this.commentInput = new EditTextBoldCursor(activity);
            this.commentInput.setHint(strings.chinese ? "写下你的评论（最多 300 字）" : "Write a comment (up to 300 characters)");
            this.commentInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
            this.commentInput.setTextColor(Theme.x0(null, Theme.G6, false));
            this.commentInput.setHintTextColor(Theme.x0(null, Theme.H6, false));
            this.commentInput.setCursorColor(Theme.x0(null, Theme.G6, false));
            this.commentInput.setBackgroundDrawable(null);
            this.commentInput.setInputType(147457);
            this.commentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(600)});
            this.commentInput.setMaxLines(4);
            this.commentInput.setPadding(AndroidUtilities.dp(8.0F), AndroidUtilities.dp(10.0F), AndroidUtilities.dp(8.0F), AndroidUtilities.dp(10.0F));
            this.commentInput.setText(this.draftText);
        }
        // Android forbids adding a view that already has a parent, so the field is first detached
        // from the row built on the previous call.
        if (this.commentInput.getParent() instanceof LinearLayout) {
            ((LinearLayout)this.commentInput.getParent()).removeView(this.commentInput);
        }
        row.addView(this.commentInput, ViewLayoutParams.linearParamsWeight(1.0F, 0, -2));

        ImageView send = new ImageView(activity);
        send.setImageResource(R.drawable.msg_send);
        send.setColorFilter(Theme.x0(null, Theme.n6, false));
        send.setContentDescription(strings.chinese ? "发送" : "Send");
        send.setPadding(AndroidUtilities.dp(10.0F), AndroidUtilities.dp(10.0F), AndroidUtilities.dp(10.0F), AndroidUtilities.dp(10.0F));
        send.setBackground(Theme.g0(Theme.x0(null, Theme.i6, false), 1, -1));
        // The button is dimmed to half opacity while sending is set.
        send.setAlpha(this.sending ? 0.5F : 1.0F);
        send.setOnClickListener(new CommentInputClickListener(this, 1));
        row.addView(send, ViewLayoutParams.linearParamsSized(44, 44));

        composer.addView(row);
        items.add(c71.k(3, composer));
    }

    @Override public final CharSequence V() { return strings.chinese ? "广场" : "Square"; }
    /**
     * Only a click on an item whose d is 4, the number given to the Refresh row, triggers a
     * reload.
     */
    @Override public final void W(c71 item, View view, float x) { if (item.d == 4) loadPost(); }
    @Override public final boolean X(c71 item, View view) { return false; }

    public final void loadPost() {
        // Clearing loadFailed and setting loading before the requests makes the next rebuild show
        // the loading text rather than the Refresh row.
        this.loadFailed = false;
        this.loading = true;
        this.showProgress();

        // The post and its comments are fetched as two independent requests with the URL-encoded
        // id, and their results arrive through the two delegates.
        CancelHandle cancelablePost = AiClient.getInstance().runInBackground(
                "GET", "/v1/square/posts/" + SquareFeeds.encodeUrlComponent(this.postId),
                null,
                new TypedDelegate(this, 23));
        // Both handles are kept so onFragmentDestroy can cancel whichever is still running.
        this.pendingRequests.add(cancelablePost);

        this.commentsLoading = true;
        this.showProgress();
        CancelHandle cancelableComments = AiClient.getInstance().runInBackground(
                "GET", "/v1/square/posts/" + SquareFeeds.encodeUrlComponent(this.postId) + "/comments",
                null,
                new TypedCallback(this, 23));
        this.pendingRequests.add(cancelableComments);
    }

    public final void showProgress() {
        z71 screen = this.a;
        if (screen != null) {
            screen.V2.N(true);
        }
    }

    @Override public final View createView(Context context) {
        View v = super.createView(context);
        this.actionBar.setAllowOverlayTitle(false);
        this.actionBar.setActionBarMenuOnItemClick(new z51(this, 19));
        return v;
    }

    @Override public final boolean onFragmentCreate() {
        // Loading starts here, before the view exists; showProgress skips the list while it is
        // still null.
        SquareHelper.loadIfNeeded();
        loadPost();
        return super.onFragmentCreate();
    }

    @Override public final void onFragmentDestroy() {
        for (CancelHandle request : this.pendingRequests) request.cancel();
        super.onFragmentDestroy();
    }

    public long viewStartMillis;
    @Override public final void onResume() {
        super.onResume();
        // Marks the start of a visit; onPause turns it into a dwell time.
        this.viewStartMillis = System.currentTimeMillis();
    }
    @Override public final void onPause() {
        super.onPause();
        // Report how long the post was on screen, capped at five minutes.
        if (this.viewStartMillis > 0) {
            long endMs = System.currentTimeMillis();
            // Example: resumed at 1,000 and paused at 400,000 gives 399,000 ms, reported as
            // 300,000.
            long dwellMs = Math.min(300_000L, endMs - this.viewStartMillis);
            // Resetting to 0 stops a second onPause, with no onResume in between, from reporting
            // again.
            this.viewStartMillis = 0;
            if (dwellMs > 0) {
                ViewEvent ev = new ViewEvent("view", this.postId, "detail", -1, dwellMs, endMs);
                // The event is queued only while the square setting is enabled, but the final
                // flushEvents(true) runs either way.
                if (LuckgramSettings.isEnabled("square")) {
                    ArrayList<ViewEvent> q = (ArrayList<ViewEvent>) SquareFeeds.pendingQueue().events;
                    // The queue keeps at most 500 events, dropping the oldest first, and is saved
                    // before flushing.
                    q.add(ev);
                    while (q.size() > 500) q.remove(0);
                    SquareFeeds.savePendingQueue();
                    SquareFeeds.flushEvents(false);
                }
            }
            SquareFeeds.flushEvents(true);
        }
    }
}
