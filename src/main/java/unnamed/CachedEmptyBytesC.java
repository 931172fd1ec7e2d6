/*
 * Supplies CachedBytesHolder with bytes rebuilt from a fixed literal via ByteSource.fromString.
 */
package unnamed;

final class CachedEmptyBytesC extends CachedBytesHolder {
    CachedEmptyBytesC(byte[] bytes) {
        super(bytes);
    }

    @Override protected byte[] createBytes() {
        return ByteSource.fromString("");
    }
}
