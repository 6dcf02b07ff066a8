/*
 * An abstract Binder base that also takes on the ClientInterface and IInterface types.
 */
package app.parcel;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderBase extends Binder implements ClientInterface, IInterface {

    public static final int FIRST_TRANSACTION = 0;
}
