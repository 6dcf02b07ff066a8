// Stand-in for a state change of the messenger client's profile screen (outside code, renamed in the commit).
package app.profile;

public class StateChange {
}
