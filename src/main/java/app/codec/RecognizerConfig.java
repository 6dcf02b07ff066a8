/*
 * Immutable value holding a model, an enabled flag and input settings, compared and hashed by
 * those three values.
 */
package app.codec;

import common.Checks;
import java.util.Arrays;

public final class RecognizerConfig {
    public final Boolean enabled;
    public final InputSettings settings;
    public final ModelInfo model;

    /**
     * Takes the builder's first, second and third slots as model, enabled and settings; a slot of
     * the wrong type throws ClassCastException.
     */
    public RecognizerConfig(Builder builder) {
        model = (ModelInfo) builder.first;
        enabled = (Boolean) builder.second;
        settings = (InputSettings) builder.third;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RecognizerConfig)) {
            return false;
        }
        RecognizerConfig settingsOptions = (RecognizerConfig) other;
        return Checks.equal(model, settingsOptions.model) && Checks.equal(null, null) && Checks.equal(enabled, settingsOptions.enabled) && Checks.equal(null, null) && Checks.equal(settings, settingsOptions.settings);
    }

    @Override
    public final int hashCode() {
        // Equal configs hash alike, since the two null slots add the same amount to every hash.
        return Arrays.hashCode(new Object[]{model, null, enabled, null, settings});
    }
}
