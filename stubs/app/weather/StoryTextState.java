// Stand-in for a messenger client class (outside code, renamed into app.weather: cancels the running weather requests): only what the commit's merged
// result callback uses.
package app.weather;

public class StoryTextState implements Runnable {
    public final int kind;
    public final int[] requestIds;
    public final org.telegram.tgnet.ConnectionsManager connectionsManager;

    public StoryTextState(int kind, int[] requestIds, org.telegram.tgnet.ConnectionsManager connectionsManager) {
        this.kind = kind;
        this.requestIds = requestIds;
        this.connectionsManager = connectionsManager;
    }

    @Override
    public void run() {
        connectionsManager.cancelRequest(requestIds[0], true);
    }
}
