package app.support;

import static org.junit.Assert.assertArrayEquals;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.Schema;
import androidx.datastore.preferences.protobuf.a_2;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelegatingHolderTest {
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void writesProtobufFields() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DelegatingHolder writer = new DelegatingHolder(new CodedOutputStream(out));
        Schema schema = (message, nested) -> nested.writeInt32(1, 1);
        writer.writeInt32(1, 150);
        writer.writeFixed32(2, 1);
        writer.writeBytes(3, new ByteString("hi".getBytes("UTF-8")));
        writer.writeMessage(4, schema, new a_2() { });
        writer.writeGroup(5, schema, new a_2() { });
        assertArrayEquals(bytes(0x08, 0x96, 0x01, 0x15, 1, 0, 0, 0, 0x1A, 2, 'h', 'i', 0x22, 2, 0x08, 1, 0x2B, 0x08, 1, 0x2C), out.toByteArray());
    }
}
