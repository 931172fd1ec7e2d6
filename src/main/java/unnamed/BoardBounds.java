/*
 * Computes, for one cell of a 10x10 board (indices 0 to 9) and a direction, an inclusive row and
 * column window that reaches up to five cells back from the cell and then up to five cells
 * forward. It then hands that window and the cell to a SpanBounds walker. dx steps columns and dy
 * steps rows, and only their signs matter; a zero component keeps that axis at the cell's own row
 * or column.
 */
package unnamed;

public final class BoardBounds {
    public final int dx;
    public final int dy;

    /**
     * Inclusive limits, always clamped into 0..9.
     */
    public final int minCol;
    public final int maxCol;
    public final int minRow;
    public final int maxRow;

    public final SpanBounds walker;

    /**
     * Each pass stops after five steps or as soon as any edge has left 0..9, so an edge can end
     * one past the board, which the clamps undo. Example: row 2, col 3, dx 1, dy 0: the back pass
     * takes startCol down to -1, which is clamped to 0, and the forward pass then moves endCol
     * from 3 to 8, giving columns 0..8 on row 2.
     */
    public BoardBounds(final int row, final int col, int dx, int dy) {
        this.dx = dx;
        this.dy = dy;
        int startRow = row;
        int startCol = col;
        int endRow = row;
        int endCol = col;

        // step up to five cells backwards along the direction while on the board
        int inBoardIterations = 0;
        while (inBoardIterations < 5) {
            if ((startCol < 0) || (endCol < 0) || (startRow < 0) || (endRow < 0)
                    || (startCol > 9) || (endCol > 9)
                    || (startRow > 9) || (endRow > 9))
                break;
            if (dx > 0) {
                startCol--;
            } else if (dx < 0) {
                endCol++;
            }
            if (dy > 0) {
                startRow--;
            } else if (dy < 0) {
                endRow++;
            }
            inBoardIterations++;
        }

        startCol = clamp(startCol);
        endCol = clamp(endCol);
        startRow = clamp(startRow);
        endRow = clamp(endRow);

        // then up to five cells forwards from there
        inBoardIterations = 0;
        while (inBoardIterations < 5) {
            if ((startCol < 0) || (endCol < 0) || (startRow < 0) || (endRow < 0)
                    || (startCol > 9) || (endCol > 9)
                    || (startRow > 9) || (endRow > 9))
                break;
            if (dx > 0) {
                endCol++;
            } else if (dx < 0) {
                startCol--;
            }
            if (dy > 0) {
                endRow++;
            } else if (dy < 0) {
                startRow--;
            }
            inBoardIterations++;
        }
        this.minCol = clamp(startCol);
        this.maxCol = clamp(endCol);
        this.minRow = clamp(startRow);
        this.maxRow = clamp(endRow);

        walker = new SpanBounds(this,row,col);
    }

    private int clamp(final int n) {
        return Math.max(Math.min(n, 9), 0);
    }
}
