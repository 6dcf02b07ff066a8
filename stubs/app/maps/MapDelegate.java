// Stand-in for the messenger client's MapDelegate (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.maps;

public class MapDelegate {

    public MapDelegate(int p0, boolean p1) {
    }
}
