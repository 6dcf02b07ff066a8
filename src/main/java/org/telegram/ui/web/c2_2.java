package org.telegram.ui.web;

/**
 * Merged runnable filed under a client name; {@code kind} picks the role.
 * 1: cancels a background job by setting its shared flag (element 0).
 */
public final class c2_2 implements Runnable {
    public final int kind;
    public final Object target;

    public c2_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((boolean[]) target)[0] = true;
                return;
        }
    }
}
