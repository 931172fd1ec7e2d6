/*
 * Teams with numeric values: 0 and 1 for the sides, negatives for none and tie.
 */
package unnamed;

public enum Team
{
  NONE(-1),
  ONE(0),
  TWO(1),
  TIE(-2);

  public final int value;

  Team(int value)
  {
    this.value = value;
  }
}
