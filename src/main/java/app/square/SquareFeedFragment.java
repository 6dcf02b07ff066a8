/*
 * Shows a three-tab feed of posts, keeping each tab's page state in static maps that outlive any
 * single fragment instance, and seeds a tab from a page saved in preferences when that page is at
 * most seven days old. fetchPage loads a tab's first page and loadNextPage loads the pages after
 * it. Each request is tracked in a map with a 15-second timeout, and flags on the tab block
 * duplicate loads. U turns the current tab's posts into rows, reusing a built view until the
 * post's counters or status change, and appends one footer or state row. Visibility and impression
 * events go through per-tab trackers into the queue in SquareFeeds, while lifecycle callbacks
 * reset in-flight flags, flush events, save the scroll position and apply post changes queued
 * while the fragment was hidden.
 */
package app.square;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Objects;
import java.util.WeakHashMap;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.z_2;
import org.telegram.ui.Components.RadialProgressView;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.q71;
import org.telegram.ui.Components.t71;
import org.telegram.ui.Components.ux0;
import org.telegram.ui.Components.z71;
import org.telegram.ui.sw0;
import org.telegram.ui.w01;
import org.telegram.ui.z51;
import org.telegram.ui.web.x1_2;

import app.telegram.dispatch.PullHost;
import dispatch.PageAction;
import dispatch.DelayedAction;
import app.telegram.dispatch.PasswordCheckCallback;

import app.util.ViewLayoutParams;
import app.bitstream.LocalizedStrings;
import app.ai3.LuckgramSettings;
import app.ai3.CancelHandle;
import app.ai3.AiClient;
import app.paging.FeedPage;
import app.events.EventQueue;
import util.CachedPage;
import callbacks.PageLoadCallback;
import views.LoadMoreFooter;

public final class SquareFeedFragment extends t71 {
    // Feed pages are kept statically so they survive fragment recreation.
    public static boolean refreshPending;
    /**
     * One VideoDraft per tab key, created on first request by getOrLoadTab and never removed, so
     * loaded posts, cursors and scroll positions persist across fragment instances.
     */
    public static final HashMap<String, VideoDraft> pagesByTab = new HashMap<>();
    /**
     * Latest copy of each changed post by id, filled through queueUpdate and copied onto the
     * matching posts of every tab in onResume.
     */
    public static final HashMap<String, PreviewEntry> pendingUpdates = new HashMap<>();
    /**
     * Each key here is handed to removeFirstEntry on every tab in onResume, and the set is then
     * emptied.
     */
    public static final HashSet<String> pendingAddKeys = new HashSet<>();
    /**
     * Each key here is handed to removeMatchingEntries on every tab in onResume, and the set is
     * then emptied.
     */
    public static final HashSet<String> pendingRemoveKeys = new HashSet<>();
    /**
     * The order matches the tab titles built in createView, so a tab-strip index maps straight to
     * a key here; each key also names the preference square_feed_page_ plus the key.
     */
    public static final String[] tabKeys = {"latest", "hot", "recommend"};
    public TabStripView tabLayout;
    public PullToRefreshLayout pullHeader;
    public LoadMoreFooter footerView;
    public final LocalizedStrings lang = SquareHelper.getLocalizer();
    /**
     * Resolved when the instance is constructed, so the latest tab starts out restored from its
     * saved page if one qualifies.
     */
    public VideoDraft currentTab = getOrLoadTab("latest");
    /**
     * Holds the first-page requests started by fetchPage, one per tab.
     */
    public final HashMap<VideoDraft, CancelHandle> loadRequests = new HashMap<>();
    /**
     * Holds the next-page requests started by loadNextPage; fetchPage cancels and removes a tab's
     * entry here before starting a first-page load.
     */
    public final HashMap<VideoDraft, CancelHandle> refreshRequests = new HashMap<>();
    /**
     * Timeout runnable scheduled 15000 ms after each tracked request, keyed by its handle so
     * cancelRequest and onFragmentDestroy can unschedule it.
     */
    public final HashMap<CancelHandle, Runnable> timeouts = new HashMap<>();
    /**
     * One cached view per footer state 0 to 5 as chosen in U; emptied in createView.
     */
    public final View[] stateViews = new View[6];
    /**
     * Keyed by the identity of the post object, so a post replaced by a new object gets a fresh
     * holder and view even if its id is unchanged.
     */
    public final IdentityHashMap<PreviewEntry, ProfileRow> rowHolders = new IdentityHashMap<>();
    /**
     * Starts at 1000 so post row ids stay clear of the footer id 4 and the state ids 11 to 15 used
     * in U; a new id is taken every time a post's view is rebuilt.
     */
    public int nextStableId = 1000;
    public final HashMap<VideoDraft, ImpressionTracker> exposureTrackers = new HashMap<>();
    /**
     * Weak keys let an entry disappear once its post view is garbage collected, so rebuilt views
     * do not keep the old ones alive.
     */
    public final WeakHashMap<View, PreviewEntry> viewToItem = new WeakHashMap<>();
    public final FeedRefreshRunnable debounceTask = new FeedRefreshRunnable(this, 0);
    public final SquareItemActions actionListener = new SquareItemActions(this);

    /**
     * Hands the current tab's tracker a map from post id to the post's index in the tab, covering
     * every post that is at least half visible, then enqueues whatever events the tracker returns.
     * Does nothing when a is null, while paused, or when the tab has no posts.
     */
    public static void reportVisibleExposure(SquareFeedFragment fragment) {
        WeakHashMap<View, PreviewEntry> items = fragment.viewToItem;
        if (fragment.a != null && !fragment.isPaused && !fragment.currentTab.entries.isEmpty()) {
            HashMap<String, Integer> visible = new HashMap<>();
            int listHeight = fragment.a.getHeight();

            for (int i = 0; i < fragment.a.getChildCount(); ++i) {
                View child = fragment.a.getChildAt(i);
                View content;
                // A child that wraps exactly one view is unwrapped, because viewToItem is keyed by
                // the view built in U; the child itself is tried next.
                if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() == 1) {
                    content = ((ViewGroup) child).getChildAt(0);
                } else {
                    content = child;
                }

                PreviewEntry preview = items.get(content);
                if (preview == null) {
                    preview = items.get(child);
                }

                // A post counts as visible when at least half of its row is on screen.
                if (preview != null && child.getHeight() > 0) {
                    int bottom = Math.min(child.getBottom(), listHeight);
                    int top = Math.max(child.getTop(), 0);
                    // Example: a 100 px row with top -40 and bottom 60 is clipped to 0..60, and 60
                    // * 2 = 120 >= 100, so it counts; with top -60 it gives 40 * 2 = 80 and is
                    // skipped.
                    if ((bottom - top) * 2 >= child.getHeight()) {
                        // Posts no longer in the tab give -1 and are left out.
                        int index = fragment.currentTab.entries.indexOf(preview);
                        if (index >= 0) {
                            visible.put(preview.id, index);
                        }
                    }
                }
            }

            SquareFeeds.enqueueEvents(fragment.getExposureTracker(fragment.currentTab).collectEvents(System.currentTimeMillis(), visible));
        }
    }

    /**
     * The index prefers the rank the tracker remembered for this post and falls back to its
     * current position, which is -1 when the post is gone. The event is dropped when the square
     * setting is off; otherwise it is appended, the queue is saved and a non-forced flush is
     * requested.
     */
    public static void recordImpression(SquareFeedFragment fragment, String type, PreviewEntry entry) {
        ImpressionTracker tracker = fragment.getExposureTracker(fragment.currentTab);
        Integer rank = (Integer) tracker.ranks.get(entry.id);
        VideoDraft draft = fragment.currentTab;
        int index;
        if (rank != null) {
            index = rank.intValue();
        } else {
            index = draft.entries.indexOf(entry);
        }

        ViewEvent event = new ViewEvent(type, entry.id, draft.key, index, 0L, System.currentTimeMillis());
        if (!LuckgramSettings.isEnabled("square")) {
            return;
        }
        EventQueue store = SquareFeeds.pendingQueue();
        ArrayList<ViewEvent> events = (ArrayList<ViewEvent>) store.events;
        events.add(event);
        // Caps the queue at 500 by dropping the oldest events first; at 501 entries, the event at
        // index 0 goes.
        while (events.size() > 500) {
            events.remove(0);
        }
        SquareFeeds.savePendingQueue();
        SquareFeeds.flushEvents(false);
    }

    /**
     * Removes each tab's saved page, so getOrLoadTab will not restore it the next time that tab
     * object is created.
     */
    public static void clearSavedPages() {
        for (String key : tabKeys) {
            LuckgramSettings.removePref("square_feed_page_" + key);
        }
    }

    /**
     * Returns the cached tab object for the key or creates it. The new object goes into pagesByTab
     * before restoring, so later calls get it even if parsing fails.
     */
    public static VideoDraft getOrLoadTab(String key) {
        VideoDraft draft = pagesByTab.get(key);
        if (draft == null) {
            draft = new VideoDraft(key);
            pagesByTab.put(key, draft);
            CachedPage saved = null;
            String raw = LuckgramSettings.getString2("square_feed_page_".concat(key), null);
            long now = System.currentTimeMillis();
            if (raw != null && !raw.isEmpty()) {
                try {
                    // Restore the last saved page if it is no older than seven days.
                    JSONObject root = new JSONObject(raw);
                    long savedAt = root.optLong("saved_at", 0L);
                    JSONObject pageJson = root.optJSONObject("page");
                    // Example: a page saved six days ago passes, while one saved eight days ago,
                    // or one carrying a saved_at later than now, is ignored; 604800000 ms is seven
                    // days.
                    if (pageJson != null && savedAt > 0L && savedAt <= now && now - savedAt <= 604800000L) {
                        FeedPage page = SquareFeeds.parseFeedPage(pageJson);
                        // An empty saved page is treated as no page, so the tab stays unloaded.
                        if (!((ArrayList<?>) page.items).isEmpty()) {
                            saved = new CachedPage(page, savedAt, 6);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            if (saved != null) {
                FeedPage page = (FeedPage) saved.page;
                long savedAt = saved.savedAt;
                // hasAudio marks the tab as loaded. The saved cursor goes into name, which
                // loadNextPage reads, and startTime takes the save time so the five-minute
                // staleness checks see the page as old. Example: a page saved ten minutes ago is
                // shown at once but still refetched by onFragmentCreate or selectTab.
                if (!draft.hasAudio) {
                    ArrayList<PreviewEntry> posts = (ArrayList<PreviewEntry>) page.items;
                    if (!posts.isEmpty()) {
                        SquareFeeds.mergeUniquePosts(draft.entries, posts);
                        draft.name = page.nextCursor;
                        draft.hasAudio = true;
                        draft.startTime = savedAt;
                    }
                }
            }
        }
        return draft;
    }

    /**
     * Ignores null posts and posts with an empty id; a later post with the same id replaces the
     * earlier one.
     */
    public static void queueUpdate(PreviewEntry post) {
        if (post == null || post.id.isEmpty()) return;
        pendingUpdates.put(post.id, post);
    }

    /**
     * Builds labels and runnables in step, so item i of the dialog runs action i. The author of
     * the post sees only delete; other users get an optional not-interested entry, then report
     * post, report user and block user. Returns without showing anything when the fragment has no
     * activity.
     */
    public static void showMoreMenu(BaseFragment fragment, PreviewEntry entry, Runnable onDeleted, Runnable onBlocked, FeedActionRunnable notInterested) {
        if (fragment.getParentActivity() == null) {
            return;
        }
        LocalizedStrings lang = SquareHelper.getLocalizer();
        boolean chinese = lang.chinese;
        String ownId = SquareHelper.squareId;
        boolean isOwnPost;
        // An unset or empty own id means no post counts as the user's own.
        if (ownId != null && !ownId.isEmpty() && ownId.equals(entry.author.id)) {
            isOwnPost = true;
        } else {
            isOwnPost = false;
        }

        ArrayList<CharSequence> labels = new ArrayList<>();
        ArrayList<Runnable> actions = new ArrayList<>();
        if (isOwnPost) {
            labels.add(lang.delete());
            actions.add(new w01(fragment, lang, entry, onDeleted, 21));
        } else {
            if (notInterested != null) {
                String label;
                if (chinese) {
                    label = "\u4e0d\u611f\u5174\u8da3";
                } else {
                    label = "Not interested";
                }

                labels.add(label);
                actions.add(notInterested);
            }

            String label;
            if (chinese) {
                label = "\u4e3e\u62a5\u8fd9\u6761\u52a8\u6001";
            } else {
                label = "Report post";
            }

            labels.add(label);
            actions.add(new OpenUserOrPostRunnable(fragment, entry, 0));
            if (chinese) {
                label = "\u4e3e\u62a5\u8be5\u7528\u6237";
            } else {
                label = "Report user";
            }

            labels.add(label);
            actions.add(new OpenUserOrPostRunnable(fragment, entry, 1));
            if (chinese) {
                label = "\u62c9\u9ed1\u8be5\u7528\u6237";
            } else {
                label = "Block user";
            }

            labels.add(label);
            actions.add(new LikeRunnable(fragment, entry, onBlocked));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getParentActivity());
        builder.f((CharSequence[]) labels.toArray(new CharSequence[0]), new DialogItemClickListener(actions, 0));
        builder.q();
    }

    @Override
    public final void U(ArrayList<c71> items, q71 adapter) {
        int state;
        for (int i = 0; i < this.currentTab.entries.size(); ++i) {
            final PreviewEntry entry = (PreviewEntry) this.currentTab.entries.get(i);
            ProfileRow holder = this.rowHolders.get(entry);
            // Signature of the fields shown in the post view. For example, a like that raises
            // likeCount from 3 to 4 changes it and forces a rebuild, while edits to other fields
            // reuse the old view.
            final String baked = entry.likeCount + "|" + entry.commentCount + "|" + entry.liked + "|" + entry.status + "|" + entry.hiddenReason + "|" + entry.images.hashCode();
            if (holder == null || !baked.equals(holder.signature)) {
                if (holder == null) {
                    holder = new ProfileRow();
                    this.rowHolders.put(entry, holder);
                }

                LinearLayout layout = holder.view = SquareHelper.buildPostView(this.getParentActivity(), entry, false, this.actionListener);
                holder.signature = baked;
                holder.stableId = this.nextStableId++;
                this.viewToItem.put(layout, entry);
            }

            items.add(c71.k(holder.stableId, holder.view));
            items.add(c71.D(null));
        }

        // 0: loading footer, 1: first load failed, 2: empty, 3: loading more, 4: load more failed, 5: end of feed
        VideoDraft tab = this.currentTab;
        // The checks run in order, so a first page that is loading or has failed wins over the
        // other states. Example: no posts, hasAudio false and trimmed true gives 1; posts present
        // with loop set gives 4 even when name is also set; posts present, loop clear and name
        // null gives 5.
        if (tab.entries.isEmpty() && !tab.hasAudio) {
            state = tab.trimmed ? 1 : 0;
        } else if (tab.entries.isEmpty() && tab.muted) {
            state = 0;
        } else if (tab.entries.isEmpty() && tab.name == null) {
            state = 2;
        } else if (tab.loop) {
            state = 4;
        } else if (tab.name != null) {
            state = 3;
        } else {
            state = 5;
        }

        if (state == 0) {
            if (this.footerView == null) {
                this.footerView = new LoadMoreFooter(3, this.getParentActivity(), this.getResourceProvider());
            }

            // The footer gets stable id 4 and the other states get state + 10, that is ids 11 to
            // 15.
            items.add(c71.k(4, this.footerView));
        } else if (state == 1) {
            items.add(c71.k(state + 10, this.createStateView(state)));
            // A failed first load also gets a retry row; W calls fetchPage on a click on an item
            // whose d is 2.
            c71 row = c71.e(2, this.lang.chinese ? "\u91cd\u8bd5" : "Try again");
            row.q = true;
            items.add(row);
        } else {
            items.add(c71.k(state + 10, this.createStateView(state)));
        }

        this.pruneItemHolders();
    }

    @Override
    public final CharSequence V() {
        if (this.lang.chinese) {
            return "\u5e7f\u573a";
        } else {
            return "Square";
        }
    }

    @Override
    public final void W(c71 item, View view, float x) {
        // Clicks on any other item are ignored.
        if (item.d == 2) {
            this.fetchPage(this.currentTab);
        }

    }

    @Override
    public final boolean X(c71 item, View view) {
        return false;
    }

    /**
     * Builds the row for a state once and returns the cached view after that. States 1 and 2 get
     * 72 dp top padding and 15 sp text; the others get 18 dp and 13 sp. State 3 adds an 18 dp
     * spinner before the text, and state 4 is clickable and colours its text with Theme.q6. Any
     * state not matched falls through to the end-of-feed text.
     */
    public final View createStateView(int state) {
        View[] views = this.stateViews;
        if (views[state] != null) {
            return views[state];
        } else {
            Activity activity = this.getParentActivity();
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(0);
            layout.setGravity(17);
            boolean large;
            if (state != 2 && state != 1) {
                large = false;
            } else {
                large = true;
            }

            layout.setPadding(AndroidUtilities.dp(24.0F), AndroidUtilities.dp((float) (large ? 72 : 18)), AndroidUtilities.dp(24.0F), AndroidUtilities.dp((float) (large ? 24 : 18)));
            int colorKey = Theme.y6;
            String text;
            if (state == 3) {
                RadialProgressView progressView = new RadialProgressView(activity, this.getResourceProvider());
                progressView.setSize(AndroidUtilities.dp(18.0F));
                progressView.setStrokeWidth(2.0F);
                progressView.setProgressColor(Theme.w0(colorKey, this.getResourceProvider()));
                layout.addView(progressView, ViewLayoutParams.linearParamsMargins(0.0F, 0.0F, 8.0F, 0.0F, 20, 20));
                if (this.lang.chinese) {
                    text = "\u6b63\u5728\u52a0\u8f7d\u2026";
                } else {
                    text = "Loading\u2026";
                }
            } else if (state == 4) {
                if (this.lang.chinese) {
                    text = "\u52a0\u8f7d\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u8bd5";
                } else {
                    text = "Couldn't load more. Tap to retry.";
                }

                colorKey = Theme.q6;
                layout.setBackground(Theme.L0(false));
                layout.setOnClickListener(new org.telegram.ui.web.c_2(this, 17));
            } else if (state == 2) {
                if (this.lang.chinese) {
                    text = "\u8fd8\u6ca1\u6709\u52a8\u6001\uff0c\u6765\u53d1\u7b2c\u4e00\u6761\u5427";
                } else {
                    text = "No posts yet. Be the first to share something.";
                }
            } else if (state == 1) {
                if (this.lang.chinese) {
                    text = "\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5";
                } else {
                    text = "Couldn't load. Check your connection and try again.";
                }
            } else {
                if (this.lang.chinese) {
                    text = "\u5df2\u7ecf\u5230\u5e95\u4e86";
                } else {
                    text = "You're all caught up";
                }
            }

            TextView textView = new TextView(activity);
            textView.setText(text);
            textView.setTextSize(1, (float) (large ? 15 : 13));
            textView.setGravity(17);
            textView.setTextColor(Theme.w0(colorKey, this.getResourceProvider()));
            layout.addView(textView, ViewLayoutParams.linearParamsSized(-2, -2));
            layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            // Cached until createView clears the array, because the view holds the activity it was
            // built with.
            this.stateViews[state] = layout;
            return layout;
        }
    }

    @Override
    public final View createView(Context context) {
        this.tabLayout = null;
        this.footerView = null;
        Arrays.fill(this.stateViews, null);
        this.rowHolders.clear();
        View view = super.createView(context);
        this.actionBar.setAllowOverlayTitle(false);
        FrameLayout container = (FrameLayout) view;
        ((FrameLayout.LayoutParams) this.a.getLayoutParams()).topMargin = AndroidUtilities.dp(44.0F);
        if (this.tabLayout == null) {
            Activity activity = this.getParentActivity();
            boolean chinese = this.lang.chinese;
            String[] titles = new String[]{chinese ? "\u6700\u65b0" : "Latest", chinese ? "\u70ed\u95e8" : "Hot", chinese ? "\u63a8\u8350" : "For you"};
            String key = this.currentTab.key;
            int selected = 0;
            for (int i = 0; i < tabKeys.length; ++i) {
                if (tabKeys[i].equals(key)) {
                    selected = i;
                    break;
                }
            }

            this.tabLayout = new TabStripView(activity, titles, selected, new x1_2(this, 12), this.getResourceProvider());
            this.tabLayout.setOnReselect(new FeedRefreshRunnable(this, 1));
        }

        container.addView(this.tabLayout, ViewLayoutParams.frameParamsSized(-1, 44, 48));
        this.pullHeader = new PullToRefreshLayout(context, new PullHost(this, 5), this.getResourceProvider());
        container.addView(this.pullHeader, ViewLayoutParams.frameParamsWithMargins(70, 0.0F, 44.0F, 0.0F, 0.0F, -1, 48));
        this.a.j(new PullTouchListener(this.pullHeader));
        int touchSlop = ViewConfiguration.get(this.getParentActivity()).getScaledTouchSlop();
        this.a.j(new SwipeSlopListener(touchSlop));
        // height and rotation hold what saveScrollPosition stored; they are passed to h1 only when
        // either is non-zero.
        if (currentTab.height > 0 || currentTab.rotation != 0) {
            this.a.U2.h1(currentTab.height, currentTab.rotation);
        }
        // A first-page fetch still running from before the view existed gets its spinner back, but
        // only if posts are already shown.
        if (currentTab.muted && !currentTab.entries.isEmpty()) {
            this.pullHeader.showSpinner(this.lang.chinese ? "\u6b63\u5728\u5237\u65b0" : "Refreshing");
        }
        this.a.k(new ux0(this, 17));
        z_2 menu = this.actionBar.n();
        View refreshItem = menu.a(2, R.drawable.msg_retry);
        boolean chinese = this.lang.chinese;
        String refreshLabel;
        if (chinese) {
            refreshLabel = "\u5237\u65b0";
        } else {
            refreshLabel = "Refresh";
        }

        refreshItem.setContentDescription(refreshLabel);
        menu.a(1, R.drawable.msg_edit).setContentDescription(chinese ? "\u53d1\u5e16" : "Post");
        menu.a(3, R.drawable.msg_contacts).setContentDescription(chinese ? "\u7f16\u8f91\u5e7f\u573a\u8d44\u6599" : "Edit Square profile");
        this.actionBar.setActionBarMenuOnItemClick(new z51(this, 16));
        return view;
    }

    /**
     * Loads the page after the tab's cursor. It runs only once the first page is in (hasAudio),
     * only while no first-page fetch (muted) or next-page load (cancelled) is running, and only
     * when name holds a cursor; a null cursor means no more pages.
     */
    public final void loadNextPage(VideoDraft page) {
        if (page.hasAudio && !page.muted && !page.cancelled) {
            String cursor = page.name;
            if (cursor == null) {
                return;
            }

            // Set before the request starts, so a second call returns early; loop is cleared so U
            // leaves the load-more-failed state.
            page.cancelled = true;
            page.loop = false;
            // The value of width at request time, passed to both callbacks together with the tab.
            int generation = page.width;
            if (page == currentTab) {
                scheduleReportTask(true);
            }

            String url = SquareFeeds.buildFeedUrl(page.key, cursor);
            // The one-element array lets the callback reach the handle, which is only known after
            // runInBackground returns.
            CancelHandle[] requestHolder = new CancelHandle[1];
            CancelHandle request = requestHolder[0] = AiClient.getInstance().runInBackground(
                    "GET",
                    url,
                    null,
                    new PageLoadCallback(this, requestHolder, page, generation));

            // cancelled may already be false again if the response arrived before runInBackground
            // returned; in that case nothing is tracked or timed.
            if (page.cancelled) {
                refreshRequests.put(page, request);
                CancelHandle current = requestHolder[0];
                sw0 callback = new sw0(this, page, generation, 18);
                if (current != null) {
                    PasswordCheckCallback timeoutTask = new PasswordCheckCallback(this, current, callback, 13);
                    timeouts.put(current, timeoutTask);
                    AndroidUtilities.runOnUIThread(timeoutTask, 15000L);
                }
            }
        }
    }

    // Drops row holders for posts that are no longer in any tab.
    public final void pruneItemHolders() {
        // The sum of all tab sizes is an upper bound on live posts, so a holder count at or below
        // it skips the scan. Example: tabs of 20, 15 and 0 posts allow 35 holders, and a 36th
        // triggers pruning.
        int limit = 0;
        for (VideoDraft tab : pagesByTab.values()) {
            limit += tab.entries.size();
        }
        if (rowHolders.size() <= limit) {
            return;
        }
        IdentityHashMap<PreviewEntry, Boolean> live = new IdentityHashMap<>();
        for (VideoDraft tab : pagesByTab.values()) {
            for (PreviewEntry post : tab.entries) {
                live.put(post, Boolean.TRUE);
            }
        }
        // Keys are compared by identity, so only the post objects still held by some tab survive.
        rowHolders.keySet().retainAll(live.keySet());
    }

    /**
     * Starts a fresh first-page load of the tab unless one is already running (muted). A pending
     * next-page load is cancelled first and its timeout removed, with cancelled cleared so
     * loadNextPage can run again later. trimmed is cleared so U shows loading rather than the
     * failure state.
     */
    public final void fetchPage(VideoDraft tabState) {
        if (tabState.muted) {
            return;
        }

        tabState.muted = true;
        tabState.trimmed = false;

        CancelHandle refresh = (CancelHandle) refreshRequests.remove(tabState);
        if (refresh != null) {
            cancelRequest(refresh);
            refresh.cancel();
            tabState.cancelled = false;
        }

        // Captured before the request, telling the callback whether posts were already on screen.
        boolean hasVisibleData = tabState.hasAudio && !tabState.entries.isEmpty();
        if (tabState == currentTab) {
            if (pullHeader != null) {
                // With posts shown, the header shows its spinner; on an empty tab, showToast is
                // called with null instead.
                if (!tabState.entries.isEmpty()) {
                    pullHeader.showSpinner(lang.chinese ? "\u6b63\u5728\u5237\u65b0" : "Refreshing");
                } else {
                    pullHeader.showToast(null);
                }
            }
            scheduleReportTask(true);
        }

        PageAction callback = new PageAction(3, this, tabState);
        // When offline, no request is sent and the callback goes to a runnable posted 600 ms
        // later.
        if (!ApplicationLoader.isNetworkOnline()) {
            AndroidUtilities.runOnUIThread(new PasswordCheckCallback(this, tabState, callback, 12), 600L);
            return;
        }

        String url = SquareFeeds.buildFeedUrl(tabState.key, null);
        CancelHandle[] requestHolder = new CancelHandle[1];
        CancelHandle request = requestHolder[0] = AiClient.getInstance().runInBackground(
                "GET",
                url,
                null,
                new FeedPageCallback(this, requestHolder, tabState, hasVisibleData, callback));

        // The same check as in loadNextPage: muted may already be clear if the callback finished
        // before runInBackground returned.
        if (tabState.muted) {
            loadRequests.put(tabState, request);

            CancelHandle current = requestHolder[0];
            DelayedAction timeout = new DelayedAction(callback, 21);
            if (current != null) {
                PasswordCheckCallback timeoutTask = new PasswordCheckCallback(this, current, timeout, 13);
                timeouts.put(current, timeoutTask);
                AndroidUtilities.runOnUIThread(timeoutTask, 15000L);
            }
        }
    }

    /**
     * Resets the scroll position to (0, 0) through h1 before loading. If a fetch is already
     * running, only the spinner is shown again, so repeated taps do not start duplicate loads.
     */
    public final void refreshCurrentTab() {
        z71 listView = this.a;
        if (listView != null) {
            listView.U2.h1(0, 0);
        }
        if (currentTab.muted) {
            if (pullHeader != null && !currentTab.entries.isEmpty()) {
                pullHeader.showSpinner(lang.chinese ? "\u6b63\u5728\u5237\u65b0" : "Refreshing");
            }
            return;
        }
        fetchPage(currentTab);
    }

    /**
     * A tab picked in the tab strip becomes the current tab. The exposure of the tab being left is
     * reported and its scroll position kept; a tab never loaded or older than five minutes is
     * fetched.
     */
    public static void selectTab(SquareFeedFragment fragment, int index) {
        // Out-of-range indexes and the tab already shown are ignored.
        if (index < 0 || index >= tabKeys.length) {
            return;
        }
        VideoDraft tab = getOrLoadTab(tabKeys[index]);
        if (tab == fragment.currentTab) {
            return;
        }
        long now = System.currentTimeMillis();
        // Passing an empty visible map to the leaving tab's tracker closes out the posts it had on
        // screen.
        SquareFeeds.enqueueEvents(fragment.getExposureTracker(fragment.currentTab).collectEvents(now, new HashMap<>()));
        fragment.saveScrollPosition();
        fragment.currentTab.endTime = now;
        fragment.currentTab = tab;
        fragment.scheduleReportTask(false);
        if (fragment.a != null) {
            fragment.a.U2.h1(tab.height, tab.rotation);
        }
        // A tab's endTime is set whenever it is left or paused, so loadedAt counts from the later
        // of its load and its last view. Example: loaded at minute 0, left at minute 4 and picked
        // again at minute 8 gives 4 minutes, under 300000 ms, so there is no fetch; picked at
        // minute 10 it gives 6 minutes and fetches.
        long loadedAt = Math.max(tab.startTime, tab.endTime);
        if (!tab.hasAudio || now - loadedAt >= 300000L) {
            fragment.fetchPage(tab);
        } else if (fragment.pullHeader != null) {
            fragment.pullHeader.hideSpinner();
        }
    }

    /**
     * Stores the value from L0 as height, clamped to 0, and stores as rotation the top of the view
     * m returns for it, minus a's top padding; a negative value from L0 stores height 0 and
     * rotation 0.
     */
    public final void saveScrollPosition() {
        if (a == null) {
            return;
        }
        int top = a.U2.L0();
        View view;
        if (top < 0) {
            view = null;
        } else {
            view = a.U2.m(top);
        }
        currentTab.height = Math.max(0, top);
        currentTab.rotation = view != null ? view.getTop() - a.getPaddingTop() : 0;
    }

    /**
     * Unschedules and forgets the timeout for a handle. The request itself is not cancelled here,
     * so fetchPage also calls cancel on it. Null handles are ignored.
     */
    public final void cancelRequest(CancelHandle request) {
        Runnable timeout = request == null ? null : (Runnable) timeouts.remove(request);
        if (timeout != null) {
            AndroidUtilities.cancelRunOnUIThread(timeout);
        }
    }

    /**
     * One tracker per tab, created lazily with the tab's key and kept for the life of the
     * fragment.
     */
    public final ImpressionTracker getExposureTracker(VideoDraft tab) {
        ImpressionTracker tracker = exposureTrackers.get(tab);
        if (tracker == null) {
            tracker = new ImpressionTracker(tab.key);
            exposureTrackers.put(tab, tracker);
        }
        return tracker;
    }

    /**
     * Cancelling before reposting collapses calls made within 300 ms of each other into one run
     * 300 ms after the last call. The boolean goes to V2.N only when a exists.
     */
    public final void scheduleReportTask(boolean animated) {
        z71 listView = this.a;
        if (listView != null) {
            listView.V2.N(animated);
        }
        AndroidUtilities.cancelRunOnUIThread(debounceTask);
        AndroidUtilities.runOnUIThread(debounceTask, 300L);
    }

    @Override
    public final boolean onFragmentCreate() {
        SquareHelper.loadIfNeeded();
        refreshPending = false;
        pendingUpdates.clear();
        pendingAddKeys.clear();
        pendingRemoveKeys.clear();
        for (VideoDraft tab : pagesByTab.values()) {
            tab.muted = false;
            tab.cancelled = false;
        }
        // Reload when the tab was never loaded or is older than five minutes.
        long loadedAt = Math.max(currentTab.startTime, currentTab.endTime);
        if (!currentTab.hasAudio || System.currentTimeMillis() - loadedAt >= 300000L) {
            fetchPage(currentTab);
        }
        return super.onFragmentCreate();
    }

    @Override
    public final void onFragmentDestroy() {
        for (CancelHandle request : loadRequests.values()) {
            request.cancel();
        }
        for (CancelHandle request : refreshRequests.values()) {
            request.cancel();
        }
        loadRequests.clear();
        refreshRequests.clear();
        for (Runnable callback : timeouts.values()) {
            AndroidUtilities.cancelRunOnUIThread(callback);
        }
        timeouts.clear();
        for (VideoDraft draft : pagesByTab.values()) {
            draft.muted = false;
            draft.cancelled = false;
        }
        AndroidUtilities.cancelRunOnUIThread(debounceTask);
        super.onFragmentDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        AndroidUtilities.cancelRunOnUIThread(debounceTask);
        SquareFeeds.enqueueEvents(getExposureTracker(currentTab).collectEvents(System.currentTimeMillis(), new HashMap<>()));
        SquareFeeds.flushEvents(true);
        saveScrollPosition();
        currentTab.endTime = System.currentTimeMillis();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Copy queued post changes onto the matching posts of every tab.
        if (!pendingUpdates.isEmpty()) {
            ArrayList<PreviewEntry> updates = new ArrayList<>(pendingUpdates.values());
            for (VideoDraft tab : pagesByTab.values()) {
                for (PreviewEntry change : updates) {
                    ArrayList<PreviewEntry> posts = tab.entries;
                    int count = posts.size();
                    for (int i = 0; i < count; i++) {
                        PreviewEntry post = posts.get(i);
                        // Only the first post with a matching id in each tab is updated.
                        if (!post.id.equals(change.id)) {
                            continue;
                        }

                        // Fields are copied only when one of the compared fields differs, and
                        // these are the same fields U's signature is built from, so the row is
                        // rebuilt on the next pass.
                        if (post.commentCount != change.commentCount || post.liked != change.liked || post.likeCount != change.likeCount || !post.status.equals(change.status) || !Objects.equals(post.hiddenReason, change.hiddenReason) || !post.images.equals(change.images)) {
                            post.commentCount = change.commentCount;
                            post.liked = change.liked;
                            post.likeCount = change.likeCount;
                            post.status = change.status;
                            post.hiddenReason = change.hiddenReason;
                            post.images = change.images;
                        }
                        break;
                    }
                }
            }
            pendingUpdates.clear();
        }

        if (!pendingAddKeys.isEmpty() || !pendingRemoveKeys.isEmpty()) {
            // Saved pages are dropped so that a later restore cannot bring back posts removed
            // here.
            clearSavedPages();
            for (VideoDraft tab : pagesByTab.values()) {
                for (String key : pendingAddKeys) {
                    tab.removeFirstEntry(key);
                }
                for (String key : pendingRemoveKeys) {
                    tab.removeMatchingEntries(key);
                }
            }
            pendingAddKeys.clear();
            pendingRemoveKeys.clear();
        }

        scheduleReportTask(true);

        // refreshPending is static. Zeroing startTime on every tab makes loadedAt fall back to
        // endTime, and then the current tab is refetched.
        if (refreshPending) {
            refreshPending = false;
            for (VideoDraft tab : pagesByTab.values()) {
                tab.startTime = 0L;
            }
            refreshCurrentTab();
        }
    }
}
