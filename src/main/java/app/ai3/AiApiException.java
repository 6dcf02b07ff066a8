/*
 * Checked exception that carries a LuckgramAiError and uses that error's code as its message.
 */
package app.ai3;

public final class AiApiException extends Exception {
    public final LuckgramAiError error;

    /**
     * The message is read from luckgramAiError.code, so a null error fails here, before the error
     * field is set.
     */
    public AiApiException(LuckgramAiError luckgramAiError) {
        super(luckgramAiError.code);
        this.error = luckgramAiError;
    }
}
