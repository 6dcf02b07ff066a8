// Stand-in for a messenger client UI-thread task (outside code): hands an object to its owner; here it keeps it.
package org.telegram.ui.Components;

public class ComponentTaskRunnable implements Runnable {
    public static volatile Object lastValue;
    public final Object owner;
    public final Object value;
    public final int arg;
    public final int kind;

    public ComponentTaskRunnable(Object owner, Object value, int arg, int kind) {
        this.owner = owner;
        this.value = value;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        lastValue = value;
    }
}
