package unnamed;

/**
 * Interface to determine how to enforce permitted thread states on the {@link EventDispatcher}
 */
public interface ThreadEnforcer {

    /**
     * NONE accepts any thread, while MAIN_THREAD rejects every thread except the main looper's.
     */
    ThreadEnforcer NONE = new NoOpEnforcer();
    ThreadEnforcer MAIN_THREAD = new MainThreadEnforcer();

    /**
     * Enforces if the bus can accept an access from the calling thread.
     */
    void enforce(EventDispatcher eventDispatcher);
}
