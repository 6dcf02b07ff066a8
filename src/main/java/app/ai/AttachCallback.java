/*
 * Behavior an action runs against the compose host it is given.
 */
package app.ai;

public interface AttachCallback {
    void attach(AiComposeHost composeHost);
}
