// Stand-in for a messenger client piece renamed into app.callbacks, the answer of a boost reassignment (outside code): only what the commit's merged
// ClickDispatcher uses.
package app.callbacks;

public class BoostResultCallback {
    public final Object sheet;
    public final Object chat;
    public final java.util.ArrayList slots;
    public final java.util.HashSet peers;
    public final int kind;

    public BoostResultCallback(Object sheet, Object chat, java.util.ArrayList slots, java.util.HashSet peers, int kind) {
        this.sheet = sheet;
        this.chat = chat;
        this.slots = slots;
        this.peers = peers;
        this.kind = kind;
    }

    public boolean ran;
    public boolean success;

    public void run(boolean success) {
        this.ran = true;
        this.success = success;
    }
}
