/*
 * Enum used as a holder of strings. Each constant carries one mutable value, written by setValue
 * and read by getValue.
 */
package unnamed;

/**
 * Each constant holds a text set from R.string in the ResourceHelper constructor. It reads null until
 * then.
 */
public enum  StringKey {
    ONE,
    TWO,
    THREE,
    FOUR,
    FIVE,
    SIX,
    SEVEN,
    EIGHT,
    NINE,
    TEN,
    ELEVEN,
    TWELVE,
    THIRTEEN,
    FOURTEEN,
    FIFTEEN,
    SIXTEEN,
    SEVENTEEN,
    NORMAL_GAME,
    QUICK_GAME,
    SELECT_SAVE,
    WIN_TITLE,
    LOSE_TITLE,
    TIE_TITLE,
    PLAYER_NAME_AUTOMATCH,
    PLAYER_NAME_PLAYER,
    PLAYER_NAME_GUEST,
    PLAYER_NAME_COMPUTER_EASY,
    PLAYER_NAME_COMPUTER_NORMAL,
    PLAYER_NAME_COMPUTER_HARD;

    /**
     * Enum constants are single instances for the whole process, so a later setValue replaces the
     * text for every reader.
     */
    private String value;

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
