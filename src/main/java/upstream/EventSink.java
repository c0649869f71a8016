/*
 * Exposes a single drain operation with no arguments or result.
 */
package upstream;

public interface EventSink {
    void drain();
}
