/*
 * Builds the Pro benefit list. buildPerkRows picks which feature keys to show from the cached Pro
 * status or a remote config string, and fills each row's title and description in Chinese or
 * English with numbers from loadQuota. buildPerkList then turns those ProductInfo rows into a
 * vertical stack of rounded cards. featureKeys, featureIcons and featureColors are parallel arrays
 * read with one index, and skipReasons holds the reason codes the survey page sends.
 */
package app.pro;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ai3.AiErrorMessages;
import app.ai3.LuckgramSettings;
import app.util.ViewLayoutParams;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.mi_2;

/**
 * 静态工具：Pro 权益行构建 / 配额读取 / 视图工具方法。
 */
public abstract class ProPerkUtils {

    /**
     * Order here fixes the order of rows; a perk key not listed here is never shown.
     */
    public static final String[] featureKeys = {"agent_market", "accounts", "ai", "summary", "translate", "community", "no_ads"};
    /**
     * Entry i is the code sent for survey option i.
     */
    public static final String[] skipReasons = {"too_expensive", "prefer_free", "try_first"};

    /**
     * Entry j is the icon and color for featureKeys[j], so these arrays must keep the same length
     * as featureKeys.
     */
    public static final String[] featureIcons = {"✦", "👥", "⚡", "☰", "⇄", "★", "⊘"};
    public static final int[] featureColors = {-10593050, -16087809, -24822, -13586233, -13318311, -51361, -7434605};

    /**
     * 优先用 Pro 状态里的 perks，其次用远程配置 pro.perks 兜底；
     * 两者都为空时返回空列表。按 featureKeys 的顺序生成权益行。
     */
    public static List buildPerkRows() {
        ProStatus status = ProStatusCache.getInstance().state;
        Object remotePerks = LuckgramSettings.currentConfig().values.opt("pro.perks");
        // Only a string value is used; any other type of pro.perks counts as absent.
        String visibleRaw = remotePerks instanceof String ? (String) remotePerks : null;
        ArrayList<String> visiblePerks = new ArrayList<>();
        // Status perks win whenever non-empty, even if the remote value lists other keys; entries
        // are trimmed and duplicates dropped.
        if (status.perks != null && !status.perks.isEmpty()) {
            for (String perk : status.perks) {
                if (perk != null && !visiblePerks.contains(perk.trim())) {
                    visiblePerks.add(perk.trim());
                }
            }
        } else if (visibleRaw != null) {
            // Accepts array-like text by stripping brackets and quotes, e.g. ["ai", "no_ads"]
            // gives the keys ai and no_ads; blank pieces are skipped.
            String[] parts = visibleRaw.replace("[", "").replace("]", "").replace("\"", "").split(",");
            for (String part : parts) {
                String perk = part.trim();
                if (!perk.isEmpty() && !visiblePerks.contains(perk)) {
                    visiblePerks.add(perk);
                }
            }
        }
        Counters q = loadQuota();
        boolean chinese = AiErrorMessages.isChineseLocale();
        if (visiblePerks.isEmpty()) {
            return Collections.emptyList();
        }
        ArrayList<ProductInfo> rows = new ArrayList<>();
        for (String key : featureKeys) {
            if (!visiblePerks.contains(key)) {
                continue;
            }
            boolean preview = "agent_market".equals(key) || "accounts".equals(key);
            switch (key) {
                case "agent_market":
                    rows.add(new ProductInfo(key, chinese ? "AI 智能体市场" : "AI Agent Market", chinese ? "发现并使用更多 AI 智能体。" : "Discover and use more AI agents.", preview));
                    break;
                case "accounts":
                    // loadQuota clamps primary to 1..50, so the branch with the free account count
                    // is the one taken.
                    rows.add(new ProductInfo(key, chinese ? "更多账号与云备份" : "More Accounts & Cloud Backup", q.primary > 0 ? (chinese ? "同时登录的账号数量不限（免费 " + q.primary + " 个）；账号备份加密存到云端。" : "Log in to unlimited accounts at once (free: " + q.primary + "); account backups are encrypted in the cloud.") : (chinese ? "同时登录的账号数量不限；账号备份加密存到云端。" : "Log in to unlimited accounts at once; account backups are encrypted in the cloud."), preview));
                    break;
                case "ai": {
                    // Example: secondary 30 and tertiary 5 give AI chat 30 times a day (free: 5);
                    // with secondary 0 the generic text is used and the free count is dropped.
                    String base = q.secondary > 0 ? ((chinese ? "AI 对话每天 " + q.secondary + " 次" : "AI chat " + q.secondary + " times a day") + (q.tertiary > 0 ? (chinese ? "（免费 " + q.tertiary + " 次）" : " (free: " + q.tertiary + ")") : "")) : (chinese ? "AI 对话每天可用次数更多" : "More AI chats every day");
                    // The credits sentence is appended even when quaternary is 0.
                    String premium = chinese ? "，每月另送 " + q.quaternary + " 个 AI 点数，用于高级模型。" : ", plus " + q.quaternary + " AI credits a month for the premium model.";
                    rows.add(new ProductInfo(key, chinese ? "AI 畅用" : "More AI", base + premium, preview));
                    break;
                }
                case "summary":
                    // The free figure 100 is fixed text, not read from the quota.
                    rows.add(new ProductInfo(key, chinese ? "AI 聊天分析" : "AI Chat Analysis", chinese ? "总结最多 " + q.fifth + " 条消息并可追问（免费 100 条）。" : "Summarize up to " + q.fifth + " messages and ask follow-up questions (free: 100).", preview));
                    break;
                case "translate":
                    // Same pattern as ai: the daily number only when sixth is positive, the free
                    // count only when seventh is positive too.
                    rows.add(new ProductInfo(key, chinese ? "内置翻译" : "Built-in Translation", q.sixth > 0 ? (chinese ? "每天翻译 " + q.sixth + " 次" + (q.seventh > 0 ? "（免费 " + q.seventh + " 次）" : "") + "。" : "Translate " + q.sixth + " times a day" + (q.seventh > 0 ? " (free: " + q.seventh + ")" : "") + ".") : (chinese ? "每天可翻译的次数更多。" : "More translations every day."), preview));
                    break;
                case "community":
                    rows.add(new ProductInfo(key, chinese ? "Pro 社群" : "Pro Community", chinese ? "加入 Luckgram Pro 用户私密群。" : "Join the private group for Luckgram Pro users.", preview));
                    break;
                case "no_ads":
                    rows.add(new ProductInfo(key, chinese ? "去除赞助消息" : "No Sponsored Messages", chinese ? "频道里不显示 Telegram 赞助消息。" : "Telegram sponsored messages are hidden in channels.", preview));
                    break;
            }
        }
        return rows;
    }

    /**
     * Collects the numbers shown in the perk descriptions; in each getRemoteLong call the first
     * argument is the fallback computed here and the second is the remote key.
     */
    public static Counters loadQuota() {
        Counters q = new Counters();
        q.quaternary = 50;
        q.fifth = 1000;
        ProStatus status = ProStatusCache.getInstance().state;
        long now = System.currentTimeMillis();
        // Clamped before narrowing, e.g. a remote 0 becomes 1 and 200 becomes 50.
        q.primary = (int) Math.max(1L, Math.min(50L, LuckgramSettings.getRemoteLong(10L, "accounts.max_free")));
        // The remaining values are narrowed with a plain int cast and no range check.
        q.secondary = (int) LuckgramSettings.getRemoteLong(0L, "quota.pro.chat_per_day");
        q.tertiary = (int) LuckgramSettings.getRemoteLong(0L, "quota.free.chat_per_day");
        // Fallback is the status's creditsTotal when positive, else 50.
        q.quaternary = (int) LuckgramSettings.getRemoteLong(status.creditsTotal > 0 ? status.creditsTotal : 50L, "pro.monthly_credits");
        // Active status with summaryMaxMessages 400 gives 400, active with 0 gives 1000, and
        // inactive gives 1000 whatever the cached limit.
        long summaryDefault = status.isActiveAt(now)
                ? (status.summaryMaxMessages > 0 ? status.summaryMaxMessages : (status.isActiveAt(now) ? 1000 : 100))
                : 1000;
        q.fifth = (int) LuckgramSettings.getRemoteLong(summaryDefault, "pro.summary_max_messages");
        q.sixth = (int) LuckgramSettings.getRemoteLong(0L, "quota.pro.translate_per_day");
        q.seventh = (int) LuckgramSettings.getRemoteLong(0L, "quota.free.translate_per_day");
        return q;
    }

    /**
     * Draws one card per ProductInfo in list order; iris supplies colors only: gravity is the card
     * background, anchorX and anchorY the title and description text, posX and posY the badge text
     * and badge background.
     */
    public static LinearLayout buildPerkList(Activity activity, List items, GravityMatcher iris) {
        LinearLayout root = mi_2.g(activity, 1);
        boolean chinese = AiErrorMessages.isChineseLocale();
        for (int i = 0; i < items.size(); i++) {
            ProductInfo item = (ProductInfo) items.get(i);
            // A key missing from featureKeys falls back to index 0 and gets the first icon and
            // color.
            int iconIndex = 0;
            for (int j = 0; j < featureKeys.length; j++) {
                if (featureKeys[j].equals(item.key)) {
                    iconIndex = j;
                    break;
                }
            }
            LinearLayout row = mi_2.g(activity, 0);
            row.setBackground(roundedBackground(16.0f, iris.gravity));
            row.setPadding(AndroidUtilities.dp(12.0f), AndroidUtilities.dp(12.0f), AndroidUtilities.dp(12.0f), AndroidUtilities.dp(12.0f));
            TextView icon = createTextView(activity, 16, -1);
            icon.setGravity(17);
            icon.setText(featureIcons[iconIndex]);
            icon.setBackground(roundedBackground(10.0f, featureColors[iconIndex]));
            row.addView(icon, ViewLayoutParams.linearParamsMargins(0.0f, 0.0f, 12.0f, 0.0f, 34, 34));
            LinearLayout text = new LinearLayout(activity);
            text.setOrientation(1);
            if (item.enabled) {
                TextView badge = createTextView(activity, 11, iris.posX);
                badge.setTypeface(AndroidUtilities.bold());
                badge.setText(chinese ? "Pro 专享" : "Pro only");
                badge.setBackground(roundedBackground(6.0f, iris.posY));
                badge.setPadding(AndroidUtilities.dp(6.0f), AndroidUtilities.dp(1.0f), AndroidUtilities.dp(6.0f), AndroidUtilities.dp(1.0f));
                text.addView(badge, ViewLayoutParams.linearParamsMargins(0.0f, 0.0f, 0.0f, 4.0f, -2, -2));
            }
            TextView label = createTextView(activity, 15, iris.anchorX);
            label.setTypeface(AndroidUtilities.bold());
            label.setText(item.label);
            text.addView(label);
            TextView hint = createTextView(activity, 13, iris.anchorY);
            hint.setText(item.hint);
            text.addView(hint);
            row.addView(text, ViewLayoutParams.linearParamsWeight(1.0f, 0, -2));
            // The first card gets no top margin and each later card a margin of 8, so gaps appear
            // only between cards.
            root.addView(row, ViewLayoutParams.linearParamsMargins(0.0f, i == 0 ? 0.0f : 8.0f, 0.0f, 0.0f, -1, -2));
        }
        return root;
    }

    public static TextView createTextView(Context context, int textSizeSp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(1, textSizeSp);
        view.setTextColor(color);
        return view;
    }

    /**
     * A new drawable is made on each call, so a caller can add a stroke to one without touching
     * others.
     */
    public static GradientDrawable roundedBackground(float radiusDp, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // Radius is given in dp and converted to pixels here.
        drawable.setCornerRadius(AndroidUtilities.dp(radiusDp));
        return drawable;
    }
}
