/*
 * Callers such as the bus pass a source title and the message text at four severity levels, and
 * nothing is written anywhere.
 */
package unnamed;

/**
 * Logging facade. All calls are no-ops.
 */
public final class Logger {

    public static void verbose(String title, String msg) {
    }

    public static void info(String title, String msg) {
    }

    public static void warn(String title, String msg) {
    }

    public static void error(String title, String msg) {
    }

}
