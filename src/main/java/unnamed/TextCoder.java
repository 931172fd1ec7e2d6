/*
 * Contract for turning a string into another string and back through a matching pair of methods.
 */
package unnamed;

/**
 * Turns text into its coded form and back.
 */
interface TextCoder {
    String encode(String text);

    String decode(String text);
}
