// Stand-in for the arguments of a command of the messenger client's profile screen (outside code, renamed in the commit).
package app.profile;

public class CommandArgs {
}
