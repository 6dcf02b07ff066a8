/*
 * Static helpers shared by the Square screens. They cache the Square config and its id, gate
 * actions on LinkManager's link state, show errors as bulletins, and build post cards.
 * runWhenReady reads the three-state LinkManager.linked. TRUE runs the action at once, null
 * fetches the status first, and FALSE goes through connectAndRun, which shows a "Connecting"
 * bulletin and waits for whenLinked. handleError feeds back into that flow: not_linked resets the
 * state to null, and profile_required drops the cached config and opens the profile editor.
 */
package app.square;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.Components.BackupImageView;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.Components.e9_2;
import org.telegram.ui.Components.kb_2;
import org.telegram.ui.Components.Bulletin;
import org.telegram.ui.Components.u7_2;
import org.telegram.ui.mi_2;
import org.telegram.ui.o31;

import app.ai3.LuckgramAiError;
import app.ai3.AiErrorMessages;
import app.ai3.LuckgramSettings;

import app.telegram.dispatch.DispatchTask;

import v3.StringBuilderHelper;

import app.views.ViewFactory;

import app.util.ViewLayoutParams;

import app.dispatch2.LinkManager;

import app.bitstream.LocalizedStrings;

import app.media.FeedVideo;

import app.model.FeedUser;

import tasks.WrappedTask;

/** 广场共用小工具：连接、弹窗容器、头像、配置复用。 */
public abstract class SquareHelper {

    /**
     * Set only by setConfig, and only from a non-empty "id". Once set, loadIfNeeded does nothing.
     */
    public static String squareId;
    /** 缓存的广场资料，打开资料编辑页时作为默认数据。 */
    public static JSONObject defaultConfig;

    /**
     * The cached config is always replaced, but squareId keeps its previous value when the new
     * config lacks a non-empty id. config must be non-null because optString is called on it.
     */
    public static void setConfig(JSONObject config) {
        SquareHelper.defaultConfig = config;
        String id = config.optString("id", "");
        if (!id.isEmpty()) squareId = id;
    }

    /**
     * When the fragment's view is a FrameLayout attached to a window, a factory is built on that
     * view. A bulletin delegate is registered first unless the view's bulletin_delegate_tag
     * already holds one. A null fragment, a detached view or a non-FrameLayout view goes to the
     * BulletinFactory.b0 path instead.
     */
    public static BulletinFactory bulletinFor(BaseFragment fragment) {
        View fragmentView = fragment != null ? fragment.getFragmentView() : null;
        if (fragmentView instanceof FrameLayout && fragmentView.isAttachedToWindow()) {
            FrameLayout container = (FrameLayout) fragmentView;
            if (!(container.getTag(R.id.bulletin_delegate_tag) instanceof kb_2)) {
                Bulletin.a(container, new u7_2(container, 8));
            }
            return new BulletinFactory(container, fragment.getResourceProvider());
        }
        return BulletinFactory.b0(fragment);
    }

    /** 广场头像：圆形图片，没有图片地址时只显示占位头像。 */
    public static BackupImageView createAvatar(Context context, FeedUser user, int sizeDp) {
        BackupImageView view = new BackupImageView(context);
        // The radius is half the size, so the view is drawn as a circle; for example, 40 dp gives
        // a 20 dp radius.
        view.setRoundRadius(AndroidUtilities.dp(sizeDp / 2f));
        e9_2 drawable = new e9_2((h6_2) null);
        // user.id is cast to String, so any other runtime type throws ClassCastException here.
        drawable.n(((String) user.id).hashCode(), user.displayName, null);
        String photo = user.avatarUrl;
        if (photo != null) {
            view.f(photo, StringBuilderHelper.join(sizeDp, sizeDp, "_"), drawable);
        } else {
            view.setImageDrawable(drawable);
        }
        return view;
    }

    /**
     * Returns without doing anything when the fragment is missing or detached. A null snapshot
     * falls back to defaultConfig, which is null after a profile_required error. Failures are
     * logged, not rethrown.
     */
    public static void presentSquare(BaseFragment fragment, JSONObject snapshot, Runnable onComplete) {
        if (fragment == null || fragment.getParentActivity() == null) return;
        try {
            JSONObject config = snapshot != null ? snapshot : SquareHelper.defaultConfig;
            fragment.presentFragment(new SquareProfileEditFragment(config, onComplete));
        } catch (Exception e) {
            FileLog.e(e);
        }
    }

    /** 确保广场已连接后执行 onReady。 */
    public static void runWhenReady(BaseFragment fragment, Runnable onReady) {
        if (Boolean.TRUE.equals(LinkManager.linked)) {
            onReady.run();
            return;
        }
        // null means the link status is unknown, so it is fetched first and onReady is deferred
        // until the fetch completes.
        if (LinkManager.linked == null) {
            LinkManager.fetchLinkStatus(new WrappedTask(2, new DeferredAction(onReady, fragment, 0)));
            return;
        }
        // Only a FALSE status reaches this point.
        connectAndRun(fragment, onReady);
    }

    public static void loadIfNeeded() {
        // Does nothing once an id is cached. Otherwise it runs the task at once when the link
        // status is known, or after fetching the status.
        if (squareId != null) return;
        o31 task = new o31(20);
        if (LinkManager.linked == null) LinkManager.fetchLinkStatus(new WrappedTask(2, task));
        else task.run();
    }

    public static void connectAndRun(BaseFragment fragment, Runnable onReady) {
        LocalizedStrings s = getLocalizer();
        // The bulletin needs a parent activity, but whenLinked is registered even without one.
        // fragment must be non-null.
        if (fragment.getParentActivity() != null) {
            bulletinFor(fragment).R(R.raw.chats_infotip, 36, s.chinese ? "正在连接广场…" : "Connecting to Square…").j();
        }
        LinkManager.whenLinked(fragment.getCurrentAccount(), new ReachabilityCallback(onReady, fragment, s));
    }

    public static void handleError(BaseFragment fragment, LuckgramAiError e) {
        // Nothing is shown for a null error, a "cancelled" code or a detached fragment.
        if (e != null && !"cancelled".equals(e.code) && fragment.getParentActivity() != null) {
            // Resetting to null makes the next runWhenReady fetch the link status again instead of
            // trusting the old value.
            if ("not_linked".equals(e.code)) LinkManager.linked = null;
            if ("profile_required".equals(e.code)) {
                // The cached config is dropped, so presentSquare opens the editor with a null
                // config and no bulletin is shown.
                defaultConfig = null;
                presentSquare(fragment, null, null);
                return;
            }
            bulletinFor(fragment).t(errorMessage(e), null).j();
        }
    }

    /** 本地化的错误文案 */
    public static String errorMessage(LuckgramAiError e) {
        // Both rate-limit codes produce the same retryAfterSeconds message, and unknown codes fall
        // back to toUserMessage(). e must be non-null.
        LocalizedStrings s = getLocalizer();
        boolean chinese = s.chinese;
        String code = e.code;
        if ("rate_limited".equals(code)) {
            return s.rateLimitMessage(e.retryAfterSeconds);
        }
        if ("banned".equals(code)) {
            return chinese ? "你的账号暂时无法在广场发布内容" : "Your account can't post in Square at the moment";
        }
        if ("not_linked".equals(code)) {
            return chinese ? "暂时无法连接广场，请稍后再试" : "Square isn't reachable right now. Please try again later.";
        }
        if ("invalid_video".equals(code)) {
            return chinese ? "视频不符合要求（时长、大小或格式），请换一段试试" : "The video doesn't meet the requirements (length, size or format). Please try another.";
        }
        if ("square_disabled".equals(code)) {
            return chinese ? "广场暂时不可用，请稍后再试" : "Square is temporarily unavailable. Please try again later.";
        }
        if ("rate_limit_unavailable".equals(code)) {
            return s.rateLimitMessage(e.retryAfterSeconds);
        }
        return e.toUserMessage();
    }

    public static boolean isNotFound(LuckgramAiError e) {
        // HTTP 404 counts as not-found whatever the code is; a null error is never not-found.
        return e != null && ("not_found".equals(e.code) || "profile_required".equals(e.code) || e.httpStatus == 404);
    }

    public static long maxVideoSeconds() {
        // Uses the remote value with a default of 60 and a floor of 1, so a configured 0 or a
        // negative value becomes 1.
        return Math.max(1L, LuckgramSettings.getRemoteLong(60L, "square.max_video_seconds"));
    }

    /**
     * 构建动态卡片：作者栏、隐藏提示、正文、视频或图片网格，以及点赞/评论栏。
     *
     * @param showActions 为 true 时正文可选中且不限行数，卡片本身不响应点击。
     * @param listener 「⋯」、作者、视频、点赞、评论与卡片点击的统一回调。
     */
    public static LinearLayout buildPostView(Activity activity, PreviewEntry entry, boolean showActions,
                                             PostUploadListener listener) {
        LocalizedStrings s = getLocalizer();
        boolean chinese = s.chinese;
        LinearLayout post = mi_2.g(activity, LinearLayout.VERTICAL);
        post.setBackgroundColor(Theme.x0(null, Theme.d6, false));
        post.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(4));

        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);

        // entry.author must be non-null: the avatar and the name both read from it.
        FeedUser authorSnapshot = entry.author;
        List<PreviewSource> images = entry.images;
        header.addView(createAvatar(activity, authorSnapshot, 40), ViewLayoutParams.linearParamsSized(40, 40));
        LinearLayout meta = new LinearLayout(activity);
        meta.setOrientation(LinearLayout.VERTICAL);
        TextView name = createTextView(activity, entry.author.displayName, 15, Theme.G6);
        name.setTypeface(AndroidUtilities.bold());
        name.setSingleLine(true);
        name.setEllipsize(TextUtils.TruncateAt.END);
        meta.addView(name);
        String relative = s.relativeTime(entry.createdAt, System.currentTimeMillis());
        // With relative text R, a hidden post shows "R · Hidden"; an empty R shows just "Hidden";
        // other statuses show R unchanged.
        String line = "hidden".equals(entry.status) ? (relative.isEmpty() ? "" : relative + " · ") + (chinese ? "已隐藏" : "Hidden") : relative;
        meta.addView(createTextView(activity, line, 13, "hidden".equals(entry.status) ? Theme.p7 : Theme.y6));
        header.addView(meta, ViewLayoutParams.linearParamsFull(0, -2, 1f, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));
        TextView more = createTextView(activity, "\u22ef", 20, Theme.y6);
        more.setPadding(AndroidUtilities.dp(10), 0, AndroidUtilities.dp(4), 0);
        more.setContentDescription(chinese ? "更多" : "More");
        more.setBackground(Theme.g0(Theme.x0(null, Theme.i6, false), 1, 0xffffffff));
        // The last argument tells the shared listener which target was tapped: 0 for ⋯, 1 for the
        // author, 2 for like, 3 for comment and 4 for the whole card.
        more.setOnClickListener(new ActionClickListener(listener, entry, 0));
        header.addView(more, ViewLayoutParams.linearParamsSized(-2, -2));
        // 头像和用户名共用同一个点击回调
        ActionClickListener onAuthorTap = new ActionClickListener(listener, entry, 1);
        // Child 0 is the avatar because it was added first; reordering the header would attach
        // this listener to another view.
        header.getChildAt(0).setOnClickListener(onAuthorTap);
        meta.setOnClickListener(onAuthorTap);
        post.addView(header);
        if ("hidden".equals(entry.status)) {
            String reason = entry.hiddenReason;
            String hint = chinese ? "这条动态已被隐藏，只有你自己能看到。" : "This post has been hidden and is visible only to you.";
            if (reason != null && !reason.isEmpty()) {
                String localizedReason = reason;
                String[] reasons = SquareFeeds.reportReasons;
                // Only labels found among the first seven entries of SquareFeeds.reportReasons are
                // localized. Any other label is shown as stored.
                for (int i = 0; i < 7; i++) {
                    if (reasons[i].equals(reason)) {
                        localizedReason = s.reportReasonLabel(reason);
                        break;
                    }
                }
                hint = hint + " " + (chinese ? "原因：" : "Reason: ") + localizedReason;
            }
            post.addView(createTextView(activity, hint, 13, Theme.p7),
                ViewLayoutParams.linearParamsMargins(0, 8, 0, 0, -1, -2));
        }
        // entry.text must be non-null; an empty text adds no view.
        if (!entry.text.isEmpty()) {
            TextView text = createTextView(activity, entry.text, 15, Theme.G6);
            text.setTextIsSelectable(showActions);
            if (!showActions) {
                text.setMaxLines(8);
                text.setEllipsize(TextUtils.TruncateAt.END);
            }
            post.addView(text, ViewLayoutParams.linearParamsMargins(0, 8, 0, 0, -1, -2));
        }
        // A video takes precedence, so the images are ignored whenever entry.video is set. images
        // is read only when there is no video and must then be non-null.
        if (entry.video != null) {
            // 使用视频原始宽高比；极端比例才钳制，未提供时回退 16:9，
            // 高度仅是屏幕宽度的比例。
            int contentWidthPx = AndroidUtilities.displaySize.x - AndroidUtilities.dp(32);
            // This starting value is always overwritten by one of the two branches below.
            int heightPx = VideoThumbnailView.DEFAULT_FLAG;
            FeedVideo videoSnapshot = entry.video;
            if (videoSnapshot.width > 0 && videoSnapshot.height > 0) {
                float ratio = (float) videoSnapshot.height / videoSnapshot.width;
                // Example with a 1000 px content width: 1080x1920 gives a ratio of about 1.78,
                // clamped to 1.25, so 1250 px; 1920x1080 gives 0.5625, so 562 px; a square video
                // gives 1000 px.
                heightPx = (int) (contentWidthPx * Math.max(0.5625f, Math.min(ratio, 1.25f)));
            } else {
                heightPx = (int) (contentWidthPx * 9f / 16f);
            }
            FeedVideo info = entry.video;
            VideoThumbnailView thumbnail = new VideoThumbnailView(activity, info,
                    new DispatchTask(15, listener, entry));
            // 高度按屏幕密度换算为 dp
            post.addView(thumbnail, ViewLayoutParams.linearParamsMargins(0, 8, 0, 0, -1, (int) (heightPx / AndroidUtilities.density)));
        } else if (!images.isEmpty()) {
            int count = images.size();
            // One image gets one column, four get a 2x2 grid, and any other count uses three
            // columns. Example: five images give (5 + 2) / 3 = 2 rows.
            int columns = count == 1 ? 1 : (count == 4 ? 2 : 3);
            LinearLayout grid = mi_2.g(activity, LinearLayout.VERTICAL);
            int rows = (count + columns - 1) / columns;
            for (int row = 0; row < rows; row++) {
                LinearLayout rowLayout = mi_2.g(activity, LinearLayout.HORIZONTAL);
                int rowStart = row * columns;
                for (int col = 0; col < columns; col++) {
                    int index = rowStart + col;
                    FrameLayout cell = new FrameLayout(activity);
                    // Cells past the last image are still added, empty, so every column keeps an
                    // equal weight and the last row lines up.
                    if (index < count) {
                        BackupImageView image = new BackupImageView(activity);
                        image.setRoundRadius(AndroidUtilities.dp(6));
                        // Animations are not started for grid thumbnails.
                        image.getImageReceiver().setAllowStartAnimation(false);
                        image.f(images.get(index).url, null,
                                Theme.c0(AndroidUtilities.dp(6), Theme.x0(null, Theme.a7, false)));
                        cell.addView(image, ViewLayoutParams.frameParamsHeight(-1, -1));
                    }
                    // Cell heights are 200 dp for one image, 140 dp for the 2x2 grid and 96 dp for
                    // three columns. Every column after the first gets a 4 dp left margin.
                    rowLayout.addView(cell, ViewLayoutParams.linearParamsWeightMargins(0, count == 1 ? 200 : (columns == 2 ? 140 : 96), 1f, col > 0 ? 4 : 0, 0, 0, 0));
                }
                grid.addView(rowLayout, ViewLayoutParams.linearParamsMargins(0, row > 0 ? 4 : 0, 0, 0, -1, -2));
            }
            post.addView(grid, ViewLayoutParams.linearParamsMargins(0, 8, 0, 0, -1, -2));
        }
        // English counts are singular only for exactly 1. entry.liked picks the filled heart
        // and the accent color.
        LinearLayout actions = mi_2.g(activity, LinearLayout.HORIZONTAL);
        // 点赞区常显两个状态：未赞 ♡ 次数(中性色) / 已赞 ♥ 次数(强调色)；评论始终中性色。
        TextView likeBtn = createTextView(activity, (entry.liked ? "♥ " : "♡ ")
                + (chinese ? ViewFactory.concat(entry.likeCount, "赞 ")
                           : (entry.likeCount == 1 ? "1 like" : StringBuilderHelper.concat(entry.likeCount, " likes"))),
                14, entry.liked ? Theme.p7 : Theme.y6);
        likeBtn.setPadding(0, AndroidUtilities.dp(10), AndroidUtilities.dp(24), AndroidUtilities.dp(10));
        likeBtn.setOnClickListener(new ActionClickListener(listener, entry, 2));
        actions.addView(likeBtn);
        TextView commentBtn = createTextView(activity, "💬 "
                + (chinese ? ViewFactory.concat(entry.commentCount, "评论 ")
                           : (entry.commentCount == 1 ? "1 comment" : StringBuilderHelper.concat(entry.commentCount, " comments"))),
                14, Theme.y6);
        commentBtn.setPadding(0, AndroidUtilities.dp(10), AndroidUtilities.dp(24), AndroidUtilities.dp(10));
        commentBtn.setOnClickListener(new ActionClickListener(listener, entry, 3));
        actions.addView(commentBtn);
        post.addView(actions);
        // With showActions true the card itself gets no click listener; only its inner controls
        // respond.
        if (!showActions) post.setOnClickListener(new ActionClickListener(listener, entry, 4));
        return post;
    }

    public static TextView createTextView(Context context, CharSequence text, int sizeSp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so sizeSp is applied as dp and does not follow
        // the user's font scale.
        view.setTextSize(1, sizeSp);
        view.setTextColor(Theme.x0(null, color, false));
        return view;
    }

    public static final LocalizedStrings getLocalizer() {
        // A new instance is created on each call, so the locale is read at call time rather than
        // cached.
        return new LocalizedStrings(AiErrorMessages.isChineseLocale());
    }
}
