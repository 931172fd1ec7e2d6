/*
 * Throws IllegalStateException unless the calling thread's Looper is the main Looper; a thread
 * with no Looper (null) fails too.
 */
package unnamed;

import android.os.Looper;

final class MainThreadEnforcer implements ThreadEnforcer {
    @Override
    public void enforce(EventDispatcher eventDispatcher) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Event bus " + eventDispatcher + " accessed from non-main thread "
                    + Looper.myLooper());
        }
    }
}
