/*
 * One piece of a streamed reply, with its text, done flag, error, model name and token counts.
 */
package app.ai3;

public final class StreamChunk {
    public String text;
    public boolean done;
    public LuckgramAiError error;
    public String model;
    public int outputTokens;
    public int inputTokens;
}
