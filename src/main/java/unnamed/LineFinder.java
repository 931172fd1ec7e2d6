/*
 * Searches the board for a run of at least five cells the given team can claim, trying vertical,
 * horizontal, rising-diagonal and falling-diagonal passes in that order and returning the first
 * run found. Each pass starts only from cells the team owns or unowned corners, and collectRun
 * walks from there with a fixed row and column step. A run holds at most one revealed cell.
 * orientLine then copies the run into an array ordered by ascending column, or by ascending row
 * for vertical runs; null means no pass found a run.
 */
package unnamed;

import java.util.ArrayList;

public final class LineFinder {
    public final Position[] findLine(CardState[][] board, Team team) {
        ArrayList run = null;
        // Pass one walks toward increasing rows; starting rows stop at 5 so five cells fit before
        // row 9.
        for (int row = 0; row < board.length; row++) {
            for (int col = 0; col < board[row].length; col++) {
                CardState cardState = board[row][col];
                if (cardState.getOwner() == team || (cardState.getOwner() == Team.NONE && cardState.isCorner())) {
                    if (row <= 5) {
                        run = collectRun(board, team, cardState, row, col, 1, 0);
                    }
                    // A start outside the allowed range leaves run null, since any earlier
                    // non-null run has already returned.
                    if (run != null) {
                        return orientLine(run);
                    }
                }
            }
        }
        // Pass two walks toward increasing columns from columns 0 to 5.
        for (int row = 0; row < board.length; row++) {
            for (int col = 0; col < board[row].length; col++) {
                CardState cardState = board[row][col];
                if (cardState.getOwner() == team || (cardState.getOwner() == Team.NONE && cardState.isCorner())) {
                    if (col <= 5) {
                        run = collectRun(board, team, cardState, row, col, 0, 1);
                    }
                    if (run != null) {
                        return orientLine(run);
                    }
                }
            }
        }
        // Pass three scans rows from the last one back and walks to decreasing rows and increasing
        // columns, so starts need a row of at least 4 and a column of at most 5.
        for (int row = board.length - 1; row >= 0; row--) {
            for (int col = 0; col < board[row].length; col++) {
                CardState cardState = board[row][col];
                if (cardState.getOwner() == team || (cardState.getOwner() == Team.NONE && cardState.isCorner())) {
                    if (row >= 4 && col <= 5) {
                        run = collectRun(board, team, cardState, row, col, -1, 1);
                    }
                    if (run != null) {
                        return orientLine(run);
                    }
                }
            }
        }
        for (int row = 0; row < board.length; row++) {
            for (int col = board[row].length - 1; col >= 0; col--) {
                CardState cardState = board[row][col];
                if (cardState.getOwner() == team || (cardState.getOwner() == Team.NONE && cardState.isCorner())) {
                    if (row <= 5 && col <= 5) {
                        run = collectRun(board, team, cardState, row, col, 1, 1);
                    }
                    if (run != null) {
                        return orientLine(run);
                    }
                }
            }
        }
        // Reached only when every pass failed, so run is null and so is the result.
        return orientLine(run);
    }

    private Position[] orientLine(ArrayList list) {
        if (list == null) {
            return null;
        }
        // Runs from collectRun have at least five entries, so the first two positions exist to fix
        // the orientation.
        if (((Position) list.get(0)).row == ((Position) list.get(1)).row) {
            return ((Position) list.get(0)).col < ((Position) list.get(1)).col ? copyForward(list) : copyReversed(list);
        } else if (((Position) list.get(0)).col == ((Position) list.get(1)).col) {
            return ((Position) list.get(0)).row < ((Position) list.get(1)).row ? copyForward(list) : copyReversed(list);
        } else if ((((Position) list.get(0)).row == ((Position) list.get(1)).row - 1 && ((Position) list.get(0)).col == ((Position) list.get(1)).col + 1) || (((Position) list.get(0)).row == ((Position) list.get(1)).row + 1 && ((Position) list.get(0)).col == ((Position) list.get(1)).col - 1)) {
            return ((Position) list.get(0)).col < ((Position) list.get(1)).col ? copyForward(list) : copyReversed(list);
        } else if ((((Position) list.get(0)).row != ((Position) list.get(1)).row + 1 || ((Position) list.get(0)).col != ((Position) list.get(1)).col + 1) && (((Position) list.get(0)).row != ((Position) list.get(1)).row - 1 || ((Position) list.get(0)).col != ((Position) list.get(1)).col - 1)) {
            return null;
        } else {
            return ((Position) list.get(0)).col < ((Position) list.get(1)).col ? copyForward(list) : copyReversed(list);
        }
    }

    private Position[] copyForward(ArrayList list) {
        Position[] positions = new Position[list.size()];
        for (int i = 0; i < list.size(); i++) {
            positions[i] = (Position) list.get(i);
        }
        return positions;
    }

    private Position[] copyReversed(ArrayList list) {
        Position[] positions = new Position[list.size()];
        int target = positions.length - 1;
        for (int i = 0; i < list.size(); i++) {
            positions[target] = (Position) list.get(i);
            target--;
        }
        return positions;
    }

    // walks from the start cell in the given step; returns the run if it holds at least five cells
    private ArrayList collectRun(CardState[][] board, Team team, CardState start, int row, int col, int rowStep, int colStep) {
        ArrayList run = new ArrayList();
        int count = 1;
        int revealed = 0;
        int rowOffset = 0;
        int colOffset = 0;
        if (start.isRevealed()) {
            revealed = 1;
        }
        run.add(new Position(row, col));
        while (true) {
            rowOffset += rowStep;
            colOffset += colStep;
            // The walk stops at coordinates outside 0 to 9.
            if (rowOffset + row > 9 || colOffset + col > 9 || rowOffset + row < 0 || colOffset + col < 0) {
                break;
            }
            CardState cardState = board[row + rowOffset][col + colOffset];
            // Besides team cells, a run extends over corners that are unowned or the team's.
            if (cardState.getOwner() == team || canExtend(team, cardState.getOwner(), cardState.isCorner())) {
                if (cardState.isRevealed()) {
                    revealed++;
                    // A second revealed cell is never added: with five cells collected it ends the
                    // run, otherwise the run is rejected; a revealed start plus four plain cells
                    // then a revealed one keeps those five.
                    if (revealed >= 2 && count >= 5) {
                        break;
                    } else if (revealed >= 2) {
                        return null;
                    }
                }
                run.add(new Position(row + rowOffset, col + colOffset));
                count++;
            } else {
                break;
            }
        }
        // Runs longer than five come back whole; shorter ones give null.
        if (count < 5) {
            return null;
        }
        return run;
    }

    private boolean canExtend(Team team, Team owner, boolean usable) {
        return usable && (owner == Team.NONE || owner == team);
    }
}
