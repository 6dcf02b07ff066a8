package app.callback;

import ai.summary.SummaryPanel;

/**
 * The chat summary's history step is done: {@code count} messages were collected (0 when none, or
 * when loading failed before anything arrived). The panel then starts the AI summary.
 */
public final class CountCallback {
    public final SummaryPanel panel;
    public final int requestId;

    public CountCallback(SummaryPanel panel, int requestId) {
        this.panel = panel;
        this.requestId = requestId;
    }

    public void onResult(int count) {
        panel.onMessagesCollected(requestId, count);
    }
}
