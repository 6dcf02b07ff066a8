// Stand-in for the messenger client's group-call screen (short name x60) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui;

import android.view.View;
import android.view.ViewGroup;

import org.telegram.messenger.AccountInstance;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.Components.voip.t_2;

public class x60 {
    public View B2;
    /** The animation lock index held while the full-screen animation runs. */
    public int c3;
    public AccountInstance d = AccountInstance.getInstance(UserConfig.selectedAccount);
    public boolean b3;
    /** Full-screen progress, 0 to 1. */
    public float c2;
    public final ProgressHolder Z1 = new ProgressHolder();
    public View V2;
    public View d2;
    public boolean e2;
    public final Flag X = new Flag();
    public View a2_3;
    public boolean r0;
    public t_2 Y2;
    public View b;
    public View P;
    public ViewGroup container;
    public View listView;

    public static class ProgressHolder {
        public float n;
    }

    public static class Flag {
        public boolean X;
    }

    /** Drops the full-screen tile state. */
    public void c1() {
        Y2 = null;
    }

    /** Switches the pinned-tile mode. */
    public void P0(boolean animated) {
    }

    /** Updates the layout after the full-screen state changed. */
    public void T0() {
    }

    /** The container the floating views live in. */
    public static ViewGroup o0(x60 view) {
        return view.container;
    }

    /** The participants list view. */
    public static View p0(x60 view) {
        return view.listView;
    }
}
