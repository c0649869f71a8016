/*
 * Fixed-length view over TrackGroups; get reads the array directly, so an out-of-range index
 * throws ArrayIndexOutOfBoundsException.
 */
package source;

public final class TrackGroupArray {
    public final int length;
    private final TrackGroup[] trackGroups;

    public TrackGroupArray(TrackGroup... trackGroups) {
        this.trackGroups = trackGroups;
        this.length = trackGroups.length;
    }

    public TrackGroup get(int index) {
        return trackGroups[index];
    }
}
