package app.article;

import java.util.Comparator;

import org.json.JSONObject;

import app.discover.MockBackend;

/**
 * Orders posts of the mock back end. Kind 7: the "hot" Square tab, highest
 * {@link MockBackend#hotScore} first.
 */
public final class HotFeedComparator implements Comparator<Object> {
    public final MockBackend backend;
    public final int kind;

    public HotFeedComparator(MockBackend backend, int kind) {
        this.backend = backend;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Double.compare(backend.hotScore((JSONObject) b), backend.hotScore((JSONObject) a));
    }
}
