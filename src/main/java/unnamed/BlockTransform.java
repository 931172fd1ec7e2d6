/*
 * Every method defaults to a no-op, so an implementor overrides only its own step and the others
 * leave output untouched.
 */
package unnamed;

/**
 * One step over a shared CipherState. Each round class names its step differently; the others stay
 * empty.
 */
interface BlockTransform {
    default void transform(byte[] input, byte[] output) {}

    default void apply(byte[] input, byte[] output) {}

    default void applyRound(byte[] input, byte[] output) {}

    default void processBlock(byte[] input, byte[] output) {}
}
