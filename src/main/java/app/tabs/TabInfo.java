package app.tabs;

/** What a main-screen tab page shows in the tab bar: its title and icon. */
public final class TabInfo {
    public final CharSequence title;
    public final int iconResId;

    public TabInfo(CharSequence title, int iconResId) {
        this.title = title;
        this.iconResId = iconResId;
    }
}
