/*
 * A StoneRow with a settable index, from which a five-stone window around that index is cut and
 * turned into a FixedStoneRow.
 */
package unnamed;

public final class FlexStoneRow extends StoneRow {
    public FlexStoneRow(Position[] stones, Team owner, int round, int totalMoves) {
        super(stones, owner, round, totalMoves);
    }

    private FlexStoneRow(StoneRow stoneRow) {
        super(stoneRow.stones, stoneRow.owner, stoneRow.round, stoneRow.totalMoves);
        this.index = stoneRow.getIndex();
    }

    public static FlexStoneRow decodeFlex(byte[] bytes) {
        return new FlexStoneRow(StoneRow.decode(bytes));
    }

    // the five stones centred on the current index
    public final Position[] centeredStones() {
        Position[] window = new Position[5];
        int slot = 0;
        // Copies stones index-2 to index+2, so index needs 2 ≤ index ≤ length-3; index 4 on nine
        // stones yields stones 2 to 6.
        for (int i = this.index - 2; i < this.index + 3; i++) {
            window[slot] = this.stones[i];
            slot++;
        }
        return window;
    }

    /**
     * No range check here; centeredStones and getPosition depend on a valid index.
     */
    public final void setIndex(int index) {
        this.index = index;
    }

    public final FixedStoneRow toFixedRow() {
        // The new row's index starts at 2, the centre of the five-stone window.
        return new FixedStoneRow(this.centeredStones(), this.owner, this.round, this.totalMoves);
    }

    public final Position[] getStones() {
        return this.stones;
    }
}
