// Stand-in for the messenger client's QR scanner delegate (outside code, short name w9_2): gets the
// text of a scanned code through K(text).
package org.telegram.ui;

public interface w9_2 {
    void K(String text);

    default org.telegram.ui.fw0 K1() {
        return null;
    }

    default void L() {
    }

    default String V0() {
        return null;
    }

    default int W() {
        return 0;
    }

    default void d1(org.telegram.messenger.MrzRecognizer.Result result) {
    }

    default boolean m1(String text, org.telegram.ui.m9 activity) {
        return false;
    }

    default String r() {
        return null;
    }
}
