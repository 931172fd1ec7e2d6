// Stand-in for Google Play Games services (com.google.android.gms.games.snapshot.SnapshotMetadata):
// the description, cover and time of a saved game of the in-memory stand-in kept by unnamed.Games.
package com.google.android.gms.games.snapshot;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public final class SnapshotMetadata implements Parcelable {
    public final String ownerId;
    private final String name;
    public final String description;
    public final Bitmap cover;
    private final long lastModified;

    public SnapshotMetadata(String ownerId, String name, String description, Bitmap cover, long lastModified) {
        this.ownerId = ownerId;
        this.name = name;
        this.description = description;
        this.cover = cover;
        this.lastModified = lastModified;
    }

    /** Last modified time, ms. */
    public long getLastModifiedTimestamp() {
        return lastModified;
    }

    /** The unique name. */
    public String getUniqueName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Only the owner and the name travel; the rest is read again from the stand-in's store. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(ownerId);
        out.writeString(name);
    }

    public static final Creator<SnapshotMetadata> CREATOR = new Creator<SnapshotMetadata>() {
        @Override
        public SnapshotMetadata createFromParcel(Parcel in) {
            // Gives null when the store holds no such saved game, whereas Play's SnapshotMetadata
            // restores every field from the parcel itself.
            return unnamed.Games.viewSnapshot(in.readString(), in.readString());
        }

        @Override
        public SnapshotMetadata[] newArray(int size) {
            return new SnapshotMetadata[size];
        }
    };
}
