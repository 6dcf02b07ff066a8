package app.listener;

import app.results.PopupHost;

public interface ResultListener {
    /**
     * Receives a result together with the bundle key it was delivered under.
     */
    void onResult(String bundleKey, PopupHost data);
}
