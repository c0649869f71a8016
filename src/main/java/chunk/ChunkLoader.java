/*
 * Keeps a fatal IOException and rethrows that same instance whenever maybeThrowError is called.
 */
package chunk;

import java.io.IOException;

public final class ChunkLoader {
    public IOException fatalError;

    public void maybeThrowError() throws IOException {
        if (fatalError != null) {
            throw fatalError;
        }
    }
}
