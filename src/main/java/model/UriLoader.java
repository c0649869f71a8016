/*
 * ModelLoader that stores the UriFetcherFactory it was given.
 */
package model;

public final class UriLoader implements ModelLoader {
    public final UriFetcherFactory factory;

    public UriLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
