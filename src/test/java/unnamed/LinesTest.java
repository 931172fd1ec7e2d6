/*
 * Builds lines for team ONE cell by cell on the model and runs PlayManager.banditConfirm to check
 * how lines are found, locked and counted. A run of four does nothing, and a fifth cell locks a
 * line. A run of nine is split into a chosen window plus a second line that shares one cell. Equal
 * line counts end in a tie. Only GameStateManager and PlayManager are used; no screen is touched
 * after start.
 */
package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** Lines found and locked after a play, as PlayManager runs banditConfirm after PLAY_CARD_COMMITTED and BANDIT_IN. */
@RunWith(RobolectricTestRunner.class)
public class LinesTest {

    /**
     * Plays one card per cell from fromCol to toCol inclusive, all for the current seat, since
     * play does not pass the turn.
     */
    private static void wilds(int row, int fromCol, int toCol) {
        for (int c = fromCol; c <= toCol; c++) {
            ModelTestApp.play(new Card(14, SlotKind.FIRST), new Position(row, c));
        }
    }

    @Test
    public void quickGameWonAtOneLockedLine() throws Exception {
        PlayManager manager = new PlayManager(ModelTestApp.start());
        GameStateManager game = GameStateManager.getInstance();
        // Both seats are human, so no computer moves run in between.
        game.startNewGame(ModelTestApp.seats(Difficulty.HUMAN, Difficulty.HUMAN), true, true);
        wilds(8, 1, 4);
        // Four in a row is not a line yet, so the play moves on to drawing a card.
        manager.banditConfirm();
        assertEquals(0, game.countRowsOwnedBy(Team.ONE));
        assertEquals(GameStep.ANIMATE_DRAWING_CARD, game.getPhase());

        wilds(8, 5, 5);
        // The fifth cell at (8,5) completes (8,1) to (8,5), which this call locks.
        manager.banditConfirm();
        assertEquals(1, game.countRowsOwnedBy(Team.ONE));
        assertEquals(new Position(8, 1), game.getLastRow().stones[0]);
        assertTrue(game.getCell(new Position(8, 3)).isRevealed());
        assertTrue("a locked cell can't be pulled", game.getPlaysFor(new Card(13, SlotKind.FIRST), Team.TWO, 0).isEmpty());

        // The next call finds no new line and ends the game, with team ONE the winner.
        manager.banditConfirm();
        assertTrue(game.isGameOver());
        assertEquals(Team.ONE, game.getWinningSide());
        assertTrue(game.isWinner());
    }

    @Test
    public void longRunChosenThenSecondLineSharesOneLockedCell() throws Exception {
        PlayManager manager = new PlayManager(ModelTestApp.start());
        GameStateManager game = GameStateManager.getInstance();
        game.startNewGame(ModelTestApp.seats(Difficulty.HUMAN, Difficulty.HUMAN), false, true);
        // Nine cells from (5,1) to (5,9) form a single run.
        wilds(5, 1, 9);

        // More than five and not the winning line: the human slides to a choice (PlayManagerHuman, onBanditSelected).
        Position[] run = game.findCompletedLine();
        assertEquals(9, run.length);
        game.setPendingFive(run, Team.ONE);
        game.getPendingFive().setIndex(2);
        game.confirmPendingFive();
        game.clearPendingFive();
        assertTrue(game.getCell(new Position(5, 5)).isRevealed());
        assertFalse(game.getCell(new Position(5, 6)).isRevealed());
        assertFalse(game.isGameOver());

        // BANDIT_SELECTED_COMPLETE: the rest makes a second line through the shared cell (5,5).
        manager.banditConfirm();
        assertEquals(2, game.countRowsOwnedBy(Team.ONE));
        assertEquals(new Position(5, 5), game.getLastRow().stones[0]);
        // With both lines locked, the next call ends the game and team ONE wins.
        manager.banditConfirm();
        assertTrue(game.isGameOver());
        assertEquals(Team.ONE, game.getWinningSide());
    }

    @Test
    public void equalLinesAtGameOverTie() throws Exception {
        ModelTestApp.start();
        GameStateManager game = GameStateManager.getInstance();
        game.startNewGame(ModelTestApp.seats(Difficulty.HUMAN, Difficulty.HUMAN), false, true);
        wilds(2, 1, 5);
        // placeFiveRow locks the row at once, without going through banditConfirm.
        game.placeFiveRow(game.findCompletedLine(), Team.ONE);
        // The turn passes, so the next run is played by the team TWO seat.
        game.advanceToNextPlayer();
        wilds(6, 1, 5);
        game.placeFiveRow(game.findCompletedLine(), Team.TWO);
        // One locked line each at game end gives a tie, which is not a win for the local player.
        game.endGame(CardEvent.GAME_FINISH);
        assertTrue(game.isTie());
        assertFalse(game.isWinner());
    }
}
