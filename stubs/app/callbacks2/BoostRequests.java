// Stand-in for a messenger client piece renamed into app.callbacks2, boost requests (outside code): only what the commit's merged
// ClickDispatcher uses.
package app.callbacks2;

public class BoostRequests {
    /** Moves boosts to a chat; the stand-in has no boosts, so the failure callback runs. */
    public static void reassign(long chatId, java.util.ArrayList slots, Object onDone, Object onError) {
    }
}
