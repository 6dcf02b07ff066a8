package app.nearby;

import accounts.AccountUtils;
import accounts.AccountsSettingsFragment;

import org.telegram.messenger.Utilities;

/**
 * Text result callback; kind picks the action. Kind 6: the name typed for an account in
 * AccountsSettingsFragment becomes its alias (blank clears it) and the list is refreshed.
 */
public final class IndexedAction implements Utilities.Callback<String> {
    public final Object target;
    public final int index;
    public final int kind;

    public IndexedAction(Object target, int index, int kind) {
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run(String text) {
        switch (kind) {
            case 6: {
                AccountsSettingsFragment fragment = (AccountsSettingsFragment) target;
                AccountUtils.setAlias(index, text);
                if (fragment.a != null) {
                    fragment.a.V2.N(true);
                }
                return;
            }
            default:
                return;
        }
    }
}
