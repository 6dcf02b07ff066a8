// Stand-in for the messenger client's bulletin start action (StartAction) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public interface StartAction extends Runnable {
}
