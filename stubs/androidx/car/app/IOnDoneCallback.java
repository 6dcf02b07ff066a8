// Stand-in for the Android car-app library's IOnDoneCallback (outside code): the host's done callback.
package androidx.car.app;

public interface IOnDoneCallback {
    void onSuccess(Object response);

    void onFailure(Object failure);
}
