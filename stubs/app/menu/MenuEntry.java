// Stand-in for the messenger client's paint menu entry (app.menu.MenuEntry) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.menu;

import java.util.ArrayList;
import java.util.List;

/** A paint menu entry is a preset brush. */
public class MenuEntry implements app.colorpicker.Brush {
    /** The known entries, in menu order. */
    public static final List<MenuEntry> entries = new ArrayList<>();

    public final int icon;
    public final int outlineIcon;
    public final String title;

    public MenuEntry(int icon, int outlineIcon, String title) {
        this.icon = icon;
        this.outlineIcon = outlineIcon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public int getOutlineIcon() {
        return outlineIcon;
    }

    public String getTitle() {
        return title;
    }
}
