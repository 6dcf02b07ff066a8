// Stand-in for the messenger client's u1_2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Cells;

public class u1_2 {
}
