// Stand-in for Google Play Games services (Snapshots.OpenSnapshotResult): an opened saved game of the
// in-memory stand-in (unnamed.Games). One process never makes conflicts, so getConflictId() and getConflictingSnapshot() are null.
package unnamed;

import com.google.android.gms.games.snapshot.Snapshot;

public final class OpenSnapshotResult {
    private final Games.Status status;
    private final Snapshot snapshot;

    OpenSnapshotResult(Games.Status status, Snapshot snapshot) {
        this.status = status;
        this.snapshot = snapshot;
    }

    public Games.Status getStatus() {
        return status;
    }

    public Snapshot getSnapshot() {
        return snapshot;
    }

    /** The conflict id. */
    public String getConflictId() {
        // Always null, unlike Play Games, which gives an id when opening reports a conflict.
        return null;
    }

    /** The conflicting snapshot. */
    public Snapshot getConflictingSnapshot() {
        return null;
    }
}
