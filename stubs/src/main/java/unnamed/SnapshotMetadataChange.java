// Stand-in for Google Play Games services (SnapshotMetadataChange): the description and cover a commit
// to the in-memory stand-in (unnamed.Games) sets on a saved game.
package unnamed;

import android.graphics.Bitmap;

public final class SnapshotMetadataChange {
    final String description;
    final Bitmap cover;

    private SnapshotMetadataChange(Builder b) {
        this.description = b.description;
        this.cover = b.cover;
    }

    public static final class Builder {
        private String description;
        private Bitmap cover;
        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }
        public Builder setCoverImage(Bitmap cover) {
            this.cover = cover;
            return this;
        }
        /**
         * Keeps only description and cover; the Play Games builder also sets played time and
         * progress.
         */
        public SnapshotMetadataChange build() {
            return new SnapshotMetadataChange(this);
        }
    }
}
