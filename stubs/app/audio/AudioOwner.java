// Stand-in for the messenger client's AudioOwner (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.audio;

public class AudioOwner {

    public app.audio.RouteState route;
}
