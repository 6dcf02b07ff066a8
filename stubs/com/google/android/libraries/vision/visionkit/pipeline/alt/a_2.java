// Stand-in for the VisionKit native pipeline interface (pipeline.alt.a_2) (outside code: ML Kit internals under a short name): only what the commit uses.
package com.google.android.libraries.vision.visionkit.pipeline.alt;

public interface a_2 {
}
