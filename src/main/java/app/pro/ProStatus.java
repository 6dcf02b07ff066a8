/*
 * Snapshot of a user's Pro state that round-trips through JSON for caching. toJson writes every
 * field under snake_case keys, and fromJson reads the same keys back with 0 or false defaults,
 * returning empty() for null, empty or unparseable text. Credit counts are clamped to at least 0
 * in the constructor, so a restored snapshot never holds negative credits.
 */
package app.pro;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Pro 状态快照，可序列化为 JSON 缓存。
 */
public final class ProStatus {
    /** 当前是否 Pro 用户。 */
    public final boolean active;

    /** 到期时间（ms 时间戳）；0 表示无过期（如永久 Pro）。 */
    public final long expiresAtMs;

    /** 剩余 AI 点数。 */
    public final int creditsRemaining;
    /** 总 AI 点数。 */
    public final int creditsTotal;
    /** 点数重置时间戳。 */
    public final long creditsResetsAtMs;

    /** Pro perks 列表（用于权益卡片展示）。 */
    @NonNull
    public final List<String> perks;

    /** Pro 账号上限。 */
    public final int accountsMax;

    /** Pro 单次总结消息上限。 */
    public final int summaryMaxMessages;

    /** 拉取时间戳。 */
    public final long fetchedAtMs;

    public ProStatus(boolean active,
                     long expiresAtMs,
                     int creditsRemaining,
                     int creditsTotal,
                     long creditsResetsAtMs,
                     @NonNull ArrayList<String> perks,
                     int accountsMax,
                     int summaryMaxMessages,
                     long fetchedAtMs) {
        this.active = active;
        this.expiresAtMs = expiresAtMs;
        // Negative counts become 0, e.g. -5 from a bad cache is stored as 0; other ints are kept
        // as given.
        this.creditsRemaining = Math.max(0, creditsRemaining);
        this.creditsTotal = Math.max(0, creditsTotal);
        this.creditsResetsAtMs = creditsResetsAtMs;
        // Wrapped read-only, so perks cannot be changed through this object.
        this.perks = DesugarCollections.unmodifiableList(perks);
        this.accountsMax = accountsMax;
        this.summaryMaxMessages = summaryMaxMessages;
        this.fetchedAtMs = fetchedAtMs;
    }


    /** 空状态，所有字段为 0 / false。 */
    @NonNull
    public static ProStatus empty() {
        return new ProStatus(false, 0, 0, 0, 0, new ArrayList<>(), 0, 0, 0);
    }

    /** 判断当前 Pro 状态在指定时刻是否仍有效。 */
    public boolean isActiveAt(long nowMs) {
        if (!active) return false;
        // expiresAtMs == 0 视为永久 Pro（没到期）
        if (expiresAtMs == 0) return true;
        // Expiry is exclusive: when nowMs equals expiresAtMs the status is no longer active.
        return nowMs < expiresAtMs;
    }


    /** 序列化为 JSON；失败返回 null。 */
    @Nullable
    public String toJson() {
        try {
            JSONObject object = new JSONObject();
            object.put("active", active);
            object.put("expires_at_ms", expiresAtMs);
            object.put("credits_remaining", creditsRemaining);
            object.put("credits_total", creditsTotal);
            object.put("credits_resets_at_ms", creditsResetsAtMs);
            // Perks are written as a JSON array so fromJson can read them back with optJSONArray.
            object.put("perks", new JSONArray(perks));
            object.put("accounts_max", accountsMax);
            object.put("summary_max_messages", summaryMaxMessages);
            object.put("fetched_at_ms", fetchedAtMs);
            return object.toString();
        } catch (Exception ignored) {
            return null;
        }
    }

    /** 从 JSON 恢复；空串 / 脏数据返回 {@link #empty()}，不抛异常。 */
    @NonNull
    public static ProStatus fromJson(@Nullable String json) {
        if (json == null || json.isEmpty()) return empty();
        try {
            JSONObject object = new JSONObject(json);
            ArrayList<String> perks = new ArrayList<>();
            JSONArray items = object.optJSONArray("perks");
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    String item = items.optString(i, "");
                    // Empty entries are dropped, so the restored list may be shorter than the
                    // stored array.
                    if (!item.isEmpty()) perks.add(item);
                }
            }
            // Each missing key falls back to 0 or false, so a cache lacking some fields still
            // loads.
            return new ProStatus(
                    object.optBoolean("active", false),
                    object.optLong("expires_at_ms", 0),
                    object.optInt("credits_remaining", 0),
                    object.optInt("credits_total", 0),
                    object.optLong("credits_resets_at_ms", 0),
                    perks,
                    object.optInt("accounts_max", 0),
                    object.optInt("summary_max_messages", 0),
                    object.optLong("fetched_at_ms", 0)
            );
        } catch (Exception ignored) {
            return empty();
        }
    }

    /** 键存在且值非 null 时返回其字符串，否则返回 null。 */
    @Nullable
    public static String optStringOrNull(String key, JSONObject object) {
        // Checking has and isNull first means a missing key and an explicit JSON null both give
        // null rather than text.
        if (object.has(key) && !object.isNull(key)) {
            return object.optString(key, null);
        }
        return null;
    }
}
