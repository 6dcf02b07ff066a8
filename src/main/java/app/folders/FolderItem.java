package app.folders;

/**
 * One keyword match in the opened chat: the message id and the keyword it matched.
 */
public final class FolderItem {
    public final int id;
    public final String label;

    public FolderItem(int id, String label) {
        this.id = id;
        this.label = label;
    }
}
