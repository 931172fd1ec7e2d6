package unnamed;

public final class SpanBounds {
    private final BoardBounds source;
    public int startX;
    public int endX;
    public int startY;
    public int endY;

    public SpanBounds(BoardBounds boardBounds, int y, int x) {
        this.source = boardBounds;
        this.startX = x;
        this.endX = x;
        this.startY = y;
        this.endY = y;
        // A positive step anchors the span at the low bound and a negative step at the high bound.
        // For example, minCol 2 gives startX 2 and endX 7 when maxCol allows. A zero step keeps
        // the given coordinate.
        if (boardBounds.dx > 0) {
            this.startX = boardBounds.minCol;
            this.endX = Math.min(boardBounds.maxCol, this.startX + 5);
        } else if (boardBounds.dx < 0) {
            this.endX = boardBounds.maxCol;
            this.startX = Math.max(boardBounds.minCol, this.endX - 5);
        }
        if (boardBounds.dy > 0) {
            this.startY = boardBounds.minRow;
            this.endY = Math.min(boardBounds.maxRow, this.startY + 5);
        } else if (boardBounds.dy < 0) {
            this.endY = boardBounds.maxRow;
            this.startY = Math.max(boardBounds.minRow, this.endY - 5);
        }
    }

    /**
     * All four bounds move by one step of the source, so the span's width never changes.
     */
    public final void shift() {
        this.startX += this.source.dx;
        this.endX += this.source.dx;
        this.startY += this.source.dy;
        this.endY += this.source.dy;
    }
}
