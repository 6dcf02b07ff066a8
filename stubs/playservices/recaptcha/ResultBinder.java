// Stand-in for a Google Play services internal (outside code, renamed in the commit): only the
// members media.video.EventForwarder calls.

package playservices.recaptcha;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

/** The callback binder a reCAPTCHA request completes its task through. */
public class ResultBinder extends Binder {
    public final int kind;
    public final TaskCompletionSource source;

    public ResultBinder(int kind, TaskCompletionSource source) {
        this.kind = kind;
        this.source = source;
    }
}
