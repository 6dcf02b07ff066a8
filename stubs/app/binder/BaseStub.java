// Stand-in for the Play services / ML Kit service-side binder stub base (outside code, renamed
// app.binder.BaseStub).
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class BaseStub extends Binder implements IInterface {
    public final int kind;

    protected BaseStub(int kind) {
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
