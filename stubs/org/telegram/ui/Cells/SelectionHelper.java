// Stand-in for the messenger client's SelectionHelper (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Cells;

public class SelectionHelper {

    /** The controller of the text being selected. */
    public Object controller;
}
