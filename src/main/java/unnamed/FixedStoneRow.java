/*
 * A StoneRow variant that is built directly or decoded from bytes, keeping the stored index, and
 * encodes through StoneRow's shared byte layout.
 */
package unnamed;

public final class FixedStoneRow extends StoneRow {
    public FixedStoneRow(Position[] stones, Team owner, int round, int totalMoves) {
        super(stones, owner, round, totalMoves);
    }

    private FixedStoneRow(StoneRow stoneRow) {
        super(stoneRow.stones, stoneRow.owner, stoneRow.round, stoneRow.totalMoves);
        this.index = stoneRow.getIndex();
    }

    public static FixedStoneRow decodeFixed(byte[] bytes) {
        return new FixedStoneRow(StoneRow.decode(bytes));
    }

    public static byte[] encodeFixed(FixedStoneRow fixedStoneRow) {
        return StoneRow.encode(fixedStoneRow);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality needs the very same stones array instance and the same owner; separate arrays
        // with equal positions don't match, and round and totalMoves are ignored.
        return obj instanceof FixedStoneRow && this.stones == ((FixedStoneRow) obj).stones && this.owner == ((FixedStoneRow) obj).owner;
    }
}
