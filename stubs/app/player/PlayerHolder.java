// Stand-in for the media player library's player holder (outside code, renamed in the commit): only
// the members app.telegram.dispatch.DispatchTask calls.
package app.player;

public class PlayerHolder {

    public Object player;
}
