/*
 * Declares two methods that each map a string key to a string.
 */
package unnamed;

interface StringResolver {
    String resolve(String key);
    String resolveOrDefault(String key);
}
