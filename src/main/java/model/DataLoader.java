/*
 * ModelLoader holding an int kind and the Registry it was built with.
 */
package model;

import support.Registry;

public final class DataLoader implements ModelLoader {
    public final int kind;
    public final Registry registry;

    public DataLoader(int kind, Registry registry) {
        this.kind = kind;
        this.registry = registry;
    }
}
