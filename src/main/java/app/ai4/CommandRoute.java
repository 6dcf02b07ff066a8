package app.ai4;

/** Maps one or more {@code /command} triggers onto a single {@link InputHandler}. */
public final class CommandRoute {
    /**
     * Every trigger in the array routes to the same handler; the array is stored as passed.
     */
    public final String[] triggers;
    public final InputHandler handler;

    public CommandRoute(String[] triggers, InputHandler handler) {
        this.triggers = triggers;
        this.handler = handler;
    }

}
