// Stand-in for the messenger client's t_2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components.voip;

public class t_2 {
}
