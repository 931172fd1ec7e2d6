/*
 * Helpers for model-level tests: they start the app for its side effects, build seat arrays, and
 * play a card for the current seat directly through GameStateManager.
 */
package unnamed;

import android.app.Activity;

/** Starts the app as the host does, so GameStateManager is attached and the local player signed in. */
final class ModelTestApp {
    static Activity start() throws Exception {
        return PlayTestApp.start().get();
    }

    /** Seats in table order, as SnapshotSaveManager.startGameWith makes them before shuffling. */
    static Seat[] seats(Difficulty... d) {
        // Seat i takes the i-th SeatPosition; more seats than positions throws
        // ArrayIndexOutOfBoundsException.
        SeatPosition[] at = SeatPosition.values();
        Seat[] seats = new Seat[d.length];
        for (int i = 0; i < d.length; i++) {
            // Even indices join team ONE and odd ones team TWO, so (HUMAN, EASY) puts the human on
            // team ONE.
            seats[i] = new Seat(d[i], i % 2 == 0 ? Team.ONE : Team.TWO, at[i]);
        }
        return seats;
    }

    /** The current seat plays the given card on the cell, as PlayManager does after a click. */
    static void play(Card card, Position cell) {
        GameStateManager game = GameStateManager.getInstance();
        Seat seat = game.getCurrentPlayer();
        // The card replaces whatever the seat held in its current slot.
        seat.hand[seat.handIndex] = card;
        seat.selectedCell = cell;
        // The turn does not pass, so repeated calls all play for the same seat.
        game.playCard();
    }
}
