/*
 * Fields are set one by one, then build copies delay, maxDelay and flags into a ConfigValue; flags
 * stays null if never set.
 */
package support;

import java.util.Set;

import scheduling.ConfigValue;
import scheduling.Flag;

public final class ConfigBuilder {
    public final int kind;
    public Set<Flag> flags;
    public long delay, maxDelay;

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }

    public ConfigValue build() {
        return new ConfigValue(delay, maxDelay, flags);
    }
}
