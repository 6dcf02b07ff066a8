package app.callbacks;

import accounts.AccountUtils;
import accounts.AccountsSettingsFragment;

/**
 * Merged runnable; kind picks the action (others: 4, 5). Kind 11: "Remove name" in the account
 * row menu of AccountsSettingsFragment clears the account's alias and refreshes the list.
 */
public final class AccountRemoveClickListener implements Runnable {
    public final Object target;
    public final int index;
    public final int kind;

    public AccountRemoveClickListener(Object target, int index, int kind) {
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                AccountsSettingsFragment fragment = (AccountsSettingsFragment) target;
                AccountUtils.setAlias(index, null);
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
