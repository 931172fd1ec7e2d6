/*
 * Reverses a delegate comparator's order by negating its result; both arguments are cast to
 * PlayCandidate, so other types fail with ClassCastException.
 */
package unnamed;

import java.util.Comparator;

final class InvertedComparator implements Comparator {
    final Comparator delegate;

    InvertedComparator(Comparator comparator) {
        this.delegate = comparator;
    }

    @Override
    public int compare(Object first, Object second) {
        return compareInverted((PlayCandidate) first, (PlayCandidate) second);
    }

    public int compareInverted(PlayCandidate first, PlayCandidate second) {
        return this.delegate.compare(first, second) * -1;
    }
}
