// Stand-in for the messenger client's message helpers (short name ui.b_2): a(message) says the message can be shown.
package org.telegram.ui;

public class b_2 {
    public static boolean a(org.telegram.messenger.MessageObject message) {
        return message != null;
    }
}
