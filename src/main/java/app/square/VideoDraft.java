package app.square;

import java.util.ArrayList;

public final class VideoDraft {

    public final String key;
    public final ArrayList<PreviewEntry> entries = new ArrayList<>();
    public boolean cancelled;
    public String name;
    public int width;
    public int height;
    public int rotation;
    public long startTime;
    public long endTime;
    public boolean hasAudio;
    public boolean muted;
    public boolean loop;
    public boolean trimmed;

    public VideoDraft(String key) {
        this.key = key;
    }

    /**
     * Walks backwards so a removal doesn't shift the indices still to visit. A null author id
     * throws.
     */
    public final void removeMatchingEntries(String path) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            PreviewEntry entry = (PreviewEntry) entries.get(i);
            if (entry.author.id.equals(path)) {
                entries.remove(i);
            }
        }
    }

    /**
     * Removes only the first entry whose id equals key. A null id throws.
     */
    public final void removeFirstEntry(String key) {
        for (int i = 0; i < entries.size(); i++) {
            PreviewEntry entry = (PreviewEntry) entries.get(i);
            if (entry.id.equals(key)) {
                entries.remove(i);
                return;
            }
        }
    }
}
