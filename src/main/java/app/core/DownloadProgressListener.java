package app.core;

import android.app.Activity;

import app.bitstream.LocalizedStrings;

/**
 * The download dialog of a user-started update download (kind 17): UpdateManager shows the
 * progress in it and installs from its activity when the file is ready.
 */
public final class DownloadProgressListener extends DialogHolder {
    public final LocalizedStrings strings;
    public final int kind;

    public DownloadProgressListener(Object dialog, Activity activity, LocalizedStrings strings, int kind) {
        super(dialog, activity);
        this.strings = strings;
        this.kind = kind;
    }
}
