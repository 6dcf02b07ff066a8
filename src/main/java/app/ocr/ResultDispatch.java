/*
 * Runnable that hands a stored OcrResult to a ResultCallback. loadCached posts it to the UI thread
 * for cache hits, and every mode calls onResult.
 */
package app.ocr;

public final class ResultDispatch implements Runnable {

    public final int mode;

    public final ResultCallback listener;
    public final OcrResult result;


    public ResultDispatch(ResultCallback listener, OcrResult result, int mode) {

        this.mode = mode;
        this.listener = listener;
        this.result = result;

    }


    @Override
    public final void run() {

        switch (mode) {

            case 0:
                listener.onResult(result);
                break;

            default:
                listener.onResult(result);

        }

    }

}
