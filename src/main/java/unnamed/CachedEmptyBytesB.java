/*
 * Supplies CachedBytesHolder with bytes rebuilt from a fixed literal via ByteSource.fromString.
 */
package unnamed;

final class CachedEmptyBytesB extends CachedBytesHolder {
    CachedEmptyBytesB(byte[] bytes) {
        super(bytes);
    }

    @Override protected byte[] createBytes() {
        return ByteSource.fromString("");
    }
}
