/*
 * Binder proxy that asks a remote service for a recognizer, either from a wrapped object alone or
 * with options as well. Each call fills a data parcel and runs a transaction (code 1 or 2). The
 * binder returned in the reply is turned into a TextRecognizerProxy.
 */
package app.codec;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import app.binder.BaseProxy;
import app.wrapper.ObjectWrapper;

public final class TextRecognizerStub extends BaseProxy implements TextRecognizer {
    public TextRecognizerStub(IBinder binder, String str, int i) {
        super(binder, str, i);
    }

    public final TextRecognizerProxy createRecognizer(ObjectWrapper d) throws RemoteException {
        int i = Constants.DEFAULT;
        Parcel data = createDataParcel();
        data.writeStrongBinder(d);
        Parcel reply = transactForReply(data, 1);
        TextRecognizerProxy textRecognizerProxy = null;
        // A null binder in the reply yields a null result rather than a proxy.
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder != null) {
            // If the binder lives in this process and already implements TextRecognizerProxy, that
            // local object is reused; otherwise a new proxy wraps the binder.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizer");
            textRecognizerProxy = queryLocalInterface instanceof TextRecognizerProxy ? (TextRecognizerProxy) queryLocalInterface : new TextRecognizerProxy(readStrongBinder);
        }
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return textRecognizerProxy;
    }

    public final TextRecognizerProxy createRecognizerWithOptions(ObjectWrapper d, RecognizerOptions recognizerOptions) throws RemoteException {
        int i = Constants.DEFAULT;
        Parcel data = createDataParcel();
        data.writeStrongBinder(d);
        // The 1 marks a non-null parcelable ahead of its fields, the layout binder interface code
        // expects. A null recognizerOptions throws here, before any transaction runs.
        data.writeInt(1);
        recognizerOptions.writeToParcel(data, 0);
        Parcel reply = transactForReply(data, 2);
        TextRecognizerProxy textRecognizerProxy = null;
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizer");
            textRecognizerProxy = queryLocalInterface instanceof TextRecognizerProxy ? (TextRecognizerProxy) queryLocalInterface : new TextRecognizerProxy(readStrongBinder);
        }
        reply.recycle();
        return textRecognizerProxy;
    }
}
