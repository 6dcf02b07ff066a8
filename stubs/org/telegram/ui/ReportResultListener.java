// Stand-in for the report result handler of the messenger client (outside code, renamed in the commit).
package org.telegram.ui;

import android.app.Activity;

import org.telegram.messenger.MessageObject;
import org.telegram.ui.ActionBar.h6_2;

public class ReportResultListener {
    public final AccountFragment fragment;
    public final Activity activity;
    public final h6_2 resourcesProvider;
    public final MessageObject message;

    public ReportResultListener(AccountFragment fragment, Activity activity, h6_2 resourcesProvider, MessageObject message) {
        this.fragment = fragment;
        this.activity = activity;
        this.resourcesProvider = resourcesProvider;
        this.message = message;
    }
}
