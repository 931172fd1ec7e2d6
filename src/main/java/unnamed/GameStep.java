/*
 * Enumerates the game's steps, from start through card play and turn handling to game over, plus
 * NONE.
 */
package unnamed;

public enum GameStep
{
  GAME_START,
  CARD_SELECT,
  ANIMATE_PLAYING_CARD,
  ANIMATE_DRAWING_CARD,
  ANIMATE_COMMIT_CARD,
  BANDIT_CONFIRM,
  BANDIT_WAIT,
  TURN_CLEANUP,
  TURN_OVER,
  GAME_OVER,
  GAME_OVER_CLEANUP,
  NONE;
}
