/*
 * Per-line scores derived once in the constructor from the counters LineTracker.snapshot passes
 * in, split into offensive values for the team and defensive values against the opponent. A
 * finished line scores zero everywhere, and open and not-open lines fill separate fields.
 */
package unnamed;

public final class MoveStats {
    public final int maxTeamStreak;
    public final int maxOpponentStreak;
    public final int offenseAddOpen;
    public final int offenseAddBlocked;
    public final int offensePull;
    public final int defenseAddBlock;
    public final boolean closed;
    public final int defensePull;

    public MoveStats(int teamRevealed, int opponentRevealed, int teamCells, int opponentCells, int emptyCells, int teamOutOfReach, int opponentOutOfReach, boolean open, int maxTeamStreak, int maxOpponentStreak, boolean finished, int teamBonus, int opponentBonus) {
        // A finished tracker short-circuits before any count is read, so even the streaks report
        // 0.
        if (finished) {
            this.maxTeamStreak = 0;
            this.maxOpponentStreak = 0;
            this.offenseAddOpen = 0;
            this.offenseAddBlocked = 0;
            this.offensePull = 0;
            this.defenseAddBlock = 0;
            this.closed = false;
            this.defensePull = 0;
            return;
        }
        this.maxTeamStreak = maxTeamStreak;
        this.maxOpponentStreak = maxOpponentStreak;
        // Open and not-open lines fill different fields. Open lines set offenseAddOpen, offenseAddBlocked,
        // defenseAddBlock and closed. Other lines set only offensePull and defensePull.
        if (open) {
            // offenseAddOpen needs no opponent cells and offenseAddBlocked needs exactly one. Both are zero once
            // teamRevealed reaches 2.
            this.offenseAddOpen = (teamRevealed >= 2 || opponentCells != 0) ? 0 : teamCells + teamBonus;
            this.offenseAddBlocked = (teamRevealed >= 2 || opponentCells != 1) ? 0 : teamCells + teamBonus;
            // For example, opponentCells 3 plus emptyCells 2 reaches the threshold of 5.
            if (opponentRevealed < 2 && opponentCells + emptyCells >= 5) {
                this.defenseAddBlock = opponentCells + opponentBonus;
                // closed also needs no team cell counted out of reach; for example an opponent
                // streak of 4 with teamOutOfReach 1 leaves it false.
                this.closed = maxOpponentStreak == 4 && teamOutOfReach == 0;
                this.offensePull = 0;
                this.defensePull = 0;
                return;
            }
            this.offensePull = 0;
            this.defensePull = 0;
            this.defenseAddBlock = 0;
            this.closed = false;
            return;
        }
        this.offenseAddOpen = 0;
        this.offenseAddBlocked = 0;
        // offensePull is teamCells only with exactly one opponent cell and fewer than two team
        // revealed cells; for example teamCells 3, opponentCells 1, teamRevealed 1 gives 3.
        if (teamRevealed >= 2 || opponentCells != 1) {
            this.offensePull = 0;
        } else {
            this.offensePull = teamCells;
        }
        // defensePull counts opponent cells when the opponent has under two revealed cells and
        // either the team holds no cells there or the same streak-of-4 condition as closed holds.
        if (opponentRevealed < 2 && (teamCells == 0 || (maxOpponentStreak == 4 && teamOutOfReach == 0))) {
            this.defensePull = opponentCells;
        } else {
            this.defensePull = 0;
        }
        this.defenseAddBlock = 0;
        this.closed = false;
    }
}
