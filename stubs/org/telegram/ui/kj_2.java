// Stand-in for the messenger client's forward-target holder of the chat screen (short name kj_2,
// outside code): a is the dialog the messages go to, b the chat screen that started it.
package org.telegram.ui;

public class kj_2 {
    public final long a;
    public final AccountFragment b;

    public kj_2(long targetDialogId, AccountFragment fragment) {
        this.a = targetDialogId;
        this.b = fragment;
    }
}
