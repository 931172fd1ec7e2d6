/*
 * Five scoring strategies, each a Comparator over PlayCandidate that reads one int score field and
 * sorts it ascending. Static helpers wrap an array of strategies in a ChainedComparator and
 * reverse any comparator with an InvertedComparator.
 */
package unnamed;

import java.util.Comparator;

/**
 * The computer player's strategies. Each orders candidates by its own score, lowest first.
 */
enum PlayScoreType implements Comparator<PlayCandidate> {
    OFFENSE_ADD_OPEN,
    OFFENSE_ADD_BLOCKED,
    OFFENSE_PULL,
    DEFENSE_ADD_BLOCK,
    DEFENSE_PULL;

    @Override
    public int compare(PlayCandidate first, PlayCandidate second) {
        // Integer.compare avoids the overflow that subtracting scores could cause. Equal scores
        // give 0, which leaves the tie to any comparator chained after this one.
        return Integer.compare(scoreOf(first), scoreOf(second));
    }

    private int scoreOf(PlayCandidate play) {
        switch (this) {
            case OFFENSE_ADD_OPEN:
                return play.offenseAddScore;
            case OFFENSE_ADD_BLOCKED:
                return play.offenseAddBlockedScore;
            case OFFENSE_PULL:
                return play.offensePullScore;
            case DEFENSE_ADD_BLOCK:
                return play.defenseAddScore;
            // DEFENSE_PULL is reached through default, so a constant added without its own case
            // would also read defensePullScore.
            default:
                return play.defensePullScore;
        }
    }

    static Comparator getComparator(PlayScoreType[] types) {
        return new ChainedComparator(types);
    }

    static Comparator descending(Comparator comparator) {
        return new InvertedComparator(comparator);
    }
}
