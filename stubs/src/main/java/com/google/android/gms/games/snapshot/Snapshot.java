// Stand-in for Google Play Games services (com.google.android.gms.games.snapshot.Snapshot): an opened
// saved game of the in-memory stand-in kept by unnamed.Games, with a copy of its bytes.
package com.google.android.gms.games.snapshot;

import java.io.IOException;

public final class Snapshot {
    private final SnapshotMetadata metadata;
    private final Contents contents;

    public Snapshot(SnapshotMetadata metadata, byte[] bytes) {
        this.metadata = metadata;
        this.contents = new Contents(bytes);
    }

    public SnapshotMetadata getMetadata() {
        return metadata;
    }

    public Contents getSnapshotContents() {
        return contents;
    }

    /** The snapshot's contents (SnapshotContents). */
    public static final class Contents {
        private byte[] bytes;

        Contents(byte[] bytes) {
            this.bytes = bytes;
        }

        /** Writes the bytes (writeBytes). */
        public boolean writeBytes(byte[] content) {
            bytes = content.clone();
            // Always true here, while Play's writeBytes returns false when the write fails.
            return true;
        }

        /** Reads the bytes (readFully). */
        public byte[] readFully() throws IOException {
            return bytes.clone();
        }
    }
}
