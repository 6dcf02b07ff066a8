// Stand-in for an ML Kit converter interface (i7_2) (outside code: ML Kit internals under a short name): only what the commit uses.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public interface i7_2 {
}
