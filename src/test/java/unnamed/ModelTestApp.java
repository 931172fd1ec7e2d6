package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as the host does, so GameStateManager is attached and the local player signed in. */
final class ModelTestApp {
    static Activity start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.miravan.bandit");
        Activity a = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        for (int i = 0; i < 100 && GameStateManager.getInstance().getMatchHolder().getInfo() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return a;
    }

    /** Seats in table order, as SnapshotSaveManager.startGameWith makes them before shuffling. */
    static Seat[] seats(Difficulty... d) {
        SeatPosition[] at = SeatPosition.values();
        Seat[] seats = new Seat[d.length];
        for (int i = 0; i < d.length; i++) {
            seats[i] = new Seat(d[i], i % 2 == 0 ? Team.ONE : Team.TWO, at[i]);
        }
        return seats;
    }

    /** The current seat plays the given card on the cell, as PlayManager does after a click. */
    static void play(Card card, Position cell) {
        GameStateManager game = GameStateManager.getInstance();
        Seat seat = game.getCurrentPlayer();
        seat.hand[seat.index] = card;
        seat.tally = cell;
        game.playCard();
    }
}
