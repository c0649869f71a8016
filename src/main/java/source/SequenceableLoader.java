/*
 * Loader that reports its next event time and buffered position, advances to a position, and
 * seeks.
 */
package source;

public interface SequenceableLoader {
    boolean advanceTo(long positionUs);

    boolean anyReady();

    long nextEventTime();

    long bufferedPosition();

    void seek(long positionUs);
}
