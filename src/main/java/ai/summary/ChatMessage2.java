package ai.summary;

import app.ai3.LuckgramAiError;

/** The final step of a chat summary: hands the merged summary, or the error, to the panel. */
public final class ChatMessage2 implements SummaryListener {
    public final SummaryPanel panel;
    public final int requestId;

    public ChatMessage2(SummaryPanel panel, int requestId) {
        this.panel = panel;
        this.requestId = requestId;
    }

    @Override
    public void onError(LuckgramAiError error) {
        panel.onSummaryError(requestId, error);
    }

    @Override
    public void onResult(Object result) {
        panel.onSummaryDone(requestId, (String) result);
    }
}
