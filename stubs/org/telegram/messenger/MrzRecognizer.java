// Stand-in for the messenger client's MrzRecognizer (outside code): reads the machine-readable zone of an ID photo. No recognizer here: recognize finds nothing.
package org.telegram.messenger;

import android.graphics.Bitmap;

public class MrzRecognizer {
    public static class Result {
    }

    public static Result recognize(Bitmap bitmap, boolean driverLicense) {
        return null;
    }
}
