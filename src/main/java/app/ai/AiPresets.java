/*
 * Builds a preset rewrite action with no availability check, gives it a callback that receives the
 * id and the completion texts, and registers it; presetsRegistered guards the one-time setup.
 */
package app.ai;

public abstract class AiPresets {
    public static boolean presetsRegistered;

    public static void registerAction(String id, String title, String prompt, int iconRes, int order, String completedTitle, String completedText) {
        var action = new AiAction(id, iconRes, title, order, prompt);
        action.action = new androidx.car.app.utils.a_2(id, completedTitle, completedText);
        AiActionRegistry.register(action);
    }
}
