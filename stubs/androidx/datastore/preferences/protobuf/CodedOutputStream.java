// Stand-in for the protobuf runtime's CodedOutputStream: writes the real wire format to an OutputStream.
package androidx.datastore.preferences.protobuf;

import app.support.DelegatingHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CodedOutputStream {
    public DelegatingHolder wrapper;
    private final OutputStream out;

    /**
     * This stub writes bytes straight to the stream with no buffer, so no flush() is needed before
     * reading them, unlike the library, whose stream-backed instance buffers, needs flush(), and
     * comes from newInstance rather than a public constructor.
     */
    public CodedOutputStream(OutputStream out) {
        this.out = out;
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        writeVarint(fieldNumber << 3 | wireType);
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        writeTag(fieldNumber, 0);
        writeVarint(value ? 1 : 0);
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        writeVarint(value);
    }

    public void writeUInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        writeVarint(value & 0xFFFFFFFFL);
    }

    public void writeUInt64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 0);
        writeVarint(value);
    }

    public void writeFixed32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 5);
        writeLittleEndian(value, 4);
    }

    public void writeFixed64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 1);
        writeLittleEndian(value, 8);
    }

    public void writeBytes(int fieldNumber, ByteString value) throws IOException {
        writeTag(fieldNumber, 2);
        writeVarint(value.bytes.length);
        out.write(value.bytes);
    }

    public void writeMessage(int fieldNumber, MessageLite value, Schema schema) throws IOException {
        ByteArrayOutputStream nested = new ByteArrayOutputStream();
        schema.writeTo(value, new DelegatingHolder(new CodedOutputStream(nested)));
        writeBytes(fieldNumber, new ByteString(nested.toByteArray()));
    }

    private void writeVarint(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            out.write((int) value & 0x7F | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    private void writeLittleEndian(long value, int size) throws IOException {
        for (int i = 0; i < size; i++) {
            out.write((int) (value >> 8 * i) & 0xFF);
        }
    }
}
