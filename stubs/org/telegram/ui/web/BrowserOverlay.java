// Stand-in for the messenger client's BrowserOverlay (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.web;

public class BrowserOverlay {

    public boolean disposed;
    public Browser browser;

    /** The browser the overlay sits on. */
    public static class Browser {
        public Toolbar toolbar;
    }

    /** The browser's toolbar. */
    public static class Toolbar {
        public boolean refreshed;

        public void refresh(boolean animated) {
            refreshed = true;
        }
    }
}
