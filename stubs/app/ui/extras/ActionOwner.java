// Stand-in for the owner of a messenger client view (outside code, renamed in the commit as
// app.ui.extras.ActionOwner): while locked is set its view drops redraws.
package app.ui.extras;

public class ActionOwner {
    public boolean locked;
}
