// Stand-in for the messenger client's translation result view callback (outside code, short name
// vd_2): a(text, error) shows the translated text, or the error when the text is null.
package org.telegram.ui.Components;

public interface vd_2 {
    void a(CharSequence translated, String error);
}
