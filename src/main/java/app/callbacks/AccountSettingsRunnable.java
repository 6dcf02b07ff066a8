package app.callbacks;

import java.util.ArrayList;

import accounts.AccountUtils;
import accounts.AccountsSettingsFragment;

import org.telegram.ui.Components.c71;
import org.telegram.ui.ba1;

/**
 * Merged runnable; kind picks the action (others: 9, 10). Kind 19: a drag in
 * AccountsSettingsFragment ended; the account rows' new order is stored.
 */
public final class AccountSettingsRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public AccountSettingsRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19: {
                AccountsSettingsFragment fragment = (AccountsSettingsFragment) target;
                if (fragment.a == null) {
                    return;
                }
                ArrayList<Integer> order = new ArrayList<>();
                for (c71 item : fragment.a.V2.items) {
                    if (item.I(ba1.class)) {
                        order.add(item.z);
                    }
                }
                AccountUtils.saveAccountOrder(order);
                return;
            }
            default:
                return;
        }
    }
}
