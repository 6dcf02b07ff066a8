/*
 * Describes one compose-box AI action: the constructor fixes id, icon, labels and sort order,
 * while the mutable hooks set whether it shows with empty input, whether it is available and what
 * it does.
 */
package app.ai;

public final class AiAction {
    public final String id;
    public final int iconRes;
    public final String title;
    public final String prompt;
    public final int order;
    /** Whether the action stays available while the input box is empty. */
    public boolean showWithoutInput;
    public AiAvailability availability;

    public AttachCallback action;

    public AiAction(String id, int iconRes, String title, int order, String prompt) {
        this.id = id;
        this.title = title;
        this.prompt = prompt;
        this.iconRes = iconRes;
        this.order = order;
    }
}
