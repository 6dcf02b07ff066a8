// Stand-in for the messenger client's QR scanner delegate (outside code, short name w9_2): gets the
// text of a scanned code through K(text).
package org.telegram.ui;

public interface w9_2 {
    void K(String text);
}
