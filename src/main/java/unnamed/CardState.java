/*
 * Holds the mutable state of a single board cell and converts it to and from a fixed five-byte
 * record, so a whole board can be stored as equal-sized slices. The setters return true only when
 * the stored value actually changes, and the team queries combine owner, revealed flag and corner
 * position.
 */
package unnamed;

import static unnamed.ByteUtils.*;

/**
 * One board cell: a position plus owner, seat index and three flags, packed into five bytes by
 * toBytes and read back by fromBytes.
 */
public final class CardState {

    /**
     * Defaults to -1; it is written as one byte and sign-extended on read, so -1 round-trips, but
     * only seat indexes from -128 to 127 survive.
     */
    public int seatIndex = -1;
    public Team owner;
    public boolean marked = false;
    public boolean selected = false;
    public boolean revealed = false;
    public final Position position;

    public CardState(Position position){
        owner = Team.NONE;
        this.position = position;
    }

    /**
     * Layout: bytes 0-1 position, 2 owner ordinal, 3 seat index, 4 flags with bit 0 marked, bit 1 selected,
     * bit 2 revealed.
     */
    public static CardState fromBytes(byte[] bytes){
        Position boardPosition = Position.fromBytes(copyRange(0, 2, bytes));
        CardState cardState = new CardState(boardPosition);
        // The owner is stored as an ordinal, so Team's constant order must be the same on
        // both sides.
        cardState.owner = Team.values()[getByte(2, bytes)];
        cardState.seatIndex = getByte(3, bytes);

        byte flags = getByte(4, bytes);
        cardState.marked = getBit((byte) 0, flags);
        cardState.selected = getBit((byte) 1, flags);
        cardState.revealed = getBit((byte) 2, flags);
        return cardState;
    }

    public static byte[] toBytes(CardState cardState){
        byte[] bytes = new byte[5];
        // fromBytes reads exactly bytes 0-1 back as the position, so the position encoding must
        // fit in those two bytes.
        copyInto(0, Position.toBytes(cardState.position), bytes);
        setByte(2, (byte) cardState.owner.ordinal(), bytes);
        setByte(3, (byte) cardState.seatIndex, bytes);

        byte flags = setBit((byte) 0, cardState.marked, (byte) 0);
        flags = setBit((byte) 1, cardState.selected, flags);
        flags = setBit((byte) 2, cardState.revealed, flags);
        setByte(4, flags, bytes);

        return bytes;
    }

    // methods
    // ----------------------------------------------------

    public final boolean isCorner() {
        return position.isCorner();
    }

    public final boolean isRevealedAs(Team team) {
        return (this.revealed && this.owner == team);
    }

    public final boolean matchesOwner(Team team) {
        // Corners with no owner count as matching every team, NONE included: an unowned corner
        // matches any team passed in, while an unowned non-corner cell matches only NONE.
        return (this.owner == team || (this.position.isCorner() && this.owner == Team.NONE));
    }

    public final boolean differsFrom(Team team) {
        // Always false when team is NONE; this is not the negation of matchesOwner, since an
        // unowned corner both matches and differs from any team other than NONE.
        return (this.owner != team && team != Team.NONE);
    }

    public final boolean isSelected() {
        return selected;
    }

    public final boolean setSelected(boolean selected) {

        boolean changed;
        // Returns true only on a real change; setOwner and setMarked follow the same pattern.
        if (this.selected == selected) {
            changed = false;
        } else {
            this.selected = selected;
            changed = true;
        }

        return changed;
    }

    public final Card getCard() {
        // The card is looked up from the position on each call, so it is not part of the five-byte
        // record.
        return Position.cardAt(this.position.row, this.position.col);
    }

    public final boolean setOwner(Team team) {

        boolean changed;
        if (this.owner == team) {
            changed = false;
        } else {
            this.owner = team;
            changed = true;
        }

        return changed;
    }

    public final Team getOwner() {
        return this.owner;
    }

    public final boolean setMarked(boolean marked) {
        boolean changed;
        if (this.marked == marked) {
            changed = false;
        } else {
            this.marked = marked;
            changed = true;
        }

        return changed;
    }

    public final boolean isMarked() {
        return this.marked;
    }

    public final boolean isOwned() {
        return this.owner != Team.NONE;
    }

    public final boolean isRevealed() {
        return revealed;
    }

    public final void reveal() {
        // No method here clears revealed; only the public field or a new object from fromBytes can
        // undo it.
        revealed = true;
    }

}
