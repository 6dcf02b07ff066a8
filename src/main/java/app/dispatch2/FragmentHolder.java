/*
 * Wraps one ProFragment reference that is fixed at construction.
 */
package app.dispatch2;

public final class FragmentHolder {
    public final ProFragment fragment;

    public FragmentHolder(ProFragment fragment) {
        this.fragment = fragment;
    }
}
