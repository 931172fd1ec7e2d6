/*
 * Models a cell on a 10x10 card board as a mutable row and column pair, and maps it to the card
 * that sits there. toBytes and fromBytes carry a position as two bytes, row first and column
 * second. none() supplies the sentinel (-1, -1), which isNone tests. cardAt and cellTypeAt are two
 * parallel lookup tables keyed by row, then column: cardAt yields a Card with a number and a
 * SlotKind, and cellTypeAt yields the matching CardId in plain or highlighted form. equals and
 * hashCode both use only row and col, so equal coordinates act as one key in hash-based
 * collections.
 */
package unnamed;

/**
 * The class is final, so equals never meets a subclass with different rules. The fields are public
 * and mutable, and hashCode reads them. Changing a Position while it is a key in a HashMap or
 * HashSet leaves it filed under its old hash, and lookups then stop finding it.
 */
public final class Position {
    /**
     * Rows on the board run 0..9 in cardAt and cellTypeAt, and -1 together with col -1 marks
     * none(). Nothing in the class enforces this range.
     */
    public int row;
    /**
     * Column index, with the same 0..9 board range and the same -1 sentinel as row.
     */
    public int col;

    /**
     * A fresh Position starts at (0, 0), which is a corner (isCorner is true) and not the none()
     * sentinel, so it must not be read as "no position".
     */
    public Position() {
        row = 0;
        col = 0;
    }

    /**
     * Stores the values as given with no bounds check; an off-board pair only shows up later, when
     * cardAt returns the back card for it.
     */
    public Position(int row, int col) {
        this.row = row;
        this.col = col;
    }

    /**
     * Reads row from byte index 0 and col from index 1, the same order toBytes writes, so the two
     * methods must change together. The buffer needs at least those two bytes, and anything after
     * index 1 is ignored.
     */
    public static Position fromBytes(byte[] buffer) {
        // Built with the no-argument constructor; both fields are overwritten below, so the (0, 0)
        // starting value never reaches the caller.
        final var result = new Position();
        result.row = ByteUtils.getByte(0, buffer);
        result.col = ByteUtils.getByte(1, buffer);
        return result;
    }

    /**
     * Writes row at index 0 and col at index 1. The (byte) casts keep only the low 8 bits, so
     * board values 0..9 pass through unchanged, while a value such as 300 would be stored as 44. A
     * null position fails with a NullPointerException on the first field read.
     */
    public static byte[] toBytes(Position position) {
        var bytes = new byte[2];
        ByteUtils.setByte(0, (byte) position.row, bytes);
        ByteUtils.setByte(1, (byte) position.col, bytes);
        return bytes;
    }

    /**
     * Each call returns a new object, so two none() results are equal by equals but not by ==;
     * test them with isNone or equals.
     */
    public static Position none() {
        return new Position(-1, -1);
    }

    /**
     * Copies the first five slots into a new array of length 5. The Position objects are shared,
     * not cloned, so mutating one through the result also changes it in the source. A source
     * shorter than five throws ArrayIndexOutOfBoundsException, null slots are copied as null, and
     * slots from index 5 onward are dropped.
     */
    public static Position[] firstFive(Position[] positions) {
        var result = new Position[5];
        // The bound is the result's length, 5, not positions.length, and that is why a short input
        // fails and a long one is cut.
        for (int i = 0; i < result.length; i++) {
            result[i] = positions[i];
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // The flag starts false and becomes true only when both coordinates match. Any
        // non-Position argument compares unequal, and so does null, because instanceof is false
        // for null.
        boolean equal = false;
        if (obj instanceof Position) {
            var position = (Position) obj;
            if (row == position.row && col == position.col) {
                equal = true;
            }
        }
        return equal;
    }

    /**
     * Worked numbers: (3, 7) gives 3 * 31 + 7 = 100, and none() gives -31 - 1 = -32. Board columns
     * stay below 31, so every on-board pair gets its own hash, from 0 for (0, 0) up to 9 * 31 + 9
     * = 288.
     */
    @Override
    public int hashCode() {
        // Row and column only, as equals compares them.
        return row * 31 + col;
    }

    /**
     * Both axes must be -1. A half-set pair such as (-1, 4) is neither none nor on the board, and
     * cardAt gives it the back card.
     */
    public final boolean isNone() {
        return row == -1 && col == -1;
    }

    public final boolean isCorner() {
        // Corners are index 0 or 9 on both axes, the four cells cardAt and cellTypeAt report as
        // free. There is no range check here, so off-board values such as (-1, -1) simply return
        // false.
        return (row == 0 && col == 0) || (row == 9 && col == 0) || (row == 0 && col == 9) || (row == 9 && col == 9);
    }

    // Board layout on a 10x10 grid: corners are free cells (15), anything off the board is a back card (16).
    public static Card cardAt(int row, int col) {
        // The outer switch picks the row and the inner switch picks the column, and each on-board
        // cell returns a new Card. The same card appears at more than one cell: Card(12, SECOND)
        // at (1, 5) and (4, 6), and Card(1, FIRST) at (0, 1) and (8, 6). A Card alone therefore
        // does not identify a Position.
        switch (row) {
            case 0:
                switch (col) {
                    // Top edge: FIRST 1 through 8 across columns 1..8, read left to right.
                    case 1: return new Card(1, SlotKind.FIRST);
                    case 2: return new Card(2, SlotKind.FIRST);
                    case 3: return new Card(3, SlotKind.FIRST);
                    case 4: return new Card(4, SlotKind.FIRST);
                    case 5: return new Card(5, SlotKind.FIRST);
                    case 6: return new Card(6, SlotKind.FIRST);
                    case 7: return new Card(7, SlotKind.FIRST);
                    case 8: return new Card(8, SlotKind.FIRST);
                    // The corners come after the numbered columns here. Java matches switch cases
                    // by value, so the order of the labels does not change the result.
                    case 0: return new Card(15, SlotKind.FREE);
                    case 9: return new Card(15, SlotKind.FREE);
                }
                // Reached only when col lies outside 0..9, since every column in range returns
                // above. Control then leaves the outer switch and falls through to the back card
                // at the end, and each row's break below works the same way.
                break;
            case 1:
                switch (col) {
                    // The left edge runs down column 0 as THIRD 5, 6, 7 up to 12 for rows 1..8.
                    // Row 1 itself reads THIRD 5 down to 1 from left to right.
                    case 0: return new Card(5, SlotKind.THIRD);
                    case 1: return new Card(4, SlotKind.THIRD);
                    case 2: return new Card(3, SlotKind.THIRD);
                    case 3: return new Card(2, SlotKind.THIRD);
                    case 4: return new Card(1, SlotKind.THIRD);
                    case 5: return new Card(12, SlotKind.SECOND);
                    case 6: return new Card(11, SlotKind.SECOND);
                    case 7: return new Card(10, SlotKind.SECOND);
                    case 8: return new Card(9, SlotKind.SECOND);
                    // The right edge starts here: column 9 holds FIRST 9, 10, 11 and 12 for rows
                    // 1..4, then FOURTH 1, 2, 3 and 4 for rows 5..8.
                    case 9: return new Card(9, SlotKind.FIRST);
                }
                break;
            case 2:
                switch (col) {
                    case 0: return new Card(6, SlotKind.THIRD);
                    // Column 1 counts FIRST down from 12 at row 2 to 6 at row 8, and row 8
                    // continues with FIRST 5 to 1 across columns 2..6.
                    case 1: return new Card(12, SlotKind.FIRST);
                    // Row 2 holds FOURTH 1 to 6 across columns 2..7. Column 7 continues with
                    // FOURTH 7 to 11 down rows 3..7, and the run ends with FOURTH 12 at (7, 6).
                    case 2: return new Card(1, SlotKind.FOURTH);
                    case 3: return new Card(2, SlotKind.FOURTH);
                    case 4: return new Card(3, SlotKind.FOURTH);
                    case 5: return new Card(4, SlotKind.FOURTH);
                    case 6: return new Card(5, SlotKind.FOURTH);
                    case 7: return new Card(6, SlotKind.FOURTH);
                    case 8: return new Card(8, SlotKind.SECOND);
                    case 9: return new Card(10, SlotKind.FIRST);
                }
                break;
            case 3:
                switch (col) {
                    case 0: return new Card(7, SlotKind.THIRD);
                    case 1: return new Card(11, SlotKind.FIRST);
                    case 2: return new Card(5, SlotKind.THIRD);
                    case 3: return new Card(4, SlotKind.THIRD);
                    case 4: return new Card(3, SlotKind.THIRD);
                    case 5: return new Card(2, SlotKind.THIRD);
                    case 6: return new Card(1, SlotKind.THIRD);
                    case 7: return new Card(7, SlotKind.FOURTH);
                    case 8: return new Card(7, SlotKind.SECOND);
                    case 9: return new Card(11, SlotKind.FIRST);
                }
                break;
            case 4:
                switch (col) {
                    case 0: return new Card(8, SlotKind.THIRD);
                    case 1: return new Card(10, SlotKind.FIRST);
                    case 2: return new Card(6, SlotKind.THIRD);
                    case 3: return new Card(5, SlotKind.SECOND);
                    case 4: return new Card(4, SlotKind.SECOND);
                    case 5: return new Card(3, SlotKind.SECOND);
                    case 6: return new Card(12, SlotKind.SECOND);
                    case 7: return new Card(8, SlotKind.FOURTH);
                    case 8: return new Card(6, SlotKind.SECOND);
                    case 9: return new Card(12, SlotKind.FIRST);
                }
                break;
            // Cells (5, 4) and (5, 5) hold SECOND 1 and SECOND 2 near the middle of the board.
            case 5:
                switch (col) {
                    case 0: return new Card(9, SlotKind.THIRD);
                    case 1: return new Card(9, SlotKind.FIRST);
                    case 2: return new Card(7, SlotKind.THIRD);
                    case 3: return new Card(6, SlotKind.SECOND);
                    case 4: return new Card(1, SlotKind.SECOND);
                    case 5: return new Card(2, SlotKind.SECOND);
                    case 6: return new Card(11, SlotKind.SECOND);
                    case 7: return new Card(9, SlotKind.FOURTH);
                    case 8: return new Card(5, SlotKind.SECOND);
                    case 9: return new Card(1, SlotKind.FOURTH);
                }
                break;
            case 6:
                switch (col) {
                    case 0: return new Card(10, SlotKind.THIRD);
                    case 1: return new Card(8, SlotKind.FIRST);
                    case 2: return new Card(8, SlotKind.THIRD);
                    case 3: return new Card(7, SlotKind.SECOND);
                    case 4: return new Card(8, SlotKind.SECOND);
                    case 5: return new Card(9, SlotKind.SECOND);
                    case 6: return new Card(10, SlotKind.SECOND);
                    case 7: return new Card(10, SlotKind.FOURTH);
                    case 8: return new Card(4, SlotKind.SECOND);
                    case 9: return new Card(2, SlotKind.FOURTH);
                }
                break;
            case 7:
                switch (col) {
                    case 0: return new Card(11, SlotKind.THIRD);
                    case 1: return new Card(7, SlotKind.FIRST);
                    case 2: return new Card(9, SlotKind.THIRD);
                    case 3: return new Card(10, SlotKind.THIRD);
                    case 4: return new Card(11, SlotKind.THIRD);
                    case 5: return new Card(12, SlotKind.THIRD);
                    case 6: return new Card(12, SlotKind.FOURTH);
                    case 7: return new Card(11, SlotKind.FOURTH);
                    case 8: return new Card(3, SlotKind.SECOND);
                    case 9: return new Card(3, SlotKind.FOURTH);
                }
                break;
            case 8:
                switch (col) {
                    // Row 8 ends with SECOND 1 and 2 at columns 7 and 8, and FOURTH 4 at column 9.
                    case 0: return new Card(12, SlotKind.THIRD);
                    case 1: return new Card(6, SlotKind.FIRST);
                    case 2: return new Card(5, SlotKind.FIRST);
                    case 3: return new Card(4, SlotKind.FIRST);
                    case 4: return new Card(3, SlotKind.FIRST);
                    case 5: return new Card(2, SlotKind.FIRST);
                    case 6: return new Card(1, SlotKind.FIRST);
                    case 7: return new Card(1, SlotKind.SECOND);
                    case 8: return new Card(2, SlotKind.SECOND);
                    case 9: return new Card(4, SlotKind.FOURTH);
                }
                break;
            case 9:
                switch (col) {
                    // Bottom edge: FOURTH 12 down to 5 across columns 1..8, so row 9 counts in the
                    // opposite direction to row 0.
                    case 1: return new Card(12, SlotKind.FOURTH);
                    case 2: return new Card(11, SlotKind.FOURTH);
                    case 3: return new Card(10, SlotKind.FOURTH);
                    case 4: return new Card(9, SlotKind.FOURTH);
                    case 5: return new Card(8, SlotKind.FOURTH);
                    case 6: return new Card(7, SlotKind.FOURTH);
                    case 7: return new Card(6, SlotKind.FOURTH);
                    case 8: return new Card(5, SlotKind.FOURTH);
                    case 0: return new Card(15, SlotKind.FREE);
                    case 9: return new Card(15, SlotKind.FREE);
                }
                break;
        }
        // Worked case: cardAt(10, 3) matches no row label, and cardAt(4, 12) breaks out of row 4's
        // inner switch. Both calls land here.
        return Card.backCard();
    }

    // Same layout as cardAt, as cell ids; the high variant selects the highlighted cells.
    public static CardId cellTypeAt(int row, int col, boolean high) {
        // This table must stay in step with cardAt cell for cell. The kind and number in each id
        // match the Card returned there, e.g. (4, 6) gives CELL_SECOND_12 here
        // (CELL_SECOND_HIGH_12 when high) and Card(12, SECOND) in cardAt. Editing one table
        // without the other makes the drawn cell and the card disagree.
        if (high) {
            // The highlighted table is laid out row by row like the plain one in the else branch.
            // For example, (1, 9) gives CELL_FIRST_HIGH_9 here and CELL_FIRST_9 there, and the
            // corners give CELL_HIGH_FREE instead of CELL_FREE.
            switch (row) {
                case 0:
                    switch (col) {
                        case 1: return CardId.CELL_FIRST_HIGH_1;
                        case 2: return CardId.CELL_FIRST_HIGH_2;
                        case 3: return CardId.CELL_FIRST_HIGH_3;
                        case 4: return CardId.CELL_FIRST_HIGH_4;
                        case 5: return CardId.CELL_FIRST_HIGH_5;
                        case 6: return CardId.CELL_FIRST_HIGH_6;
                        case 7: return CardId.CELL_FIRST_HIGH_7;
                        case 8: return CardId.CELL_FIRST_HIGH_8;
                        case 0: return CardId.CELL_HIGH_FREE;
                        case 9: return CardId.CELL_HIGH_FREE;
                    }
                    // As in cardAt, an off-board column breaks out here. The method then ends at
                    // the final CELL_FREE return, not at a HIGH id.
                    break;
                case 1:
                    switch (col) {
                        case 0: return CardId.CELL_THIRD_HIGH_5;
                        case 1: return CardId.CELL_THIRD_HIGH_4;
                        case 2: return CardId.CELL_THIRD_HIGH_3;
                        case 3: return CardId.CELL_THIRD_HIGH_2;
                        case 4: return CardId.CELL_THIRD_HIGH_1;
                        case 5: return CardId.CELL_SECOND_HIGH_12;
                        case 6: return CardId.CELL_SECOND_HIGH_11;
                        case 7: return CardId.CELL_SECOND_HIGH_10;
                        case 8: return CardId.CELL_SECOND_HIGH_9;
                        case 9: return CardId.CELL_FIRST_HIGH_9;
                    }
                    break;
                case 2:
                    switch (col) {
                        case 0: return CardId.CELL_THIRD_HIGH_6;
                        case 1: return CardId.CELL_FIRST_HIGH_12;
                        case 2: return CardId.CELL_FOURTH_HIGH_1;
                        case 3: return CardId.CELL_FOURTH_HIGH_2;
                        case 4: return CardId.CELL_FOURTH_HIGH_3;
                        case 5: return CardId.CELL_FOURTH_HIGH_4;
                        case 6: return CardId.CELL_FOURTH_HIGH_5;
                        case 7: return CardId.CELL_FOURTH_HIGH_6;
                        case 8: return CardId.CELL_SECOND_HIGH_8;
                        case 9: return CardId.CELL_FIRST_HIGH_10;
                    }
                    break;
                case 3:
                    switch (col) {
                        case 0: return CardId.CELL_THIRD_HIGH_7;
                        case 1: return CardId.CELL_FIRST_HIGH_11;
                        case 2: return CardId.CELL_THIRD_HIGH_5;
                        case 3: return CardId.CELL_THIRD_HIGH_4;
                        case 4: return CardId.CELL_THIRD_HIGH_3;
                        case 5: return CardId.CELL_THIRD_HIGH_2;
                        case 6: return CardId.CELL_THIRD_HIGH_1;
                        case 7: return CardId.CELL_FOURTH_HIGH_7;
                        case 8: return CardId.CELL_SECOND_HIGH_7;
                        case 9: return CardId.CELL_FIRST_HIGH_11;
                    }
                    break;
                case 4:
                    switch (col) {
                        case 0: return CardId.CELL_THIRD_HIGH_8;
                        case 1: return CardId.CELL_FIRST_HIGH_10;
                        case 2: return CardId.CELL_THIRD_HIGH_6;
                        case 3: return CardId.CELL_SECOND_HIGH_5;
                        case 4: return CardId.CELL_SECOND_HIGH_4;
                        case 5: return CardId.CELL_SECOND_HIGH_3;
                        case 6: return CardId.CELL_SECOND_HIGH_12;
                        case 7: return CardId.CELL_FOURTH_HIGH_8;
                        case 8: return CardId.CELL_SECOND_HIGH_6;
                        case 9: return CardId.CELL_FIRST_HIGH_12;
                    }
                    break;
                case 5:
                    switch (col) {
                        case 0: return CardId.CELL_THIRD_HIGH_9;
                        case 1: return CardId.CELL_FIRST_HIGH_9;
                        case 2: return CardId.CELL_THIRD_HIGH_7;
                        case 3: return CardId.CELL_SECOND_HIGH_6;
                        case 4: return CardId.CELL_SECOND_HIGH_1;
                        case 5: return CardId.CELL_SECOND_HIGH_2;
                        case 6: return CardId.CELL_SECOND_HIGH_11;
                        case 7: return CardId.CELL_FOURTH_HIGH_9;
                        case 8: return CardId.CELL_SECOND_HIGH_5;
                        case 9: return CardId.CELL_FOURTH_HIGH_1;
                    }
                    break;
                case 6:
                    switch (col) {
                        case 0: return CardId.CELL_THIRD_HIGH_10;
                        case 1: return CardId.CELL_FIRST_HIGH_8;
                        case 2: return CardId.CELL_THIRD_HIGH_8;
                        case 3: return CardId.CELL_SECOND_HIGH_7;
                        case 4: return CardId.CELL_SECOND_HIGH_8;
                        case 5: return CardId.CELL_SECOND_HIGH_9;
                        case 6: return CardId.CELL_SECOND_HIGH_10;
                        case 7: return CardId.CELL_FOURTH_HIGH_10;
                        case 8: return CardId.CELL_SECOND_HIGH_4;
                        case 9: return CardId.CELL_FOURTH_HIGH_2;
                    }
                    break;
                case 7:
                    switch (col) {
                        case 0: return CardId.CELL_THIRD_HIGH_11;
                        case 1: return CardId.CELL_FIRST_HIGH_7;
                        case 2: return CardId.CELL_THIRD_HIGH_9;
                        case 3: return CardId.CELL_THIRD_HIGH_10;
                        case 4: return CardId.CELL_THIRD_HIGH_11;
                        case 5: return CardId.CELL_THIRD_HIGH_12;
                        case 6: return CardId.CELL_FOURTH_HIGH_12;
                        case 7: return CardId.CELL_FOURTH_HIGH_11;
                        case 8: return CardId.CELL_SECOND_HIGH_3;
                        case 9: return CardId.CELL_FOURTH_HIGH_3;
                    }
                    break;
                case 8:
                    switch (col) {
                        case 0: return CardId.CELL_THIRD_HIGH_12;
                        case 1: return CardId.CELL_FIRST_HIGH_6;
                        case 2: return CardId.CELL_FIRST_HIGH_5;
                        case 3: return CardId.CELL_FIRST_HIGH_4;
                        case 4: return CardId.CELL_FIRST_HIGH_3;
                        case 5: return CardId.CELL_FIRST_HIGH_2;
                        case 6: return CardId.CELL_FIRST_HIGH_1;
                        case 7: return CardId.CELL_SECOND_HIGH_1;
                        case 8: return CardId.CELL_SECOND_HIGH_2;
                        case 9: return CardId.CELL_FOURTH_HIGH_4;
                    }
                    break;
                // Row 9 in highlighted form: FOURTH HIGH 12 down to 5 across columns 1..8, with
                // CELL_HIGH_FREE at both ends.
                case 9:
                    switch (col) {
                        case 1: return CardId.CELL_FOURTH_HIGH_12;
                        case 2: return CardId.CELL_FOURTH_HIGH_11;
                        case 3: return CardId.CELL_FOURTH_HIGH_10;
                        case 4: return CardId.CELL_FOURTH_HIGH_9;
                        case 5: return CardId.CELL_FOURTH_HIGH_8;
                        case 6: return CardId.CELL_FOURTH_HIGH_7;
                        case 7: return CardId.CELL_FOURTH_HIGH_6;
                        case 8: return CardId.CELL_FOURTH_HIGH_5;
                        case 0: return CardId.CELL_HIGH_FREE;
                        case 9: return CardId.CELL_HIGH_FREE;
                    }
                    break;
            }
        } else {
            // This is the plain table. A change to any cell here needs the same change in the HIGH
            // branch above and in cardAt. For example, (8, 7) is CELL_SECOND_1 here,
            // CELL_SECOND_HIGH_1 above, and Card(1, SECOND) in cardAt.
            switch (row) {
                case 0:
                    switch (col) {
                        case 1: return CardId.CELL_FIRST_1;
                        case 2: return CardId.CELL_FIRST_2;
                        case 3: return CardId.CELL_FIRST_3;
                        case 4: return CardId.CELL_FIRST_4;
                        case 5: return CardId.CELL_FIRST_5;
                        case 6: return CardId.CELL_FIRST_6;
                        case 7: return CardId.CELL_FIRST_7;
                        case 8: return CardId.CELL_FIRST_8;
                        case 0: return CardId.CELL_FREE;
                        case 9: return CardId.CELL_FREE;
                    }
                    break;
                case 1:
                    switch (col) {
                        case 0: return CardId.CELL_THIRD_5;
                        case 1: return CardId.CELL_THIRD_4;
                        case 2: return CardId.CELL_THIRD_3;
                        case 3: return CardId.CELL_THIRD_2;
                        case 4: return CardId.CELL_THIRD_1;
                        case 5: return CardId.CELL_SECOND_12;
                        case 6: return CardId.CELL_SECOND_11;
                        case 7: return CardId.CELL_SECOND_10;
                        case 8: return CardId.CELL_SECOND_9;
                        case 9: return CardId.CELL_FIRST_9;
                    }
                    break;
                case 2:
                    switch (col) {
                        case 0: return CardId.CELL_THIRD_6;
                        case 1: return CardId.CELL_FIRST_12;
                        case 2: return CardId.CELL_FOURTH_1;
                        case 3: return CardId.CELL_FOURTH_2;
                        case 4: return CardId.CELL_FOURTH_3;
                        case 5: return CardId.CELL_FOURTH_4;
                        case 6: return CardId.CELL_FOURTH_5;
                        case 7: return CardId.CELL_FOURTH_6;
                        case 8: return CardId.CELL_SECOND_8;
                        case 9: return CardId.CELL_FIRST_10;
                    }
                    break;
                case 3:
                    switch (col) {
                        case 0: return CardId.CELL_THIRD_7;
                        case 1: return CardId.CELL_FIRST_11;
                        case 2: return CardId.CELL_THIRD_5;
                        case 3: return CardId.CELL_THIRD_4;
                        case 4: return CardId.CELL_THIRD_3;
                        case 5: return CardId.CELL_THIRD_2;
                        case 6: return CardId.CELL_THIRD_1;
                        case 7: return CardId.CELL_FOURTH_7;
                        case 8: return CardId.CELL_SECOND_7;
                        case 9: return CardId.CELL_FIRST_11;
                    }
                    break;
                case 4:
                    switch (col) {
                        case 0: return CardId.CELL_THIRD_8;
                        case 1: return CardId.CELL_FIRST_10;
                        case 2: return CardId.CELL_THIRD_6;
                        case 3: return CardId.CELL_SECOND_5;
                        case 4: return CardId.CELL_SECOND_4;
                        case 5: return CardId.CELL_SECOND_3;
                        case 6: return CardId.CELL_SECOND_12;
                        case 7: return CardId.CELL_FOURTH_8;
                        case 8: return CardId.CELL_SECOND_6;
                        case 9: return CardId.CELL_FIRST_12;
                    }
                    break;
                case 5:
                    switch (col) {
                        case 0: return CardId.CELL_THIRD_9;
                        case 1: return CardId.CELL_FIRST_9;
                        case 2: return CardId.CELL_THIRD_7;
                        case 3: return CardId.CELL_SECOND_6;
                        case 4: return CardId.CELL_SECOND_1;
                        case 5: return CardId.CELL_SECOND_2;
                        case 6: return CardId.CELL_SECOND_11;
                        case 7: return CardId.CELL_FOURTH_9;
                        case 8: return CardId.CELL_SECOND_5;
                        case 9: return CardId.CELL_FOURTH_1;
                    }
                    break;
                case 6:
                    switch (col) {
                        case 0: return CardId.CELL_THIRD_10;
                        case 1: return CardId.CELL_FIRST_8;
                        case 2: return CardId.CELL_THIRD_8;
                        case 3: return CardId.CELL_SECOND_7;
                        case 4: return CardId.CELL_SECOND_8;
                        case 5: return CardId.CELL_SECOND_9;
                        case 6: return CardId.CELL_SECOND_10;
                        case 7: return CardId.CELL_FOURTH_10;
                        case 8: return CardId.CELL_SECOND_4;
                        case 9: return CardId.CELL_FOURTH_2;
                    }
                    break;
                case 7:
                    switch (col) {
                        case 0: return CardId.CELL_THIRD_11;
                        case 1: return CardId.CELL_FIRST_7;
                        case 2: return CardId.CELL_THIRD_9;
                        case 3: return CardId.CELL_THIRD_10;
                        case 4: return CardId.CELL_THIRD_11;
                        case 5: return CardId.CELL_THIRD_12;
                        case 6: return CardId.CELL_FOURTH_12;
                        case 7: return CardId.CELL_FOURTH_11;
                        case 8: return CardId.CELL_SECOND_3;
                        case 9: return CardId.CELL_FOURTH_3;
                    }
                    break;
                case 8:
                    switch (col) {
                        case 0: return CardId.CELL_THIRD_12;
                        case 1: return CardId.CELL_FIRST_6;
                        case 2: return CardId.CELL_FIRST_5;
                        case 3: return CardId.CELL_FIRST_4;
                        case 4: return CardId.CELL_FIRST_3;
                        case 5: return CardId.CELL_FIRST_2;
                        case 6: return CardId.CELL_FIRST_1;
                        case 7: return CardId.CELL_SECOND_1;
                        case 8: return CardId.CELL_SECOND_2;
                        case 9: return CardId.CELL_FOURTH_4;
                    }
                    break;
                case 9:
                    switch (col) {
                        case 1: return CardId.CELL_FOURTH_12;
                        case 2: return CardId.CELL_FOURTH_11;
                        case 3: return CardId.CELL_FOURTH_10;
                        case 4: return CardId.CELL_FOURTH_9;
                        case 5: return CardId.CELL_FOURTH_8;
                        case 6: return CardId.CELL_FOURTH_7;
                        case 7: return CardId.CELL_FOURTH_6;
                        case 8: return CardId.CELL_FOURTH_5;
                        case 0: return CardId.CELL_FREE;
                        case 9: return CardId.CELL_FREE;
                    }
                    // An off-board column in row 9, such as (9, 10), breaks here and reaches the
                    // final return.
                    break;
            }
        }
        // Coordinates outside 0..9 land here and yield the plain free cell, even when high is true
        // and even for none() (-1, -1). For the same input, cardAt returns the back card instead.
        return CardId.CELL_FREE;
    }
}
