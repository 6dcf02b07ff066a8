package app.callbacks;

import java.util.ArrayList;

import accounts.AccountUtils;
import accounts.AccountsSettingsFragment;

import org.telegram.messenger.Utilities;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.q71;
import org.telegram.ui.ba1;

/**
 * Merged runnable and list fill callback; kind picks the action. Kind 19 (run): a drag in
 * AccountsSettingsFragment ended; the account rows' new order is stored. Kinds 9 and 10 are the
 * fill callbacks of the community sheets' lists (run(items, adapter)).
 */
public final class AccountSettingsRunnable implements Runnable, Utilities.Callback2<ArrayList<c71>, q71> {
    public final Object target;
    public final int kind;

    public AccountSettingsRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run(ArrayList<c71> items, q71 adapter) {
        switch (kind) {
            case 9:
            case 10:
                // The community sheets fill their own rows.
                ((Utilities.Callback2<ArrayList<c71>, q71>) target).run(items, adapter);
                return;
            default:
                return;
        }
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
