package app.net;

import org.telegram.messenger.FileLog;

import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;

/**
 * Answer of a fire-and-forget request; kind names it (8: the Pro skip-survey feedback). Nothing
 * waits for it: the answer is dropped and an error is only logged.
 */
public final class RequestCallback implements AiResultCallback {
    public final int kind;
    public final boolean flag;

    public RequestCallback(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onResult(Object result) {
    }

    @Override
    public void onError2(LuckgramAiError error) {
        FileLog.e("request " + kind + " failed: " + error);
    }
}
