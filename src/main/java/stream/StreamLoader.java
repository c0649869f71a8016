/*
 * ModelLoader that stores the Registry it was created with.
 */
package stream;

import model.ModelLoader;

import support.Registry;

public final class StreamLoader implements ModelLoader {
    public final Registry registry;

    public StreamLoader(Registry registry) {
        this.registry = registry;
    }
}
