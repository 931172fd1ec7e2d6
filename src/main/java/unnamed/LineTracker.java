package unnamed;

public class LineTracker {
    public boolean open;
    public boolean finished;
    public int leftHits;
    public int rightHits;
    public int leftRuns;
    public int rightRuns;
    public int closedRuns;
    public int leftBlocks;
    public int rightBlocks;
    public int maxRightRun;
    public int maxLeftRun;
    public int leftBonus;
    public int rightBonus;
    public int curLeft;
    public int curRight;
    public int nearLeft;
    public int nearRight;

    /**
     * An unowned cell starts the tracker open with one left run. An owned cell closes it, and it
     * also counts one right run when differsFrom(team) holds.
     */
    public LineTracker(CardState cardState, Team team) {
        this.open = true;
        this.finished = false;
        this.leftHits = 0;
        this.rightHits = 0;
        this.leftRuns = 0;
        this.rightRuns = 0;
        this.closedRuns = 0;
        this.leftBlocks = 0;
        this.rightBlocks = 0;
        this.maxRightRun = 0;
        this.maxLeftRun = 0;
        this.leftBonus = 0;
        this.rightBonus = 0;
        this.curLeft = 0;
        this.curRight = 0;
        this.nearLeft = 0;
        this.nearRight = 0;
        if (cardState.isOwned()) {
            this.open = false;
            if (cardState.differsFrom(team)) {
                this.rightRuns = 1;
                return;
            }
            return;
        }
        this.leftRuns = 1;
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
                this.leftBlocks++;
            }
            if (cardState.matchesOwner(opponent)) {
                this.rightBlocks++;
                return;
            }
            return;
        }
        // A cell can count as a hit for both teams, as a run for both, or for neither.
        if (cardState.isRevealedAs(team)) {
            this.leftHits++;
        }
        if (cardState.isRevealedAs(opponent)) {
            this.rightHits++;
        }
        // Runs stop growing once two revealed cells of that team have been seen. Note the
        // crossing: a team cell flushes curRight into maxLeftRun, and an opponent cell flushes
        // curLeft into maxRightRun.
        if (cardState.matchesOwner(team) && this.leftHits < 2) {
            this.leftRuns++;
            this.curLeft++;
            this.maxLeftRun = Math.max(this.curRight, this.maxLeftRun);
            this.curRight = 0;
        }
        if (cardState.matchesOwner(opponent) && this.rightHits < 2) {
            this.rightRuns++;
            this.curRight++;
            this.maxRightRun = Math.max(this.curLeft, this.maxRightRun);
            this.curLeft = 0;
        }
        // An unowned cell ends both current streaks and folds each into its maximum.
        if (!cardState.isOwned()) {
            this.closedRuns++;
            this.maxLeftRun = Math.max(this.curRight, this.maxLeftRun);
            this.curRight = 0;
            this.maxRightRun = Math.max(this.curLeft, this.maxRightRun);
            this.curLeft = 0;
        }
    }

    /**
     * Passes the counts in the exact order MoveStats expects; swapping two int arguments would
     * compile silently.
     */
    public final MoveStats snapshot() {
        return new MoveStats(this.leftHits, this.rightHits, this.leftRuns, this.rightRuns, this.closedRuns, this.leftBlocks, this.rightBlocks, this.open, this.maxRightRun, this.maxLeftRun, this.finished, this.leftBonus, this.rightBonus);
    }
}
