// Stand-in for the messenger client's ActionBar.ActionBarMenuOnItemClick under its short name
// (outside code, k_2): b(id) receives the menu item id (-1 is back).
package org.telegram.ui.ActionBar;

public abstract class k_2 extends ActionBar.ActionBarMenuOnItemClick {
    public abstract void b(int id);

    @Override
    public void onItemClick(int id) {
        b(id);
    }
}
