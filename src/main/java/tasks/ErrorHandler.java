package tasks;

import app.ai3.LuckgramAiError;

/** Receives the error of a failed request. */
public interface ErrorHandler {
    void run(LuckgramAiError error);
}
