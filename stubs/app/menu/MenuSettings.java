// Stand-in for the messenger client's MenuSettings (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.menu;

public class MenuSettings {
}
