package unnamed;

public final class MoveStats {
    public final int sideA;
    public final int sideB;
    public final int liveLeft;
    public final int liveRight;
    public final int deadLeft;
    public final int deadRight;
    public final boolean closed;
    public final int gapCount;

    /**
     * Turns tracker counts into scores. A finished line yields all zeros and false, whatever the
     * counts.
     */
    public MoveStats(int leftHits, int rightHits, int leftRuns, int rightRuns, int closedRuns, int leftBlocks, int rightBlocks, boolean open, int maxRightRun, int maxLeftRun, boolean finished, int leftBonus, int rightBonus) {
        if (finished) {
            this.sideA = 0;
            this.sideB = 0;
            this.liveLeft = 0;
            this.liveRight = 0;
            this.deadLeft = 0;
            this.deadRight = 0;
            this.closed = false;
            this.gapCount = 0;
            return;
        }
        this.sideA = maxRightRun;
        this.sideB = maxLeftRun;
        // Open and not-open lines fill different fields. Open lines set liveLeft, liveRight,
        // deadRight and closed. Other lines set only deadLeft and gapCount.
        if (open) {
            // liveLeft needs no right runs and liveRight needs exactly one. Both are zero once
            // leftHits reaches 2.
            this.liveLeft = (leftHits >= 2 || rightRuns != 0) ? 0 : leftRuns + leftBonus;
            this.liveRight = (leftHits >= 2 || rightRuns != 1) ? 0 : leftRuns + leftBonus;
            // For example, rightRuns 3 plus closedRuns 2 reaches the threshold of 5.
            if (rightHits < 2 && rightRuns + closedRuns >= 5) {
                this.deadRight = rightRuns + rightBonus;
                this.closed = maxLeftRun == 4 && leftBlocks == 0;
                this.deadLeft = 0;
                this.gapCount = 0;
                return;
            }
            this.deadLeft = 0;
            this.gapCount = 0;
            this.deadRight = 0;
            this.closed = false;
            return;
        }
        this.liveLeft = 0;
        this.liveRight = 0;
        if (leftHits >= 2 || rightRuns != 1) {
            this.deadLeft = 0;
        } else {
            this.deadLeft = leftRuns;
        }
        if (rightHits < 2 && (leftRuns == 0 || (maxLeftRun == 4 && leftBlocks == 0))) {
            this.gapCount = rightRuns;
        } else {
            this.gapCount = 0;
        }
        this.deadRight = 0;
        this.closed = false;
    }
}
