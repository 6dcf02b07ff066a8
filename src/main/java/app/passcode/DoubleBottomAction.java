/*
 * Runs one of two actions for a DoubleBottomFragment, chosen by type: 0 runs the fragment's step
 * after a second passcode is saved. Any other value removes the double-bottom setup and closes the
 * page.
 */
package app.passcode;

import app.ai3.LuckgramSettings;

/**
 * DoubleBottomFragment helper class.
 */
public final class DoubleBottomAction implements Runnable {
    public final int type;
    public final DoubleBottomFragment fragment;

    public DoubleBottomAction(DoubleBottomFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: DoubleBottomFragment.onSecondPasscodeSet(fragment); break;
            default: {
                // The fragment uses type 1 here only after the main passcode dialog is confirmed.
                // Every double_bottom.* preference is removed before the flag is cleared.
                LuckgramSettings.removePref("double_bottom.hash");
                LuckgramSettings.removePref("double_bottom.salt");
                LuckgramSettings.removePref("double_bottom.visible");
                LuckgramSettings.removePref("double_bottom.active");
                LuckgramSettings.setBooleanAndNotify("double_bottom", false);
                fragment.finishFragment();
            }
        }
    }
}
