// Stand-in for a messenger client class (outside code, a delayed focus): only what the commit's merged
// UiTask uses.
package org.telegram.ui;

public class FocusRunnable implements Runnable {
    public final int kind;
    public final android.view.View view;

    public FocusRunnable(int kind, android.view.View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        view.requestFocus();
    }
}
