// Stand-in for ML Kit's MobileVisionBase (outside code): only its shared logger e is used.
package com.google.mlkit.vision.common.internal;

import h2.u;

public class MobileVisionBase {
    public static final u e = new u("MobileVisionBase", "");
}
