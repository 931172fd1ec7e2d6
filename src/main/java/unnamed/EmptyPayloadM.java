/*
 * CachedBytesHolder subclass whose createBytes override returns ByteSource's decoding of a fixed
 * literal.
 */
package unnamed;

final class EmptyPayloadM extends CachedBytesHolder {

    EmptyPayloadM(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] createBytes() {
        return ByteSource.decode("");
    }
}
