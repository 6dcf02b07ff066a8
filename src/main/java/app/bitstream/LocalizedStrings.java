package app.bitstream;

import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import app.onboarding.AddKeywordClickListener;
import app.proxy2.h0_2;

/**
 * Each text method returns the Chinese text when chinese is set, otherwise English.
 */
public final class LocalizedStrings {
    public boolean chinese;

    public LocalizedStrings(boolean chinese) {
        this.chinese = chinese;
    }

    public String delete() { return chinese ? "\u5220\u9664" : "Delete"; }
    public String unreadCount(int count) {
        return chinese ? "\u5168\u90e8\u672a\u8bfb\uff08" + count + " \u6761\uff09"
                : "All unread (" + count + ")";
    }
    public void setChinese(boolean v) { if (chinese != v) { chinese = v; } }
    public String[] cancelReasonsChinese() {
        return chinese
                ? new String[]{"\u4ef7\u683c\u592a\u8d35", "\u6211\u66f4\u60f3\u514d\u8d39\u4f7f\u7528", "\u60f3\u5148\u8bd5\u7528\u518d\u51b3\u5b9a"}
                : new String[]{"It's too expensive", "I'd rather use it for free", "I'd like to try it first"};
    }
    public String nearbyDistance(String key) {
        boolean cn = chinese;
        // A null key throws NullPointerException from the String switch. Unknown keys read as
        // farther.
        switch (key) {
            case "1km":   return cn ? "1 \u516c\u91cc\u5185" : "Within 1 km";
            case "3km":   return cn ? "3 \u516c\u91cc\u5185" : "Within 3 km";
            case "10km":  return cn ? "10 \u516c\u91cc\u5185" : "Within 10 km";
            case "500m":  return cn ? "500 \u7c73\u5185" : "Within 500 m";
            default:      return cn ? "\u66f4\u8fdc" : "Farther";
        }
    }

    // Remaining-quota line with an optional "resets <date>" clause taken from
    // the reset time in epoch milliseconds.
    public String quotaWithReset(int used, int limit, long resetEpochMs, TimeZone tz) {
        // A negative used value shows as 0, while limit is printed as given.
        String base = chinese ? "\u5269\u4f59 " + Math.max(0, used) + " / " + limit
                : Math.max(0, used) + " / " + limit + " left";
        // A reset time of 0 or less omits the clause. A null tz falls back to the device default.
        if (resetEpochMs <= 0) return base;
        if (tz == null) tz = TimeZone.getDefault();
        // Locale.US keeps the %tb month abbreviation in English whatever the device locale. The
        // Chinese text uses only the day of month.
        Calendar c = Calendar.getInstance(tz, Locale.US);
        c.setTimeInMillis(resetEpochMs);
        String month = String.format(Locale.US, "%tb", c);
        String reset = chinese ? "\uff0c" + c.get(Calendar.DAY_OF_MONTH) + " \u65e5\u91cd\u7f6e"
                : ", resets " + month + " " + c.get(Calendar.DAY_OF_MONTH);
        return base + reset;
    }

    /**
     * This constructor reads the start of an AV1 frame header and stores a single result in
     * chinese. Only OBU type 6 (frame) or 3 (frame header) is accepted. Layouts it does not handle
     * throw FeedReply.
     */
    public LocalizedStrings(StreamHeader vpcc, ObuUnit nal) throws FeedReply {
        int type = nal.type;
        ByteBuffer byteBuffer = nal.payload;
        h0_2.g(type == 6 || type == 3);
        int remaining = byteBuffer.remaining();
        // At most the first 4 bytes are copied. asReadOnlyBuffer leaves the caller's buffer
        // position unchanged.
        byte[] bytes = new byte[Math.min(4, remaining)];
        byteBuffer.asReadOnlyBuffer().get(bytes);
        v3.g bits = new v3.g(bytes.length, bytes);
        if (vpcc.reducedStillPictureHeader) {
            throw new FeedReply();
        }
        if (bits.f()) {
            this.chinese = false;
            return;
        }
        int frameType = bits.g(2);
        boolean showFrame = bits.f();
        if (vpcc.decoderModelInfoPresent) {
            throw new FeedReply();
        }
        if (!showFrame) {
            this.chinese = true;
            return;
        }
        // In AV1, switch frames (3) and shown key frames (0) fix error_resilient_mode to 1, so no
        // bit is read for them.
        boolean readFlag = frameType != 3 && frameType != 0 ? bits.f() : true;
        bits.n();
        if (!vpcc.orderHintPresent) {
            throw new FeedReply();
        }
        if (bits.f()) {
            if (vpcc.frameSizeOverrideAllowed) {
                bits.n();
            } else {
                throw new FeedReply();
            }
        }
        if (vpcc.frameIdNumbersPresent) {
            throw new FeedReply();
        }
        if (frameType != 3) {
            bits.n();
        }
        bits.o(vpcc.orderHintBits);
        if (frameType != 2 && frameType != 0 && !readFlag) {
            bits.o(3);
        }
        // Key and switch frames count as true without a read, since AV1 sets all eight refresh
        // flags for them. Other frame types are true when the 8-bit value is nonzero.
        boolean refreshed = frameType == 3 || frameType == 0 || bits.g(8) != 0;
        this.chinese = refreshed;
    }

    public LocalizedStrings() {}

    public String appendCreditCount(long count, String prefix) {
        if (prefix == null) prefix = "";
        // A null prefix counts as empty, and a count of 0 or less returns the prefix unchanged.
        // Example: 5 with "Credits" gives "Credits (5)" in English.
        if (count <= 0) return prefix;
        return prefix + (chinese
                ? "\uff08" + count + "\uff09"
                : " (" + count + ")");
    }

    // Price label for a plan period: 30/31 days read as a month, 365/366 as a
    // year, other positive durations as N days; a zero period shows only the stars.
    public String starsPerPeriod(int stars, int periodDays) {
        if (stars <= 0) return "";
        if (periodDays == 30 || periodDays == 31) {
            return stars + " ⭐ / " + (chinese ? "\u6708" : "month");
        }
        if (periodDays == 365 || periodDays == 366) {
            return stars + " ⭐ / " + (chinese ? "\u5e74" : "year");
        }
        // This check comes after the month and year cases, and negative periods also show only the
        // stars. Example: 90 days gives "N ⭐ / 90 days", and stars of 0 or less give "".
        if (periodDays <= 0) return stars + " ⭐";
        return stars + " ⭐ / " + (chinese ? periodDays + " \u5929" : periodDays + " days");
    }

    // Primary button label for an onboarding step.
    public String aiEnableAccept(AddKeywordClickListener step) {
        boolean cn = chinese;
        // This switches on the ordinal, so reordering the AddKeywordClickListener constants changes each
        // step's label. Ordinals 2, 3 and above 4 get the default.
        switch (step.ordinal()) {
            case 0:  return cn ? "\u5f00\u542f AI \u529f\u80fd" : "Turn On AI Features";
            case 1:  return cn ? "\u5f00\u542f AI \u667a\u80fd\u4f53" : "Turn On AI Agents";
            case 4:  return cn ? "\u8ba2\u9605" : "Subscribe";
            default: return cn ? "\u7ee7\u7eed" : "Continue";
        }
    }

    public String rateLimitMessage(long seconds) {
        boolean cn = chinese;
        if (seconds <= 0) {
            return cn ? "\u64cd\u4f5c\u592a\u9891\u7e41\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5" : "You're doing that too often. Please try again later.";
        }
        if (seconds < 60) {
            return cn ? "\u64cd\u4f5c\u592a\u9891\u7e41\uff0c\u8bf7 " + seconds + " \u79d2\u540e\u518d\u8bd5"
                    : "You're doing that too often. Try again in " + seconds + " s.";
        }
        // Minutes and hours round up: 61 s gives 2 min, and 3601 s gives 61 min and so 2 h. From
        // 60 min on, the daily posting-limit text is used.
        long minutes = (seconds + 59L) / 60L;
        if (minutes < 60) {
            return cn ? "\u64cd\u4f5c\u592a\u9891\u7e41\uff0c\u8bf7 " + minutes + " \u5206\u949f\u540e\u518d\u8bd5"
                    : "You're doing that too often. Try again in " + minutes + " min.";
        }
        long hours = (minutes + 59L) / 60L;
        return cn ? "\u4eca\u5929\u7684\u53d1\u5e03\u6b21\u6570\u5df2\u7528\u5b8c\uff0c\u8bf7 " + hours + " \u5c0f\u65f6\u540e\u518d\u8bd5"
                : "You've reached today's posting limit. Try again in " + hours + " h.";
    }

    // Localizes a billing error code; unknown or empty codes get a generic message.
    public String billingError(String code) {
        // Null is mapped to "" because a String switch throws on null.
        if (code == null) code = "";
        boolean cn = chinese;
        switch (code) {
            case "not_linked":       return cn ? "先绑定 Telegram 账号才能购买" : "Link your Telegram account first";
            case "already_linked":   return cn ? "这台设备已经绑定了" : "This device is already linked";
            case "link_unavailable":
            case "billing_unavailable": return cn ? "服务暂不可用，请稍后再试"
                                                     : "Not available right now. Please try again later";
            case "billing_disabled": return cn ? "Luckgram Pro 暂不开放购买"
                                                     : "Luckgram Pro is not on sale right now";
            case "network_error":    return cn ? "网络不可用，请检查网络后重试"
                                                     : "No connection. Check your network and try again";
            case "rate_limited":     return cn ? "操作太频繁，请稍后再试"
                                                     : "Too many attempts. Please try again later";
            default:                 return cn ? "出错了，请稍后再试"
                                                     : "Something went wrong. Please try again later";
        }
    }

    public String reportReasonLabel(String reason) {
        boolean cn = chinese;
        // Unlike billingError, a null reason throws NullPointerException from the String switch.
        // Unknown reasons fall to the default label.
        switch (reason) {
            case "spam":          return cn ? "\u5783\u573e\u5e7f\u544a" : "Spam";
            case "scam":          return cn ? "\u8bc8\u9a97" : "Scam or fraud";
            case "porn":          return cn ? "\u8272\u60c5\u5185\u5bb9" : "Sexual content";
            case "hate":          return cn ? "\u4ec7\u6068\u8a00\u8bba" : "Hate speech";
            case "impersonation": return cn ? "\u5192\u5145\u4ed6\u4eba" : "Impersonation";
            case "violence":      return cn ? "\u66b4\u529b\u5185\u5bb9" : "Violence";
            default:              return cn ? "\u5176\u4ed6" : "Something else";
        }
    }

    public String relativeTime(long createdAtMs, long nowMs) {
        boolean cn = chinese;
        // Future timestamps clamp to 0 and read as just now. Counts round down, so 119 s is 1 min
        // and 90000 s is 1 d.
        long createdAtSeconds = Math.max(0L, (nowMs - createdAtMs) / 1000L);
        // A zero or negative timestamp yields an empty string.
        if (createdAtMs <= 0L) {
            return "";
        }
        if (createdAtSeconds < 60L) {
            return cn ? "\u521a\u521a" : "Just now";
        }
        if (createdAtSeconds < 3600L) {
            long minutes = createdAtSeconds / 60L;
            return cn ? minutes + " \u5206\u949f\u524d" : minutes + " min ago";
        }
        if (createdAtSeconds < 86400L) {
            long hours = createdAtSeconds / 3600L;
            return cn ? hours + " \u5c0f\u65f6\u524d" : hours + " h ago";
        }
        long days = createdAtSeconds / 86400L;
        return cn ? days + " \u5929\u524d" : days + " d ago";
    }
}
