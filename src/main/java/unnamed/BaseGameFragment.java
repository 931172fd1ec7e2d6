/*
 * Abstract type declaring one package-private hook, runAction, for subclasses to implement.
 */
package unnamed;

/**
 * The owner an ActionRunnable runs its action on.
 */
abstract class BaseGameFragment {
    abstract void runAction();
}
