/*
 * Lists the player kinds, one human and three computer levels; next steps through them in
 * declaration order and wraps from HARD back to HUMAN.
 */
package unnamed;

public enum Difficulty
{
  HUMAN,
  EASY,
  NORMAL,
  HARD;

  public static Difficulty next(Difficulty current)
  {
    Difficulty result;
    switch (current)
    {
      case HUMAN:
        result = Difficulty.EASY;
        break;
      case EASY:
        result = Difficulty.NORMAL;
        break;
      case NORMAL:
        result = Difficulty.HARD;
        break;
      case HARD:
        result = Difficulty.HUMAN;
        break;
      default:
        result = Difficulty.NORMAL;
    }
    return result;
  }
}
