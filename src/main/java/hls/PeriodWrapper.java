/*
 * Holds track groups; assertPrepared throws IllegalStateException while they are still null.
 */
package hls;

import source.TrackGroupArray;

public final class PeriodWrapper {
    public TrackGroupArray trackGroups;

    public void assertPrepared() {
        if (trackGroups == null) {
            throw new IllegalStateException();
        }
    }
}
