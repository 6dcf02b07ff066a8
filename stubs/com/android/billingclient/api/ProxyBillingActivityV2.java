// Stand-in for Play Billing (outside code, renamed in the commit): only the members
// media.video.EventForwarder calls.

package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver J;
}
