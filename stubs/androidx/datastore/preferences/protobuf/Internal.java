// Stand-in for the protobuf runtime's Internal helpers.
package androidx.datastore.preferences.protobuf;

public final class Internal {
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
