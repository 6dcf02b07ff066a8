// Stand-in for a messenger client view with two actions (outside code, renamed in the commit as
// app.callbacks2.TargetHost): the handlers count the actions run.
package app.callbacks2;

public class TargetHost {
    public int primaryActions;
    public int secondaryActions;

    public static void handlePrimaryAction(TargetHost host) {
        host.primaryActions++;
    }

    public static void handleSecondaryAction(TargetHost host) {
        host.secondaryActions++;
    }
}
