/*
 * Pairs a ChunkLoader with a separately held pending SourceException.
 */
package chunk;

import errors.SourceException;

public final class SampleStreamWrapper {
    public final ChunkLoader loader = new ChunkLoader();
    public SourceException pendingError;
}
