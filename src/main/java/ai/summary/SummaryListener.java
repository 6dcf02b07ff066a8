/*
 * Receives the outcome of a summary request, either an AI error or a result object.
 */
package ai.summary;

import app.ai3.LuckgramAiError;

public interface SummaryListener {
    public void onError(LuckgramAiError error);
    public void onResult(Object result);
}
