// Stand-in for the messenger client's FormattingPopup (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.formatting;

public class FormattingPopup {
}
