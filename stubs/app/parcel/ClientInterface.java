// Stand-in for a Play services AIDL client interface (outside code, renamed
// app.parcel.ClientInterface); BinderBase and ClientProxy only carry the type.
package app.parcel;

import android.os.IInterface;

public interface ClientInterface extends IInterface {
}
