/*
 * Holds one Config reference, fixed at construction through a final field.
 */
package camera;

import config.Config;

public final class ConfigHolder {
    public final Config config;

    public ConfigHolder(Config config) {
        this.config = config;
    }
}
