// Stand-in for the Android car-app library's remote call interface (outside code, short name
// c_2): call() runs the call.
package androidx.car.app.utils;

public interface c_2 {
    void call() throws Exception;
}
