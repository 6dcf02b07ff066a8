// Stand-in for a messenger client class (outside code, the weather lookup answer): only what the commit's merged
// result callback uses.
package org.telegram.ui.Components;

public class WeatherResultCallback implements org.telegram.messenger.Utilities.Callback {
    public final boolean showProgress;
    public final org.telegram.ui.ActionBar.AlertDialog progress;
    public final org.telegram.messenger.Utilities.Callback callback;
    public final int kind;

    public WeatherResultCallback(boolean showProgress, org.telegram.ui.ActionBar.AlertDialog progress, org.telegram.messenger.Utilities.Callback callback, int kind) {
        this.showProgress = showProgress;
        this.progress = progress;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run(Object result) {
        if (progress != null) {
            progress.dismiss();
        }
        callback.run(result);
    }
}
