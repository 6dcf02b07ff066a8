// Stand-in for the messenger client's ThemeProvider (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package theme;

public class ThemeProvider {
}
