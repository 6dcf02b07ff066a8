package app.callbacks;

import app.callbacks2.ReassignBoostSheet;

/**
 * Callback of several flows, chosen by kind; it keeps the last value it was handed. Kind 11: the
 * visibility state of an InsetsController's state machine. Kind 14: the answer of a share item's
 * dialog. Kind 21: a failed boost reassignment, which stops the sheet's button loading so it can be
 * tapped again.
 */
public final class AddKeywordClickListener {
    public final Object target;
    public final int kind;
    public Object value;

    public AddKeywordClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void run(Object value) {
        this.value = value;
        if (kind == 21) {
            ((ReassignBoostSheet) target).actionButton.setLoading(false);
        }
    }
}
