package app.ai4;

/** A listener of ChatStore: reloads its list when the store's conversations change. */
public interface FeedImage {
    void reloadList();
}
