/*
 * Callback that receives either an untyped result or a LuckgramAiError.
 */
package app.ai3;

public interface AiResultCallback {
    void onResult(Object result);
    void onError2(LuckgramAiError error);
}
