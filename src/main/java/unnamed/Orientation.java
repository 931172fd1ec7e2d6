/*
 * Codes that match Android Configuration.orientation values. fromValue returns the first constant
 * with an equal code, or NONE when no code matches, so 3 gives NONE.
 */
package unnamed;

public enum Orientation {
    NONE(0),
    PORTRAIT(1),
    LANDSCAPE(2),
    ;

    Orientation(int v) {
        value = v;
    }

    private int value;

    public int getValue() {
        return value;
    }

    public static Orientation fromValue(int v) {
        Orientation toReturn = NONE;

        for (Orientation key : Orientation.values()) {
            if (key.getValue() == v) {
                toReturn = key;
                break;
            }
        }
        return toReturn;
    }
}
