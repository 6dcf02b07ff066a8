// Stand-in for the messenger client's AlbumCreateAction (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package stories;

public class AlbumCreateAction implements Runnable {
    @Override
    public void run() {
    }


    public AlbumCreateAction(Object p0, long p1, int p2) {
    }
}
