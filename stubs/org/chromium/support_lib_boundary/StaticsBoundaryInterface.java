// Stand-in for the webkit support library boundary (outside code): only the members
// media.video.EventForwarder calls.

package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
