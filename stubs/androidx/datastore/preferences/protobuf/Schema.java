// Stand-in for the protobuf runtime's schema, handed in by the caller: writes a message's fields.
package androidx.datastore.preferences.protobuf;

import app.support.DelegatingHolder;

import java.io.IOException;

public interface Schema {
    void writeTo(Object message, DelegatingHolder writer) throws IOException;
}
