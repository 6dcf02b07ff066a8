// Stand-in for an ML Kit text-recognition record (a9_2) (outside code: ML Kit internals under a short name): only what the commit uses.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public class a9_2 {
    /** The record's text. */
    public String a;

    public a9_2(String a) {
        this.a = a;
    }
}
