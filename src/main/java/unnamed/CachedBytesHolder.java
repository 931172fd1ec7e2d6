/*
 * Lazily builds a subclass's bytes through createBytes and caches them weakly for getBytes.
 */
package unnamed;

import java.lang.ref.WeakReference;

abstract class CachedBytesHolder extends ByteSource {
    /**
     * Shared cleared reference makes the first get() return null, which triggers the first build.
     */
    private static final WeakReference EMPTY_REF = new WeakReference(null);

    private WeakReference cache = EMPTY_REF;

    CachedBytesHolder(byte[] bytes) {
        super(bytes);
    }

    // Bytes are held weakly and rebuilt when the collector has cleared them.
    @Override byte[] getBytes() {
        // Locking keeps concurrent callers from building separate arrays.
        synchronized (this) {
            byte[] bytes = (byte[]) cache.get();

            if (null == bytes) {
                bytes = createBytes();

                cache = new WeakReference(bytes);
            }

            return bytes;
        }
    }

    protected abstract byte[] createBytes();
}
