package app.voice;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Closing phrases that speech recognition tends to produce on silence or background audio.
 */
public abstract class FarewellPhrases {
    /** Normalized phrases (lowercase letters and digits only). */
    public static final String[] farewellPhrases = {
            "thankyousomuchforwatching", "thankyouforwatching", "thanksforwatching",
            "メッセージなし", "subtitlesbytheamaraorgcommunity",
            "ご視聴ありがとうございました",
            "私のビデオを見てくれてありがとう",
            "谢谢观看", "謝謝觀看", "字幕由amaraorg社区提供",
    };

    /** Short normalized closing words. */
    public static final HashSet<String> closingWords = new HashSet<>(Arrays.asList(
            "thankyou", "thanks", "thankyouverymuch", "thatsit", "godbless", "bye",
            "byebye", "you", "ok", "okay", "yeah",
            "谢谢", "謝謝", "谢谢大家", "ありがとう", "ありがとうございました", "おやすみなさい"
    ));

    /** Keeps only letters and digits, lowercased. */
    public static String normalize(String value) {
        // value must not be null; an empty string returns an empty string. Example: "Thank you!"
        // becomes "thankyou". Surrogate pairs are checked one char at a time and are dropped.
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < value.length(); ++i) {
            final char character = value.charAt(i);
            if (Character.isLetterOrDigit(character)) {
                builder.append(Character.toLowerCase(character));
            }
        }
        return builder.toString();
    }
}
