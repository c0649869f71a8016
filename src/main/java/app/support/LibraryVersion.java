/*
 * Immutable pair of a library name and its version string, both set once.
 */
package app.support;

public final class LibraryVersion {
    public final String name;
    public final String version;

    public LibraryVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
