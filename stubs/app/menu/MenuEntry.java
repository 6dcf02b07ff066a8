// Stand-in for the messenger client's MenuEntry (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.menu;

public class MenuEntry {
}
