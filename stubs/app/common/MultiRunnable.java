// Stand-in for the messenger client's merged runnable (kind 23: hands a text result to its view).
package app.common;

import android.text.SpannableString;
import app.article.ResultView;
import app.text.TextResult;

public class MultiRunnable implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public MultiRunnable(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 23) {
            ((ResultView) c).setResult((SpannableString) a, (TextResult) b);
        }
    }
}
