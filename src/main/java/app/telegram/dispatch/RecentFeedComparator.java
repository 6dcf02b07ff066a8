package app.telegram.dispatch;

import java.util.Comparator;

import org.json.JSONObject;

/**
 * Comparators selected by kind. Kind 26: mock Square posts, newest first by "created_at_ms".
 * Kind 24: messenger messages, oldest first by id (the chat summary's order).
 * Kind 29: rows of the translation language sheet, by display name (then code), ignoring case.
 */
public final class RecentFeedComparator implements Comparator<Object> {
    public final int kind;

    public RecentFeedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 29: {
                app.translate2.LanguageSearchItem x = (app.translate2.LanguageSearchItem) a;
                app.translate2.LanguageSearchItem y = (app.translate2.LanguageSearchItem) b;
                int byName = String.CASE_INSENSITIVE_ORDER.compare(x.alias == null ? "" : x.alias, y.alias == null ? "" : y.alias);
                return byName != 0 ? byName : String.CASE_INSENSITIVE_ORDER.compare(x.code == null ? "" : x.code, y.code == null ? "" : y.code);
            }
            case 24:
                return Integer.compare(((org.telegram.tgnet.TLRPC.Message) a).id, ((org.telegram.tgnet.TLRPC.Message) b).id);
            case 26:
            default:
                return Long.compare(((JSONObject) b).optLong("created_at_ms"), ((JSONObject) a).optLong("created_at_ms"));
        }
    }
}
