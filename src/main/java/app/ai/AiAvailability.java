/*
 * Test an action may carry to decide whether a given controller offers it.
 */
package app.ai;

public interface AiAvailability {
    boolean isAvailable(AiComposeController composeHost);
}
