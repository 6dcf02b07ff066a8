/*
 * Context element type for jobs, adding no members of its own.
 */
package coroutines;

import coroutines2.ContextElement;

public interface JobContextElement extends ContextElement {
}
