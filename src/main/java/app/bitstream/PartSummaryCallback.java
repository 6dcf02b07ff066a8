package app.bitstream;

import android.content.Context;

import java.util.ArrayList;

import ai.summary.ChatMessage2;
import ai.summary.ChatSummarizer;
import ai.summary.SummaryListener;
import app.ai3.LuckgramAiError;

/**
 * One part of a long chat was summarized: keeps its summary and moves on to the next part. An
 * error ends the whole summary.
 */
public final class PartSummaryCallback implements SummaryListener {
    public final ChatSummarizer summarizer;
    public final ArrayList partSummaries;
    public final Context context;
    public final ArrayList parts;
    public final int index;
    public final ChatMessage2 finalCallback;

    public PartSummaryCallback(ChatSummarizer summarizer, ArrayList partSummaries, Context context, ArrayList parts, int index, ChatMessage2 finalCallback) {
        this.summarizer = summarizer;
        this.partSummaries = partSummaries;
        this.context = context;
        this.parts = parts;
        this.index = index;
        this.finalCallback = finalCallback;
    }

    @Override
    public void onError(LuckgramAiError error) {
        finalCallback.onError(error);
    }

    @Override
    public void onResult(Object result) {
        partSummaries.add(result);
        summarizer.summarizeParts(context, parts, index + 1, partSummaries, finalCallback);
    }
}
