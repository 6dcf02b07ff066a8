/*
 * Receives item taps from an action bar and hands only the back item to the fragment it holds,
 * which closes through finishFragment; taps on any other item id do nothing.
 */
package app.actions;

import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;

/** Kind 2: the image translation screen's action bar; back (-1) closes the screen. */
public final class MenuClickHandler extends ActionBar.ActionBarMenuOnItemClick {
    public final BaseFragment fragment;
    public final int kind;

    public MenuClickHandler(BaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int id) {
        if (id == -1) {
            fragment.finishFragment();
        }
    }
}
