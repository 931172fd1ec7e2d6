package unnamed;

public class LineTracker {
    public boolean open;
    public boolean finished;
    public int teamRevealed;
    public int opponentRevealed;
    public int teamCells;
    public int opponentCells;
    public int emptyCells;
    public int teamOutOfReach;
    public int opponentOutOfReach;
    public int maxTeamStreak;
    public int maxOpponentStreak;
    public int teamBonus;
    public int opponentBonus;
    public int teamStreak;
    public int opponentStreak;
    public int nearLeft;
    public int nearRight;

    /**
     * An unowned cell starts the tracker open with one team cell. An owned cell closes it, and it
     * also counts one opponent cell when differsFrom(team) holds.
     */
    public LineTracker(CardState cardState, Team team) {
        this.open = true;
        this.finished = false;
        this.teamRevealed = 0;
        this.opponentRevealed = 0;
        this.teamCells = 0;
        this.opponentCells = 0;
        this.emptyCells = 0;
        this.teamOutOfReach = 0;
        this.opponentOutOfReach = 0;
        this.maxTeamStreak = 0;
        this.maxOpponentStreak = 0;
        this.teamBonus = 0;
        this.opponentBonus = 0;
        this.teamStreak = 0;
        this.opponentStreak = 0;
        this.nearLeft = 0;
        this.nearRight = 0;
        if (cardState.isOwned()) {
            this.open = false;
            if (cardState.differsFrom(team)) {
                this.opponentCells = 1;
                return;
            }
            return;
        }
        this.teamCells = 1;
    }

    /**
     * After this call, snapshot returns all-zero stats.
     */
    public final void finish() {
        this.finished = true;
    }

    /**
     * Called once per visited cell on either side of the candidate; leftSide picks which side's
     * visit counter rises.
     */
    public void track(CardState cardState, Team team, Team opponent, int row, int col, PlayCandidate candidate, boolean leftSide) {
        if (leftSide) {
            // The counter rises before the distance check, so the fifth and later cells on a side
            // fall into the block branch.
            this.nearLeft++;
        } else {
            this.nearRight++;
        }
        // cells too far from the candidate only count as blocks
        if (Math.abs(col - candidate.cell.col) > 4 || Math.abs(row - candidate.cell.row) > 4 || (this.nearLeft > 4 && leftSide) || (this.nearRight > 4 && !leftSide)) {
            if (cardState.matchesOwner(team)) {
                this.teamOutOfReach++;
            }
            if (cardState.matchesOwner(opponent)) {
                this.opponentOutOfReach++;
                return;
            }
            return;
        }
        // A cell can count as a hit for both teams, as a run for both, or for neither.
        if (cardState.isRevealedAs(team)) {
            this.teamRevealed++;
        }
        if (cardState.isRevealedAs(opponent)) {
            this.opponentRevealed++;
        }
        // Runs stop growing once two revealed cells of that team have been seen. A team cell ends
        // the opponent streak, folding it into maxOpponentStreak, and an opponent cell ends the
        // team streak, folding it into maxTeamStreak.
        if (cardState.matchesOwner(team) && this.teamRevealed < 2) {
            this.teamCells++;
            this.teamStreak++;
            this.maxOpponentStreak = Math.max(this.opponentStreak, this.maxOpponentStreak);
            this.opponentStreak = 0;
        }
        if (cardState.matchesOwner(opponent) && this.opponentRevealed < 2) {
            this.opponentCells++;
            this.opponentStreak++;
            this.maxTeamStreak = Math.max(this.teamStreak, this.maxTeamStreak);
            this.teamStreak = 0;
        }
        // An unowned cell ends both current streaks and folds each into its maximum.
        if (!cardState.isOwned()) {
            this.emptyCells++;
            this.maxOpponentStreak = Math.max(this.opponentStreak, this.maxOpponentStreak);
            this.opponentStreak = 0;
            this.maxTeamStreak = Math.max(this.teamStreak, this.maxTeamStreak);
            this.teamStreak = 0;
        }
    }

    /**
     * Passes the counts in the exact order MoveStats expects; swapping two int arguments would
     * compile silently.
     */
    public final MoveStats snapshot() {
        return new MoveStats(this.teamRevealed, this.opponentRevealed, this.teamCells, this.opponentCells, this.emptyCells, this.teamOutOfReach, this.opponentOutOfReach, this.open, this.maxTeamStreak, this.maxOpponentStreak, this.finished, this.teamBonus, this.opponentBonus);
    }
}
