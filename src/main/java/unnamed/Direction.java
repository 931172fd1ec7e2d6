/*
 * Orientations StoneRow assigns from its first two stones; NONE when no check matches.
 */
package unnamed;

public enum Direction {
    NONE,
    HORIZONTAL,
    VERTICAL,
    UP_DIAGONAL,
    DOWN_DIAGONAL
}
