// Stand-in for the Android car-app library's bundle (de)serialization error (outside code).
package app.bundle;

public class BundleException extends Exception {
    public BundleException(String message) {
        super(message);
    }
}
