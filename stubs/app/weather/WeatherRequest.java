// Stand-in for a messenger client class (outside code, renamed into app.weather: asks the weather bot for a place): only what the commit's merged
// result callback uses.
package app.weather;

public class WeatherRequest implements Runnable {
    public final org.telegram.ui.Components.WeatherResultCallback callback;

    public WeatherRequest(org.telegram.messenger.MessagesController controller, org.telegram.tgnet.TLRPC.User[] users, double latitude, double longitude,
                          int[] requestIds, org.telegram.tgnet.ConnectionsManager connectionsManager, org.telegram.ui.Components.WeatherResultCallback callback, String cacheKey) {
        this.callback = callback;
    }

    /** The stand-in has no weather bot: the answer is "none". */
    @Override
    public void run() {
        callback.run(null);
    }
}
