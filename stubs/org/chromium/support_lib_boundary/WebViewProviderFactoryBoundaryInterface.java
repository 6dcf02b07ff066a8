// Stand-in for the webkit support library boundary (outside code): only the members
// media.video.EventForwarder calls.

package org.chromium.support_lib_boundary;

import android.webkit.WebView;

public interface WebViewProviderFactoryBoundaryInterface {
    Object createWebView(WebView view);

    Object getStatics();

    String[] getSupportedFeatures();
}
