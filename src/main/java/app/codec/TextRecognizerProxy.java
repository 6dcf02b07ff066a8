package app.codec;

import android.os.IBinder;
import app.binder.BinderProxyBase;

/**
 * Binder proxy for the ML Kit ITextRecognizer interface descriptor.
 */
public final class TextRecognizerProxy extends BinderProxyBase
{
    public TextRecognizerProxy(final IBinder binder) {
        super(binder, "com.google.mlkit.vision.text.aidls.ITextRecognizer", 11);
    }
}
