// Stand-in for a Google Play services internal (outside code, renamed in the commit): only the
// members media.video.EventForwarder calls.

package playservices.castoptions;

import playservices.features.ApiFeature;

public class Features {
    public static final ApiFeature SESSION = new ApiFeature("client_side_logging", 1);
}
