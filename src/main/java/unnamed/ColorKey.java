/*
 * Color slots whose int values are filled at runtime and shared across the process, since each
 * enum constant is a single instance.
 */
package unnamed;

public enum  ColorKey {
    NONE,
    PRIMARY,
    PRIMARY_DARK,
    PRIMARY_ACCENT,
    TEAM_1,
    TEAM_2,
    CELL_TEXT,
    CELL_FREE,
    CELL_HIGH_FREE,
    CELL_DISABLED,
    CELL_BACK,
    CELL_EMPTY,
    CELL_1,
    CELL_2,
    CELL_3,
    CELL_4,
    CELL_HIGH_1,
    CELL_HIGH_2,
    CELL_HIGH_3,
    CELL_HIGH_4,
    CELL_A_1,
    CELL_A_2,
    CELL_A_3,
    CELL_A_4;

    /**
     * Stays 0 until ResourceHelper's constructor sets it. NONE is never set there.
     */
    private int value;

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
