// Stand-in for the messenger client's PanelEntry (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package panels;

public class PanelEntry {
}
