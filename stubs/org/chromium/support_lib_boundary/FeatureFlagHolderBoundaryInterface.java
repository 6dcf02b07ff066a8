// Stand-in for the WebView support library's boundary interface (library code): a holder of
// feature flags, reached through a proxy; the commit calls no member of it.
package org.chromium.support_lib_boundary;

public interface FeatureFlagHolderBoundaryInterface {
}
