/*
 * Lists seven slot kinds: four ordinal ones, then FREE, BACK and EMPTY.
 */
package unnamed;

public enum SlotKind {
    FIRST(),
    SECOND(),
    THIRD(),
    FOURTH(),
    FREE(),
    BACK(),
    EMPTY(),
}
