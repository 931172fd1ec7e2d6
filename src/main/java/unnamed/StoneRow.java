/*
 * An ordered line of board positions with an owner, round, totalMoves and a movable index that
 * defaults to 2; the constructor classifies its direction from the first two stones. encode and
 * decode convert a row to and from a byte array, and decode restores the index after construction.
 * isFree reports whether either end stone is a corner.
 */
package unnamed;

public class StoneRow {
    protected int index = 2;
    public final int round;
    public final int totalMoves;
    public final Team owner;
    public final Position[] stones;
    public final Direction direction;

    /**
     * Needs at least two stones, since stones[1] is read; direction comes only from that first
     * pair, and later stones are not checked.
     */
    public StoneRow(Position[] stones, Team owner, int round, int totalMoves) {
        Direction direction = Direction.NONE;
        this.round = round;
        this.totalMoves = totalMoves;
        this.owner = owner;
        this.stones = stones;
        if (stones[0].row == stones[1].row) {
            direction = Direction.HORIZONTAL;
        } else if (stones[0].col == stones[1].col) {
            direction = Direction.VERTICAL;
        } else if ((stones[0].row == stones[1].row - 1 && stones[0].col == stones[1].col + 1) || (stones[0].row == stones[1].row + 1 && stones[0].col == stones[1].col - 1)) {
            direction = Direction.UP_DIAGONAL;
        } else if ((stones[0].row == stones[1].row + 1 && stones[0].col == stones[1].col + 1) || (stones[0].row == stones[1].row - 1 && stones[0].col == stones[1].col - 1)) {
            direction = Direction.DOWN_DIAGONAL;
        }
        this.direction = direction;
    }

    public static StoneRow decode(byte[] bytes) {
        // Reads each field at the offset encode writes it; the owner byte is an ordinal into
        // Team.values().
        Team team = Team.values()[ByteUtils.getByte(0, bytes)];
        int index = ByteUtils.getByte(1, bytes);
        int round = ByteUtils.bytesToInt(ByteUtils.copyRange(2, 4, bytes));
        int totalMoves = ByteUtils.bytesToInt(ByteUtils.copyRange(6, 4, bytes));
        int count = ByteUtils.getByte(10, bytes);
        Position[] stones = new Position[count];
        int offset = 11;
        for (int i = 0; i < count; i++) {
            stones[i] = Position.fromBytes(ByteUtils.copyRange(offset, 2, bytes));
            offset += 2;
        }
        StoneRow stoneRow = new StoneRow(stones, team, round, totalMoves);
        // The constructor leaves index at 2, so the stored value is set afterwards.
        stoneRow.index = index;
        return stoneRow;
    }

    // layout: owner, index, round (4 bytes), totalMoves (4 bytes), stone count, then 2 bytes per stone
    public static byte[] encode(StoneRow stoneRow) {
        // Eleven header bytes plus two per stone; five stones give 21 bytes.
        byte[] bytes = new byte[(stoneRow.stones.length * 2) + 11];
        ByteUtils.setByte(0, (byte) stoneRow.owner.ordinal(), bytes);
        ByteUtils.setByte(1, (byte) stoneRow.index, bytes);
        ByteUtils.copyInto(2, ByteUtils.intToBytes(stoneRow.round), bytes);
        ByteUtils.copyInto(6, ByteUtils.intToBytes(stoneRow.totalMoves), bytes);
        ByteUtils.setByte(10, (byte) stoneRow.stones.length, bytes);
        int offset = 11;
        for (int i = 0; i < stoneRow.stones.length; i++) {
            ByteUtils.copyInto(offset, Position.toBytes(stoneRow.stones[i]), bytes);
            offset += 2;
        }
        return bytes;
    }

    public final Position getPosition() {
        // Throws ArrayIndexOutOfBoundsException when index lies outside the stones array.
        return this.stones[this.index];
    }

    public final int getIndex() {
        return this.index;
    }

    public final boolean isFree() {
        return firstStone().isCorner() || lastStone().isCorner();
    }

    private Position firstStone() {
        return this.stones[0];
    }

    private Position lastStone() {
        return this.stones[this.stones.length - 1];
    }
}
