package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LinesTest {

    private static void wilds(int row, int fromCol, int toCol) {
        for (int c = fromCol; c <= toCol; c++) {
            ModelTestApp.play(new Card(14, SlotKind.FIRST), new Position(row, c));
        }
    }

    @Test
    public void quickGameWonAtOneLockedLine() throws Exception {
        ModelTestApp.start();
        GameStateManager game = GameStateManager.getInstance();
        game.startNewGame(ModelTestApp.seats(Difficulty.HUMAN, Difficulty.HUMAN), true, true);
        wilds(8, 1, 4);
        assertNull(game.getAvailableCells());
        wilds(8, 5, 5);

        // As PlayManagerHuman.banditConfirm: exactly five are placed at once.
        Position[] line = game.getAvailableCells();
        assertArrayEquals(new Position[]{new Position(8, 1), new Position(8, 2), new Position(8, 3), new Position(8, 4), new Position(8, 5)}, line);
        game.placeFiveRow(line, Team.ONE);
        assertTrue(game.getCell(new Position(8, 3)).isRevealed());
        assertTrue("a locked cell can't be pulled", game.getPlaysFor(new Card(13, SlotKind.FIRST), Team.TWO, 0).isEmpty());
        assertEquals(game.getDirection(), game.countCurrentPlayerCells());

        game.endGame(CardEvent.GAME_FINISH);
        assertEquals(Team.ONE, game.getWinningSide());
        assertTrue(game.isWinner());
    }

    @Test
    public void longRunChosenThenSecondLineSharesOneLockedCell() throws Exception {
        ModelTestApp.start();
        GameStateManager game = GameStateManager.getInstance();
        game.startNewGame(ModelTestApp.seats(Difficulty.HUMAN, Difficulty.HUMAN), false, true);
        wilds(5, 1, 9);

        // More than five: the human's choice is kept pending, then confirmed.
        Position[] run = game.getAvailableCells();
        assertEquals(9, run.length);
        game.setPendingFive(run, Team.ONE);
        game.getPendingFive().setIndex(2);
        game.confirmPendingFive();
        game.clearPendingFive();
        assertTrue(game.getCell(new Position(5, 5)).isRevealed());
        assertFalse(game.getCell(new Position(5, 6)).isRevealed());
        assertEquals(1, game.countCellsOwnedBy(Team.ONE));
        assertEquals(Team.NONE, game.getWinningSide());

        Position[] next = game.getAvailableCells();
        assertEquals(new Position(5, 5), next[0]);
        assertEquals(new Position(5, 9), next[next.length - 1]);
        game.placeFiveRow(Position.firstFive(next), Team.ONE);
        assertEquals(2, game.countCellsOwnedBy(Team.ONE));
        assertEquals(game.getDirection(), game.countCurrentPlayerCells());
        game.endGame(CardEvent.GAME_FINISH);
        assertEquals(Team.ONE, game.getWinningSide());
    }

    @Test
    public void equalLinesAtGameOverTie() throws Exception {
        ModelTestApp.start();
        GameStateManager game = GameStateManager.getInstance();
        game.startNewGame(ModelTestApp.seats(Difficulty.HUMAN, Difficulty.HUMAN), false, true);
        wilds(2, 1, 5);
        game.placeFiveRow(game.getAvailableCells(), Team.ONE);
        game.advanceToNextPlayer();
        wilds(6, 1, 5);
        game.placeFiveRow(game.getAvailableCells(), Team.TWO);
        game.endGame(CardEvent.GAME_FINISH);
        assertTrue(game.isTie());
        assertFalse(game.isWinner());
    }
}
