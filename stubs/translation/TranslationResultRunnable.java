// Stand-in for a translation reply handler of the messenger client (outside code, renamed in the commit); it keeps what it was handed.
package translation;

import org.telegram.tgnet.TLObject;

public class TranslationResultRunnable implements Runnable {
    public static volatile Object lastRun;
    public final TranslationView view;
    public final TLObject response;
    public final int arg;

    public TranslationResultRunnable(TranslationView view, TLObject response, int arg) {
        this.view = view;
        this.response = response;
        this.arg = arg;
    }

    @Override
    public void run() {
        lastRun = this;
    }
}
