/*
 * Receiving side of BundleCallback: each recognized transaction decodes one Bundle and passes it
 * to the matching abstract method.
 */
package ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class BundleCallbackStub extends AidlStub implements BundleCallback {
    @Override // ipc.AidlStub
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 2:
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                Bundle bundle = (Bundle) ParcelHelper.readParcelable(data);
                ParcelHelper.skipRemaining(data);
                onUpdateBundle(bundle);
                return true;
            case 3:
                Parcelable.Creator<Bundle> creator2 = Bundle.CREATOR;
                Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(data);
                ParcelHelper.skipRemaining(data);
                onLoadBundle(bundle2);
                return true;
            case 4:
                Parcelable.Creator<Bundle> creator3 = Bundle.CREATOR;
                Bundle bundle3 = (Bundle) ParcelHelper.readParcelable(data);
                ParcelHelper.skipRemaining(data);
                onSaveBundle(bundle3);
                return true;
            case 5:
                Parcelable.Creator<Bundle> creator4 = Bundle.CREATOR;
                Bundle bundle4 = (Bundle) ParcelHelper.readParcelable(data);
                ParcelHelper.skipRemaining(data);
                onFinishBundle(bundle4);
                return true;
            default:
                return false;
        }
    }

    /**
     * The descriptor goes to AidlStub, which registers it and checks it on calls up to 16777215.
     */
    public BundleCallbackStub(String str) {
        super(str);
    }
}
