// Stand-in for the protobuf runtime's message type.
package androidx.datastore.preferences.protobuf;

public interface MessageLite {
}
