package app.dispatch2;

import ai.summary.ChatSummarizer;
import ai.summary.SummaryListener;
import app.ai3.AiStreamListener;
import app.ai3.LuckgramAiError;

/**
 * Merged AI callback; {@code kind} picks the role.
 * 26: one summary request of ChatSummarizer: the full reply goes to the SummaryListener, unless
 * the summarizer was cancelled meanwhile.
 */
public final class DeleteRequest implements AiStreamListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DeleteRequest(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onDelta(String textPart) {
    }

    @Override
    public void onDone(String fullText) {
        switch (kind) {
            case 26:
                if (((ChatSummarizer) target).cancelled) {
                    return;
                }
                ((SummaryListener) payload).onResult(fullText == null ? "" : fullText.trim());
                return;
        }
    }

    @Override
    public void onError2(LuckgramAiError error) {
        switch (kind) {
            case 26:
                if (((ChatSummarizer) target).cancelled) {
                    return;
                }
                ((SummaryListener) payload).onError(error);
                return;
        }
    }
}
