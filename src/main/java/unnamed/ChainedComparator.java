/*
 * Orders PlayCandidate objects by a list of PlayScoreType criteria, consulting each in array order
 * and letting the first non-zero result decide.
 */
package unnamed;

import java.util.Comparator;

final class ChainedComparator implements Comparator {
    final PlayScoreType[] comparators;

    ChainedComparator(PlayScoreType[] comparators) {
        this.comparators = comparators;
    }

    @Override
    public int compare(Object first, Object second) {
        return compareAll((PlayCandidate) first, (PlayCandidate) second);
    }

    public int compareAll(PlayCandidate first, PlayCandidate second) {
        // Ties fall through to the next criterion; an empty array or a tie on every criterion
        // returns 0.
        for (PlayScoreType comparingBy : this.comparators) {
            int compare = comparingBy.compare(first, second);
            if (compare != 0) {
                return compare;
            }
        }
        return 0;
    }
}
