package app.util;

/**
 * Sorts a messenger server error (code, detail) into the classes the AI error texts use:
 * 0 network, 1 no permission, 2 flood wait, 3 private or left chat, 4 topic or message gone,
 * 5 anything else.
 */
public final class TelegramErrorClassifier {
    private TelegramErrorClassifier() {
    }

    public static int classify(int code, String detail) {
        String d = detail == null ? "" : detail;
        if (d.startsWith("FLOOD_WAIT") || d.startsWith("SLOWMODE_WAIT") || code == 420) {
            return 2;
        }
        if (d.equals("CHANNEL_PRIVATE") || d.equals("CHAT_FORBIDDEN") || d.equals("CHANNEL_INVALID")
                || d.equals("USER_NOT_PARTICIPANT") || d.equals("CHAT_ID_INVALID") || d.equals("PEER_ID_INVALID")) {
            return 3;
        }
        if (d.startsWith("MSG_ID_INVALID") || d.startsWith("TOPIC_") || d.equals("MESSAGE_ID_INVALID")) {
            return 4;
        }
        if (code == 403 || d.equals("CHAT_ADMIN_REQUIRED") || d.endsWith("_FORBIDDEN") || d.startsWith("CHAT_WRITE_FORBIDDEN")) {
            return 1;
        }
        if (code <= 0 || code == -1000 || d.startsWith("NETWORK") || d.equals("TIMEOUT")) {
            return 0;
        }
        return 5;
    }
}
