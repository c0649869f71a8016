/*
 * Immutable scheduling entry of a delay, a maximum delay (milliseconds in the tests) and a set of
 * flags.
 */
package scheduling;

import java.util.Set;

public final class ConfigValue {
    public final long delay, maxDelay;
    public final Set<Flag> flags;

    public ConfigValue(long delay, long maxDelay, Set<Flag> flags) {
        this.delay = delay;
        this.maxDelay = maxDelay;
        this.flags = flags;
    }
}
