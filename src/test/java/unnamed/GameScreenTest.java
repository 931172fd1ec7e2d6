/*
 * Drives a local game on the real game screen. The app is launched from its launch intent, then
 * the main menu, local page and Play button are clicked. The tests then play cards, cancel a play,
 * wait for the computer seat, slide the long-line selector and reach the end screen. Singletons
 * are reset before each test and frame callbacks are paused, so animations advance only when the
 * test idles the main looper in 16 ms steps. Screen state is read by reflection as
 * "baseState/transitionState", game state through GameStateManager, and views from the
 * GameFragment's boardView.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.miravan.bandit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * A local game on the game screen, started from BaseActivity as the host launches it, through the
 * local page and Play, with the main looper run as the animations need.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    /**
     * Null until startLocalGame runs; stop checks it so a test that failed earlier still tears
     * down.
     */
    private ActivityController<? extends Activity> controller;
    private Activity activity;
    private GameFragment game;

    /** Singletons kept from an earlier test would hold its context and its bitmaps. */
    @Before
    public void freshSingletons() throws Exception {
        // Every media file reports a long duration and prepares with no delay, and music is turned
        // off.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        StatsSettings.setMusicEnabled(false);
        // With the choreographer paused, frame callbacks wait on the main looper and run once per
        // 16 ms of looper time, which frames relies on.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Field helper = ResourceHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
        // IconCache gets a new instance from its private constructor, so the icon wait in
        // startLocalGame watches this test's generation.
        Constructor<IconCache> cache = IconCache.class.getDeclaredConstructor();
        cache.setAccessible(true);
        Field icons = IconCache.class.getDeclaredField("instance");
        icons.setAccessible(true);
        icons.set(null, cache.newInstance());
    }

    @After
    public void stop() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static void idle(long ms) {
        // Unlike ShellTestApp.idle, this runs the whole span in a single idleFor call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the animation frames of the given time: one idle runs one frame. */
    private static void frames(long ms) {
        // Rounds up to whole frames: frames(200) runs 13 idles for 208 ms, and frames(3000) runs
        // 188.
        for (long t = 0; t < ms; t += 16) {
            idle(16);
        }
    }

    private void waitFor(String what, BooleanSupplier done) {
        // Up to 150 idles of 100 ms, which is 15 s of looper time. The check runs before each idle
        // and once more in the assert, so a supplier with side effects runs several times.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            idle(100);
        }
        assertTrue("never reached: " + what + " at " + screen(), done.getAsBoolean());
    }

    private String screen() {
        // The value is a string such as "MAIN/NONE", which the waits compare against.
        return field("baseState") + "/" + field("transitionState");
    }

    private Object field(String name) {
        try {
            // Only fields declared on the activity's runtime class are found, not inherited ones.
            Field f = activity.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static GameStateManager state() {
        return GameStateManager.getInstance();
    }

    /** Launch, local page, quick or normal, Play; then on to the human's card selection. */
    private void startLocalGame(boolean quick) throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.miravan.bandit");
        controller = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        activity = controller.get();
        // The icons are drawn on a background thread: give it real time.
        for (int i = 0; i < 1200 && !IconCache.getInstance().isIconsGenerated(); i++) {
            Thread.sleep(100);
            idle(10);
        }
        waitFor("main menu", () -> "MAIN/NONE".equals(screen()));
        activity.findViewById(R.id.mainMenuNewGame).performClick();
        waitFor("local page", () -> "LOCAL_NEW/NONE".equals(screen()));
        // The quick flag picks the game option before Play is pressed.
        activity.findViewById(quick ? R.id.quickGameOption : R.id.normalGameOption).performClick();
        activity.findViewById(R.id.playButton).performClick();
        waitFor("game screen", () -> "GAME/NONE".equals(screen()));
        // The fragment is found by its tag, and every test takes its board views from it.
        game = (GameFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("GameFragment");
        toHumanTurn();
    }

    /** Dismisses the touch-to-continue summaries until the human seat selects a card. */
    private void toHumanTurn() {
        waitFor("human card selection", () -> {
            // A summary overlay is tapped only once its divider is visible and above 0.8 alpha,
            // that is, mostly faded in.
            if (game.boardView.divider.getVisibility() == View.VISIBLE && game.boardView.divider.getAlpha() > 0.8f) {
                game.boardView.divider.performClick();
            }
            // Done when the human's card selection is active, the sixth card button shows, and no
            // summary overlay is left.
            return state().getPhase() == GameStep.CARD_SELECT && state().getCurrentPlayer().isHuman()
                    && game.boardView.cardButtons[5].getVisibility() == View.VISIBLE
                    && game.boardView.divider.getVisibility() != View.VISIBLE;
        });
        // the last cards finish sliding in
        idle(600);
    }

    /** Team ONE owns the given cells of a row; the human then holds a wild card in slot 0. */
    private void ownRowCells(int row, int... cols) {
        // Each play is made by the current seat, which here is the human on team ONE, and playCard
        // does not pass the turn, so every cell goes to that seat.
        for (int c : cols) {
            ModelTestApp.play(new Card(14, SlotKind.FIRST), new Position(row, c));
        }
        // Slot 0 is set last because each play wrote into the seat's current slot, which may be
        // slot 0.
        state().getCurrentPlayer().hand[0] = new Card(14, SlotKind.FIRST);
    }

    private void playCard(int slot, Position cell) {
        // Choosing the card must highlight the target cell within 200 ms; the assert fails early
        // rather than clicking a cell that allows no play.
        game.boardView.cardButtons[slot].performClick();
        idle(200);
        assertTrue("the cell is highlighted", state().getCell(cell).selected);
        game.boardView.gridCells[cell.row][cell.col].performClick();
    }

    private static Position firstHighlighted() {
        // Scans the 10 by 10 board row by row and returns the first selected cell, or null when
        // the chosen card highlights none.
        for (int r = 0; r < 10; r++) {
            for (int c = 0; c < 10; c++) {
                if (state().getCellAt(r, c).selected) {
                    return new Position(r, c);
                }
            }
        }
        return null;
    }

    @Test
    public void cardsDealtThenPlayedOnAHighlightedCell() throws Exception {
        startLocalGame(false);
        for (int i = 0; i < 6; i++) {
            assertEquals(View.VISIBLE, game.boardView.cardButtons[i].getVisibility());
            assertNotNull("card " + i + " shows its icon", game.boardView.cardButtons[i].getDrawable());
        }
        // A press that the system cancels takes the preview down, as a release does.
        touch(game.boardView.gridCells[0][1], MotionEvent.ACTION_DOWN, 5, 5);
        // Holding the press for 200 ms of frames shows the pile preview frame.
        frames(200);
        assertEquals(View.VISIBLE, game.boardView.pileFrame.getVisibility());
        touch(game.boardView.gridCells[0][1], MotionEvent.ACTION_CANCEL, 5, 5);
        frames(200);
        assertEquals(View.INVISIBLE, game.boardView.pileFrame.getVisibility());
        // Slot 2 is chosen, and handIndex must follow it.
        game.boardView.cardButtons[2].performClick();
        idle(200);
        assertEquals(2, state().getCurrentPlayer().handIndex);
        Position cell = firstHighlighted();
        assertNotNull("the chosen card highlights cells", cell);

        game.boardView.gridCells[cell.row][cell.col].performClick();
        idle(300);
        // The action button shows as a cancel while the played card animates.
        assertEquals("cancel button during the play", View.VISIBLE, game.boardView.actionButton.getVisibility());
        waitFor("the stone on the cell", () -> state().getCell(cell).owner == Team.ONE);
        // Done once the cancel button is gone and the commit animation phase has ended.
        waitFor("the play finished", () -> game.boardView.actionButton.getVisibility() != View.VISIBLE
                && state().getPhase() != GameStep.ANIMATE_COMMIT_CARD);
        // The played cell's back must be fully opaque, with zero tolerance, once the play settles.
        assertEquals(1f, game.boardView.cellBacks[cell.row][cell.col].getAlpha(), 0f);
    }

    @Test
    public void playCancelledWithTheActionButton() throws Exception {
        startLocalGame(false);
        // The rewind must not hang on the uptime, an hour and more here.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        game.boardView.cardButtons[0].performClick();
        idle(200);
        Position cell = firstHighlighted();
        game.boardView.gridCells[cell.row][cell.col].performClick();
        // A 400 ms idle plus 300 ms of frames leave the card still animating, so the cancel comes
        // mid-play.
        idle(400);
        frames(300);
        assertEquals(GameStep.ANIMATE_PLAYING_CARD, state().getPhase());
        game.boardView.actionButton.performClick();
        // The rewind gets 1500 ms of frames; after it the cell is unowned again, card 0 is back,
        // and it is still the human's turn.
        frames(1500);
        assertEquals(GameStep.CARD_SELECT, state().getPhase());
        assertEquals(Team.NONE, state().getCell(cell).owner);
        assertEquals(View.INVISIBLE, game.boardView.actionButton.getVisibility());
        assertEquals(View.VISIBLE, game.boardView.cardButtons[0].getVisibility());
        assertTrue(state().getCurrentPlayer().isHuman());
    }

    @Test
    public void computerSeatPlaysItsTurn() throws Exception {
        startLocalGame(false);
        // Counts team TWO stones before the human plays; the computer's move must raise the count.
        int before = countOwned(Team.TWO);
        game.boardView.cardButtons[0].performClick();
        idle(200);
        Position cell = firstHighlighted();
        game.boardView.gridCells[cell.row][cell.col].performClick();
        // After the human's play the turn passes to a computer seat, and toHumanTurn then waits
        // for it to come back.
        waitFor("the computer's turn", () -> !state().getCurrentPlayer().isHuman());
        toHumanTurn();
        assertTrue("the computer placed a stone", countOwned(Team.TWO) > before);
        // The seat before the human made the last move, and that cell's back must be fully opaque.
        Position last = state().getPreviousPlayer().lastMove().cell;
        assertEquals(1f, game.boardView.cellBacks[last.row][last.col].getAlpha(), 0f);
    }

    private static int countOwned(Team team) {
        int n = 0;
        for (int r = 0; r < 10; r++) {
            for (int c = 0; c < 10; c++) {
                if (state().getCellAt(r, c).owner == team) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void lineLongerThanFiveChosenBySliding() throws Exception {
        startLocalGame(false);
        // Owns (5,1), (5,2), (5,4), (5,5) and (5,6); the card in slot 0 played at (5,3) then
        // closes a run of six, which brings up the selector.
        ownRowCells(5, 1, 2, 4, 5, 6);
        playCard(0, new Position(5, 3));
        // Waits for BANDIT_WAIT with the side panel visible and fully scaled in.
        waitFor("the selector", () -> state().getPhase() == GameStep.BANDIT_WAIT
                && game.boardView.sidePanel.getVisibility() == View.VISIBLE && game.boardView.sidePanel.getScaleX() == 1f);
        int start = state().getPendingFive().getIndex();
        // One step is a tenth of the board frame's width; the drag below moves two steps to the
        // right.
        float step = game.boardView.boardFrame.getWidth() * 0.1f;
        View panel = game.boardView.sidePanel;
        touch(panel, MotionEvent.ACTION_DOWN, 100, 100);
        touch(panel, MotionEvent.ACTION_MOVE, 100 + step, 100);
        touch(panel, MotionEvent.ACTION_MOVE, 100 + 2 * step, 100);
        touch(panel, MotionEvent.ACTION_UP, 100 + 2 * step, 100);
        // The two-step drag must move the window by exactly one place.
        assertEquals(start + 1, state().getPendingFive().getIndex());
        // A tap without a drag confirms the window.
        touch(panel, MotionEvent.ACTION_DOWN, 300, 100);
        touch(panel, MotionEvent.ACTION_UP, 300, 100);
        waitFor("the line locked", () -> state().countRowsOwnedBy(Team.ONE) == 1);
        assertTrue(state().getCell(new Position(5, 6)).isRevealed());
        assertFalse(state().getCell(new Position(5, 1)).isRevealed());
        waitFor("selector hidden", () -> game.boardView.sidePanel.getVisibility() != View.VISIBLE);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime, with no meta state; the event goes
        // straight to the view and does not pass through the activity.
        MotionEvent ev = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(ev);
        // The event is recycled after dispatch, and 50 ms of looper time follow each touch.
        ev.recycle();
        idle(50);
    }

    @Test
    public void summaryTapShowsThenDismisses() throws Exception {
        startLocalGame(false);
        // Tapping the info panel opens the summary over the board.
        game.boardView.infoPanel.performClick();
        idle(500);
        assertEquals(View.VISIBLE, game.boardView.scorePanel.getVisibility());
        // The score text shows the next human seat's name, and the match text must be the round
        // number followed by "Turn" or "Turns".
        assertEquals(state().getNextHumanPlayer().getPlayerName(), game.boardView.scoreText.getText().toString());
        assertTrue(game.boardView.matchText.getText().toString().matches(state().getRound() + " Turns?"));
        assertEquals(View.VISIBLE, game.boardView.divider.getVisibility());
        game.boardView.divider.performClick();
        waitFor("the summary dismissed", () -> game.boardView.divider.getVisibility() == View.INVISIBLE);
        assertEquals(GameStep.CARD_SELECT, state().getPhase());
        // Back after a stop, the toolbar stays hidden over the game, and takes no taps.
        controller.pause().stop();
        controller.restart();
        controller.resume();
        idle(2000);
        assertEquals("GAME/NONE", screen());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void quickGameWonIntoTheEndScreen() throws Exception {
        startLocalGame(true);
        // Four owned cells plus the play at (5,5) make a row of five in row 5, which ends the
        // quick game.
        ownRowCells(5, 1, 2, 3, 4);
        playCard(0, new Position(5, 5));
        waitFor("end screen", () -> "END_GAME/NONE".equals(screen()));
        assertEquals(Team.ONE, state().getWinningSide());
        assertNotNull(((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("EndGameFragment"));
        // The end screen replaces the game fragment rather than being added over it.
        assertNull("the end screen replaced the game", ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("GameFragment"));
    }

    @Test
    public void backDuringTheBoardExplosionStaysOnTheMainMenu() throws Exception {
        startLocalGame(true);
        ownRowCells(5, 1, 2, 3, 4);
        playCard(0, new Position(5, 5));
        // The explosion has started once cell (4,4) has moved sideways.
        waitFor("the explosion", () -> game.boardView.gridCells[4][4].getTranslationX() != 0f);
        activity.onBackPressed();
        waitFor("main menu", () -> "MAIN/NONE".equals(screen()));
        // 3 s of frames let the explosion's remaining callbacks run, and the screen must stay on
        // the main menu.
        frames(3000);
        assertEquals("MAIN/NONE", screen());
    }
}
