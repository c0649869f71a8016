/*
 * Receives a SequenceableLoader's request for a load.
 */
package source;

public interface LoaderCallback {
    void onLoadRequested(SequenceableLoader source);
}
