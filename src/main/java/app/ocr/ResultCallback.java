/*
 * Receives either a recognition result object or an error message.
 */
package app.ocr;

public interface ResultCallback {

    void onResult(Object result);

    void onError(String message);

}
