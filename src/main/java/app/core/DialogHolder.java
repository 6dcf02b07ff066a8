package app.core;

/**
 * The update download dialog and the activity it was shown in, kept while a download runs so
 * progress can be shown in it and the APK installed from it when done.
 */
public class DialogHolder {
    public final Object dialog;
    public final Object activity;

    public DialogHolder(Object dialog, Object activity) {
        this.dialog = dialog;
        this.activity = activity;
    }
}
