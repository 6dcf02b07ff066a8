// Stand-in for the messenger client's bot web-app view container (outside code): holds the web
// view's activity, the open QR scanner, and sends events to the page's JavaScript bridge.
package org.telegram.ui.web;

import android.app.Activity;
import android.app.Dialog;

import org.json.JSONObject;

import java.util.ArrayList;

public class WebViewContainer {
    public Activity parentActivity;
    public Dialog qrScanSheet;
    /** Events sent to the page, in order ("name" plus JSON data), for runs and tests. */
    public final ArrayList<String> sentEvents = new ArrayList<>();

    public WebViewContainer(Activity parentActivity) {
        this.parentActivity = parentActivity;
    }

    public void notifyEvent(EventTarget target, String event, JSONObject data) {
        sentEvents.add(event + " " + (data == null ? "null" : data.toString()));
    }
}
