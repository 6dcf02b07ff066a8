// Stand-in for the messenger client's paint menu settings (app.menu.MenuSettings) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.menu;

public class MenuSettings {
    private static final MenuSettings[] instances = new MenuSettings[16];

    /** Whether the menu shows outline icons instead of filled ones. */
    public boolean outlineIcons;

    public static synchronized MenuSettings getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new MenuSettings();
        }
        return instances[account];
    }
}
