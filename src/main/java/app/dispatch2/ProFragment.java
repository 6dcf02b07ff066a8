/*
 * Settings-style screen for the Pro subscription. U builds the rows from the plans reply held in
 * plan, the cached Pro state in ProStatusCache and the pro_community setting. W turns taps into
 * linking, joining the community, opening cloud backup or starting a Stars checkout. onResume
 * registers billingListener with the cache, requests the plans and refreshes the cache;
 * onFragmentDestroy cancels refreshTask and the pending request and unregisters the listener.
 * plansRequest holds whichever plans or checkout request started last.
 */
package app.dispatch2;

import android.view.View;
import android.widget.FrameLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.ai3.AiClient;
import app.ai3.AiErrorMessages;
import app.ai3.CancelHandle;
import app.ai3.LuckgramAiError;
import app.ai3.LuckgramSettings;
import app.backup.CloudBackupFragment;
import app.bitstream.LocalizedStrings;
import app.bitstream.Strings;
import app.callbacks.InviteCallback;
import app.community.ProState;
import app.pro.GravityMatcher;
import app.pro.ProPerkUtils;
import app.pro.ProStatusCache;
import accounts.AccountUtils;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.q71;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.Components.t71;
import org.telegram.ui.Components.z71;
import org.telegram.ui.mi_2;

public final class ProFragment extends t71 {
    /**
     * Text source for the status, plan and purchase rows; aiStrings below is built the same way
     * and is used for the quota row.
     */
    public final LocalizedStrings strings = new LocalizedStrings(AiErrorMessages.isChineseLocale());

    public final void refreshList() {
        z71 listView = a;
        if (listView != null) {
            listView.V2.N(true);
        }
    }

    /**
     * Fixed row ids must differ from one another and stay below PLAN_BASE, so that W's plan-range
     * check never treats a fixed row as a plan.
     */
    private static final int LINK_ROW = 2;

    private static final int JOIN_ROW = 4;

    // Plan rows use ids starting here, one per plan in order.
    private static final int PLAN_BASE = 100;

    /**
     * Id of the informational row shown while paymentChecks is positive; W ignores it because it
     * is below PLAN_BASE.
     */
    private static final int PAYMENT_PENDING = 3;

    public String pendingUrl;
    /**
     * U only checks whether this is positive, and then adds the payment-checking row.
     */
    public int paymentChecks;
    /**
     * Set when a checkout request starts; while it is true, W ignores link and plan taps.
     */
    public boolean checkoutInProgress;

    /**
     * Last plans reply; while it is null, U shows the intro or loading row and W ignores link and
     * plan taps.
     */
    public ProStatus plan;
    /**
     * Handle of the latest plans or checkout request; it is cancelled before a new plan load and
     * on destroy.
     */
    public CancelHandle plansRequest;

    private static final int BACKUP_ROW = 50;

    /**
     * Removed from the UI-thread queue in onFragmentDestroy.
     */
    public final LinkFragmentTask refreshTask =
            new LinkFragmentTask(this, 0);

    public final FragmentHolder billingListener =
            new FragmentHolder(this);

    public final LocalizedStrings aiStrings = new LocalizedStrings(AiErrorMessages.isChineseLocale());

    /**
     * When plan is null, true shows an intro row and false shows a loading row with a dash that
     * has g set to false.
     */
    public boolean showIntro = true;

    public static void showLinkError(ProFragment fragment, LuckgramAiError error) {
        // Nothing is shown for a null error, a "cancelled" code, or a fragment no longer attached
        // to an activity.
        if (error == null || "cancelled".equals(error.code) || fragment.getParentActivity() == null) {
            return;
        }
        BulletinFactory.b0(fragment).t(fragment.strings.billingError(error.code), null).j();
    }

    @Override
    public final CharSequence V() {
        return "Luckgram Pro";
    }

    @Override
    public final void U(ArrayList items, q71 adapter) {
        // Rows are added in display order: title, status section, optional community section, then
        // the backup row.
        items.add(c71.u("Luckgram Pro"));
        if (plan == null) {
            if (showIntro) {
                items.add(c71.g(1, "Luckgram Pro"));
            } else {
                c71 loading = c71.f("Luckgram Pro", "—", 1);
                loading.g = false;
                items.add(loading);
            }
            items.add(c71.D(null));
        } else {
            String status;
            if (plan.pro) {
                LocalizedStrings strings = this.strings;
                TimeZone zone = TimeZone.getDefault();
                long expiresAt = ProtocolParser.parseIsoTimeMillis(plan.proExpiresAt);
                String date;
                // A result of 0 leaves the date text empty.
                if (expiresAt == 0L) {
                    date = "";
                } else {
                    // Locale.US keeps the digits ASCII, and the device time zone decides the
                    // calendar day; for example, an expiry at 23:30 UTC shows as the next day in
                    // UTC+2.
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    format.setTimeZone(zone);
                    date = format.format(new Date(expiresAt));
                }
                String chineseStatus = "Pro，到期 " + date;
                String englishStatus = mi_2.l("Pro until ", date);
                status = strings.chinese ? chineseStatus : englishStatus;
            } else {
                status = strings.chinese ? "免费版" : "Free";
            }
            c71 statusRow = c71.f("Luckgram Pro", status, 1);
            statusRow.g = false;
            items.add(statusRow);
            app.pro.ProStatus proStatus = ProStatusCache.getInstance().state;
            // The quota row appears only while the cached Pro state is active at this moment,
            // independent of plan.pro.
            if (proStatus.isActiveAt(System.currentTimeMillis())) {
                int total = proStatus.creditsTotal;
                // A zero or negative total falls back to the locally loaded quota, so the row has
                // a total to show.
                if (total <= 0) {
                    total = ProPerkUtils.loadQuota().quaternary;
                }
                LocalizedStrings strings2 = this.aiStrings;
                c71 quotaRow = c71.f(
                        strings2.chinese ? "本月 AI 点数" : "AI credits this month",
                        strings2.quotaWithReset(
                                proStatus.creditsRemaining, total,
                                proStatus.creditsResetsAtMs, TimeZone.getDefault()),
                        5);
                quotaRow.g = false;
                items.add(quotaRow);
            }
            List perks = ProPerkUtils.buildPerkRows();
            // The perk box needs the activity as its view context, so it is skipped while the
            // fragment is detached.
            if (!perks.isEmpty() && getParentActivity() != null) {
                items.add(c71.D(null));
                // All colors come from the current theme except one fixed opaque white.
                GravityMatcher colors = new GravityMatcher(
                        getThemedColor(Theme.a7),
                        getThemedColor(Theme.G6),
                        getThemedColor(Theme.y6),
                        0xFFFFFFFF,
                        getThemedColor(Theme.q6));
                FrameLayout box = new FrameLayout(getParentActivity());
                box.setBackgroundColor(getThemedColor(Theme.d6));
                box.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
                box.addView(ProPerkUtils.buildPerkList(getParentActivity(), perks, colors));
                items.add(c71.l(box));
            }
            // When not on sale, only a notice is shown; when not linked, a link row and hint are
            // shown; otherwise, the plan rows follow.
            if (!plan.enabled) {
                items.add(c71.D(strings.chinese
                        ? "Luckgram Pro 暂不开放购买"
                        : "Luckgram Pro is not on sale right now"));
            } else if (!plan.linked) {
                c71 linkRow = c71.e(LINK_ROW, strings.chinese ? "去绑定" : "Link");
                linkRow.q = true;
                items.add(linkRow);
                items.add(c71.D(strings.chinese
                        ? "先绑定 Telegram 账号才能购买"
                        : "Link your Telegram account first"));
            } else {
                if (paymentChecks > 0) {
                    c71 checkingRow = c71.g(PAYMENT_PENDING, strings.chinese
                            ? "正在确认付款…"
                            : "Checking the payment…");
                    checkingRow.g = false;
                    items.add(checkingRow);
                }
                // Each plan gets the row id PLAN_BASE plus its index; for example, the third plan
                // is 102, which W maps back to index 2.
                for (int i = 0; i < plan.plans.size(); i++) {
                    Plan option = (Plan) plan.plans.get(i);
                    LocalizedStrings strings3 = this.strings;
                    String days = Strings.numberWithSuffix(option.days, " 天", new StringBuilder());
                    String englishDays = Strings.numberWithSuffix(option.days, " days", new StringBuilder());
                    String label = strings3.chinese ? days : englishDays;
                    int stars = option.stars;
                    // For example, a 30-day plan priced at 250 Stars shows "30 days" with "250 ⭐".
                    items.add(c71.f(label, stars + " ⭐", PLAN_BASE + i));
                }
                items.add(c71.D(strings.chinese
                        ? "用 Telegram Stars 付款，所有绑定这个 Telegram 账号的设备共享。已是 Pro 时再买会从当前到期时间往后延。"
                        : "Paid with Telegram Stars and shared by every device linked to this Telegram account. Buying again while Pro extends from the current end date."));
            }
        }
        LocalizedStrings strings6 = ProState.strings;
        boolean communityEnabled = LuckgramSettings.isEnabled("pro_community");
        boolean hasCommunityPerk = ProStatusCache.getInstance().state.perks.contains("community");
        // The community row depends only on the setting and the cached perk list, so it can appear
        // even while plan is null.
        if (communityEnabled && hasCommunityPerk) {
            LocalizedStrings strings7 = ProState.strings;
            c71 communityRow = c71.e(JOIN_ROW, strings7.chinese ? "加入 Pro 社群" : "Join the Pro community");
            communityRow.q = true;
            items.add(communityRow);
            items.add(c71.D(strings7.chinese
                    ? "Luckgram Pro 用户的 Telegram 私密群。会员到期后会自动移出，续期后可重新加入。"
                    : "A private Telegram group for Luckgram Pro members. You leave it automatically when Pro ends and can join again after renewing."));
        }
        // The cloud backup row; W handles BACKUP_ROW (Pro opens CloudBackupFragment).
        items.add(c71.c(BACKUP_ROW, R.drawable.msg_archive, AiErrorMessages.localize("云备份", "Cloud backup")));
    }

    @Override
    public final boolean X(c71 listItem, View view) {
        return false;
    }

    @Override
    public final void W(c71 listItem, View view, float y) {
        // Backup and community taps are handled before the checkout and plan-null guard, so they
        // still work while plans load or a checkout runs.
        if (listItem.d == BACKUP_ROW) {
            // Users without active Pro get a limit dialog describing the feature instead of the
            // backup screen.
            if (ProStatusCache.isProActive()) {
                presentFragment(new CloudBackupFragment());
            } else {
                AccountUtils.showLimitDialog(AiErrorMessages.localize(
                                "Pro 专享：把加密后的账号备份存到云端，换手机后登录任意一个账号即可恢复。",
                                "Pro: keep an encrypted account backup in the cloud and restore it on a new phone after logging in to any one account."),
                        this);
            }
            return;
        }
        if (listItem.d == JOIN_ROW) {
            LinkFragmentTask refresh = new LinkFragmentTask(this, 1);
            // A non-null inviteRequest means an invite call is already running, so repeated taps
            // send no second request.
            if (ProState.inviteRequest != null) {
                return;
            }
            // Without active Pro, kind 1 of LinkFragmentTask runs at once and no invite is
            // requested.
            if (!ProStatusCache.isProActive()) {
                refresh.run();
                return;
            }
            // The handle is kept in ProState so that the guard above can see it.
            ProState.inviteRequest = AiClient.getInstance().runInBackground("POST", "/v1/pro/community/invite", new JSONObject(), new InviteCallback(this, refresh, false, 25));
            return;
        }
        if (checkoutInProgress || plan == null) {
            return;
        }
        if (listItem.d == LINK_ROW) {
            presentFragment(new LinkAccountFragment());
            return;
        }
        // Rejects ids below PLAN_BASE and indexes past the plan list; for example, id 103 with
        // three plans gives index 3 and is ignored.
        if (listItem.d < PLAN_BASE || listItem.d - PLAN_BASE >= plan.plans.size()) {
            return;
        }
        Plan option = (Plan) plan.plans.get(listItem.d - PLAN_BASE);
        // Set before the request is sent, so a quick second tap is stopped by the guard above.
        checkoutInProgress = true;
        JSONObject body = new JSONObject();
        try {
            // If put fails, the error is ignored and the body is sent without a plan field.
            body.put("plan", option.id);
        } catch (Exception ignored) {
        }
        // Stored in plansRequest, so a later loadPlans or destroy cancels this checkout request
        // too.
        plansRequest = AiClient.getInstance().runInBackground(
                "POST", "/v1/billing/checkout", body, new TypedCallback(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ProStatusCache cache = ProStatusCache.getInstance();
        FragmentHolder listener = this.billingListener;
        if (listener != null) {
            // addIfAbsent keeps repeated resumes from registering the listener more than once.
            cache.listeners.addIfAbsent(listener);
        }
        // Passing null requests the plans with no follow-up task.
        loadPlans(null);
        ProStatusCache.getInstance().refresh();
    }

    public final void loadPlans(LinkFragmentTask onDone) {
        CancelHandle advance = plansRequest;
        // Cancels the previous request, which may be a running checkout, before the new plans
        // request replaces it.
        if (advance != null) advance.cancel();
        plansRequest = AiClient.getInstance().runInBackground(
                "GET", "/v1/billing/plans", null, new DeleteRequest(0, this, onDone));
    }

    @Override
    public final void onFragmentDestroy() {
        // Queued and running work is cancelled and the listener is removed before the base class
        // destroys the fragment.
        AndroidUtilities.cancelRunOnUIThread(refreshTask);
        CancelHandle advance = plansRequest;
        if (advance != null) advance.cancel();
        ProStatusCache cache = ProStatusCache.getInstance();
        FragmentHolder listener = this.billingListener;
        cache.listeners.remove(listener);
        super.onFragmentDestroy();
    }
}
