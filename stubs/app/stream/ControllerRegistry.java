// Stand-in for the messenger client's ControllerRegistry (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.stream;

public class ControllerRegistry {

    public app.session.ControllerInfo findByBinder(android.os.IBinder p0) { return null; }
    public void remove(app.session.ControllerInfo p0) {}

    public void add(app.session.ControllerInfo p0) {}

    /** Player commands each controller may use. */
    public final java.util.HashMap<app.session.ControllerInfo, java.util.HashSet<Integer>> availableCommands = new java.util.HashMap<>();
    /** Commands waiting to run, in order. */
    public final java.util.ArrayDeque<Runnable> commandQueue = new java.util.ArrayDeque<>();

    public boolean isCommandAvailable(app.session.ControllerInfo controller, int command) {
        java.util.HashSet<Integer> commands = availableCommands.get(controller);
        return commands != null && commands.contains(command);
    }

    /** Queues a controller's command; the queue runs in order. */
    public void addToQueue(app.session.ControllerInfo controller, int command, Runnable task) {
        commandQueue.add(task);
        while (!commandQueue.isEmpty()) {
            commandQueue.poll().run();
        }
    }
}
