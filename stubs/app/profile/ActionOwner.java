// Stand-in for an action owner of the messenger client's profile screen (outside code, renamed in the commit).
package app.profile;

public class ActionOwner {
    public ProfileFragment fragment;
    public Object pendingEvent;
}
