/*
 * Binder interface with four Bundle callbacks. BundleCallbackStub maps transaction codes 2 through
 * 5 onto them.
 */
package ipc;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback extends IInterface {
    void onFinishBundle(Bundle bundle);

    void onLoadBundle(Bundle bundle);

    void onSaveBundle(Bundle bundle);

    void onUpdateBundle(Bundle bundle);
}
