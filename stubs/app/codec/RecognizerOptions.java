// Stand-in for the ML Kit text-recognizer options parcelable (outside code, renamed
// app.codec.RecognizerOptions): sent to the recognizer service by TextRecognizerStub.
package app.codec;

import android.os.Parcel;

public final class RecognizerOptions {
    public final String languageCode;

    public RecognizerOptions(String languageCode) {
        this.languageCode = languageCode;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(languageCode);
    }
}
