/*
 * ThreadEnforcer that accepts calls from any thread by doing nothing.
 */
package unnamed;

final class NoOpEnforcer implements ThreadEnforcer {
    @Override
    public void enforce(EventDispatcher eventDispatcher) {
        // no-op
    }
}
