// Stand-in for the messenger client's BrowserOverlay (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.web;

public class BrowserOverlay {

    public boolean disposed;
    public Object browser;
}
