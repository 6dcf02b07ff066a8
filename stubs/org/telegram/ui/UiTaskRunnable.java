// Stand-in for a messenger client UI-thread task (outside code): hands a value to its owner; here it keeps it.
package org.telegram.ui;

public class UiTaskRunnable implements Runnable {
    public static volatile Object lastValue;
    public final int kind;
    public final Object owner;
    public final Object value;

    public UiTaskRunnable(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        lastValue = value;
    }
}
