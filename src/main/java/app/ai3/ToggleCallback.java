/*
 * Handles a Boolean answer about turning a feature switch on (kind 0) or off (any other kind). A
 * true answer stores the new value through setBooleanAndNotify, which also runs the feature's own
 * handler, and then updates the switch view. A false answer leaves the setting unchanged and calls
 * V2.N(true) on owner.a when that is not null.
 */
package app.ai3;

import org.telegram.messenger.Utilities;
import org.telegram.ui.Cells.j5_2;
import org.telegram.ui.Components.z71;

public final class ToggleCallback implements Utilities.Callback {
    public final AiNoticeData preference;
    public final j5_2 view;
    public final int kind;
    public final LuckgramFeaturesFragment owner;

    public ToggleCallback(LuckgramFeaturesFragment owner, AiNoticeData preference, j5_2 view, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.preference = preference;
        this.view = view;
    }

    @Override
    public final void run(Object input) {
        switch (kind) {
            case 0:
                // A null input would throw on unboxing.
                Boolean enabled = (Boolean) input;
                if (enabled) {
                    LuckgramSettings.setBooleanAndNotify(preference.key, true);
                    view.setChecked(true);
                } else {
                    z71 featureHost = owner.a;
                    if (featureHost != null) {
                        featureHost.V2.N(true);
                    }
                }
                break;
            default:
                // A true answer here means turning the feature off, the opposite of kind 0.
                boolean value = (Boolean) input;
                if (value) {
                    LuckgramSettings.setBooleanAndNotify(preference.key, false);
                    view.setChecked(false);
                } else {
                    z71 featureHost = owner.a;
                    if (featureHost != null) {
                        featureHost.V2.N(true);
                    }
                }
        }
    }
}
