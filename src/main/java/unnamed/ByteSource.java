/*
 * ISO-8859-1 maps each char below 256 to one byte of the same value, so such strings become bytes
 * one for one.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Holds a byte array; subclasses say how their bytes are made.
 */
abstract class ByteSource {
    final byte[] bytes;

    ByteSource(byte[] bytes) {
        this.bytes = bytes;
    }

    abstract byte[] getBytes();

    static byte[] fromString(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    static byte[] decode(String text) {
        return fromString(text);
    }
}
