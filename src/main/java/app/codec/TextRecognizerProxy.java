/*
 * Binder proxy that hands its IBinder, an interface descriptor string and the value 11 to
 * BaseProxy.
 */
package app.codec;

import android.os.IBinder;
import app.binder.BaseProxy;

public final class TextRecognizerProxy extends BaseProxy
{
    public TextRecognizerProxy(final IBinder binder) {
        super(binder, "com.google.mlkit.vision.text.aidls.ITextRecognizer", 11);
    }
}
