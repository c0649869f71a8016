/*
 * Turns a byte array into an object of its declared data class.
 */
package model;

public interface ByteConverter {
    Class dataClass();

    Object convert(byte[] data);
}
