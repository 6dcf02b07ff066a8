// Stand-in for the Play services object wrapper (outside code, renamed app.wrapper.ObjectWrapper): a
// local binder that carries one object across the recognizer binder call.
package app.wrapper;

import android.os.Binder;

public final class ObjectWrapper extends Binder {
    public final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}
