package app.dispatch2;

/** Told once whether this device is linked to the messenger account (see LinkManager). */
public interface LinkResultCallback {
    void onResult(boolean linked);
}
