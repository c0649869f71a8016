/*
 * Combines several PeriodWrappers under one callback; pendingPrepareCount starts at the wrapper
 * count and trackGroups stays null until preparation completes.
 */
package hls;

import source.TrackGroupArray;

public final class MergedPeriod {
    public final PeriodWrapper[] wrappers;
    public final PeriodCallback callback;
    public int pendingPrepareCount;
    public TrackGroupArray trackGroups;

    public MergedPeriod(PeriodWrapper[] wrappers, PeriodCallback callback) {
        this.wrappers = wrappers;
        this.callback = callback;
        this.pendingPrepareCount = wrappers.length;
    }
}
