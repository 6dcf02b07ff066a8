// Stand-in for the webkit support library's WebView provider factory adapter (outside code, renamed
// in the commit): only the members media.video.EventForwarder implements.
package app.webkit;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface Host {
    WebViewProviderBoundaryInterface createWebView(WebView view);

    String[] getSupportedFeatures();

    StaticsBoundaryInterface getStatics();
}
