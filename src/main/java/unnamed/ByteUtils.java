package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Utility functions for manipulating byte arrays
 */
public class ByteUtils {

    /**
     * Sets the byte at given index with given value.
     *
     * @param pos   position of byte. not bounds checked
     * @param value value to set
     * @param data  data byte array
     * @return byte array with modified value
     */
    public static byte[] setByte(int pos, byte value, byte[] data) {
        // Mutates the passed array and returns that same array, not a copy.
        data[pos] = value;
        return data;
    }

    /**
     * Gets the byte at given index
     *
     * @param pos  position of byte. not bounds checked
     * @param data data byte array
     * @return byte value
     */
    public static byte getByte(int pos, byte[] data) {
        return data[pos];
    }

    /**
     * Copy the given byte array into the given existing byte array starting at the given position.
     *
     * @param pos    Position to start
     * @param source Byte array to copy in
     * @param dest   Destination
     * @return byte array dest
     */
    public static byte[] copyInto(int pos, byte[] source, byte[] dest) {
        int sourceIndex = 0;
        // Writes source.length bytes into dest starting at pos. For example, pos 2 with a 3-byte
        // source fills dest[2..4]. dest needs length >= pos + source.length, otherwise
        // ArrayIndexOutOfBoundsException is thrown after a partial write.
        for (int i = pos; i < source.length + pos; i++) {
            dest[i] = source[sourceIndex];
            sourceIndex++;
        }
        return dest;
    }

    /**
     * Returns a subset of the given byte array
     *
     * @param pos    start index of subset array
     * @param length length of subset array
     * @param data   data byte array
     * @return new array
     */
    public static byte[] copyRange(int pos, int length, byte[] data) {
        byte[] byteArray = new byte[length];
        int resultIndex = 0;
        // Reads data[pos .. pos+length-1]. A length of 0 yields an empty array, and a negative
        // length throws NegativeArraySizeException.
        for (int i = pos; i < byteArray.length + pos; i++) {
            byteArray[resultIndex] = data[i];
            resultIndex++;
        }
        return byteArray;
    }

    /**
     * Convert short to byte array
     *
     * @param value short
     * @return byte array representation of the short
     */
    public static byte[] shortToBytes(short value) {
        // Big-endian, so 0x0102 becomes {0x01, 0x02}.
        return ByteBuffer.allocate(2).order(ByteOrder.BIG_ENDIAN).putShort(value).array();
    }

    /**
     * Convert byte array to short
     *
     * @param value byte array representation of a short
     * @return short representation
     */
    public static short bytesToShort(byte[] value) {
        // Reads only the first 2 bytes, and any extra bytes are ignored. Fewer than 2 bytes throws
        // BufferUnderflowException.
        return ByteBuffer.wrap(value).order(ByteOrder.BIG_ENDIAN).getShort();
    }

    /**
     * Convert int to byte array
     *
     * @param value integer
     * @return byte array representation of the int
     */
    public static byte[] intToBytes(int value) {
        return ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN).putInt(value).array();
    }

    /**
     * Convert byte array to integer
     *
     * @param value byte array representation of an integer
     * @return integer representation
     */
    public static int bytesToInt(byte[] value) {
        // Reads only the first 4 bytes. Fewer than 4 throws BufferUnderflowException.
        return ByteBuffer.wrap(value).order(ByteOrder.BIG_ENDIAN).getInt();
    }

    /**
     * Convert long to byte array
     *
     * @param value long
     * @return byte array representation of the long
     */
    public static byte[] longToBytes(long value) {
        return ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN).putLong(value).array();
    }

    /**
     * Convert byte array to long
     *
     * @param value byte array representation of a long
     * @return long representation
     */
    public static long bytesToLong(byte[] value) {
        return ByteBuffer.wrap(value).order(ByteOrder.BIG_ENDIAN).getLong();
    }

    /**
     * Sets a bit in a byte based on its position.
     *
     * @param position position
     * @param value    bit value
     * @param toSet    byte to modify
     * @return byte with modified bit value
     */
    public static byte setBit(byte position, boolean value, byte toSet) {
        if (value) {
            // position should be 0 to 7. For example, setBit(3, true, 0) gives 8. Higher positions
            // set bits that the byte cast discards, so toSet comes back unchanged.
            return (byte) (toSet | (1 << position));
        } else {
            return (byte) (toSet & ~(1 << position));
        }
    }

    /**
     * Gets a bit value in a byte based on its position.
     *
     * @param position position
     * @param byteVal  byte to read
     * @return bit value at position
     */
    public static boolean getBit(byte position, byte byteVal) {
        // The shift sign-extends, so for positions above 7 a negative byte returns true.
        return ((byteVal >> position) & 1) == 1;
    }
}
