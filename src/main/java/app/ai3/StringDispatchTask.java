/*
 * Delivers one string to an AiStreamListener when run: kinds 0 and 1 call onDone, and any other
 * kind calls onDelta.
 */
package app.ai3;

public final class StringDispatchTask implements Runnable {
    public final AiStreamListener target;
    public final int kind;
    public final String value;

    public StringDispatchTask(AiStreamListener target, String value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                target.onDone(value);
                break;
            case 1:
                target.onDone(value);
                break;
            default:
                target.onDelta(value);
                break;
        }
    }

    /**
     * The three-argument form sets kind 2, so run calls onDelta with value.
     */
    public StringDispatchTask(AiStreamListener target, String unused, String value) {
        this.kind = 2;
        this.target = target;
        this.value = value;
    }
}
