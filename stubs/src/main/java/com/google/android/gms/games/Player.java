// Stand-in for Google Play Games services (com.google.android.gms.games.Player): a signed-in account
// of the in-memory stand-in kept by unnamed.Games. Only the members the app calls.
package com.google.android.gms.games;

public final class Player {
    private final String id;
    private final String name;

    public Player(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /** The player id. */
    public String getPlayerId() {
        return id;
    }

    /** The display name. */
    public String getDisplayName() {
        return name;
    }

    /** Whether the player has an icon; the stand-in has none. */
    public boolean hasIconImage() {
        // Always false, whereas Play Games services report whether the account really has an icon.
        return false;
    }

    /** The icon URL; the stand-in has none, so nothing is downloaded. */
    public String getIconImageUrl() {
        return null;
    }
}
