// Stand-in for the messenger client's SourceBinding (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.media;

public class SourceBinding {

    public app.media.Engine engine;
    public boolean ready;
    public Object result;
    public Object id;
}
