/*
 * Receives preparation and load-request notices for a MergedPeriod.
 */
package hls;

public interface PeriodCallback {
    void onPrepared(MergedPeriod period);

    void onLoadRequested(MergedPeriod period);
}
