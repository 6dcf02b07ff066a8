/*
 * Turns list-item and dialog-button callbacks into navigation from one hosting fragment, with the
 * behaviour picked per instance by kind. AccountUtils.showLimitDialog uses kind 0 for its Pro
 * action.
 */
package accounts;

import android.os.Bundle;

import app.dispatch2.ProFragment;

import app.views.ViewFactory;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.d2_2;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.Components.gf0;
import org.telegram.ui.Components.hf0;
import org.telegram.ui.DialogsActivity;

/**
 * The j callback always opens DialogsActivity, whatever kind is. The l callback opens ProFragment.
 */
public final class AccountsOpener implements d2_2, gf0 {
    public final int kind;
    public final BaseFragment fragment;

    public AccountsOpener(int kind, BaseFragment f) {
        this.kind = kind;
        this.fragment = f;
    }

    /**
     * The item argument is not read.
     */
    public void j(hf0 item) {
        Bundle args = ViewFactory.bundleWithInt(40, "dialogsType");
        DialogsActivity dialogs = new DialogsActivity(args);
        fragment.presentFragment(dialogs);
    }

    /**
     * Kind 0 skips presenting when the host already is a ProFragment, so a second one is not
     * stacked on it; every other kind always presents a new one.
     */
    public void l(AlertDialog dlg, int which) {
        switch (kind) {
            case 0:
                BaseFragment parent = fragment;
                if (!(parent instanceof ProFragment)) {
                    parent.presentFragment(new ProFragment());
                }
                break;
            default:
                ProFragment proFrag = new ProFragment();
                fragment.presentFragment(proFrag);
                break;
        }
    }
}
