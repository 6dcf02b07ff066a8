// Stand-in for ML Kit's TextRecognition.getClient (library, renamed into app.proxy2): a recognizer
// for the given script options.
package app.proxy2;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;
import com.google.mlkit.vision.text.internal.zzn;

public final class RecognizerFactory {
    private RecognizerFactory() {
    }

    public static zzn create(TextRecognizerOptionsInterface options) {
        return new zzn(options);
    }
}
