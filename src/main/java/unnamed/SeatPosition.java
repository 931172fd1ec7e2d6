/*
 * Four seat positions, each paired with a color label.
 */
package unnamed;

public enum SeatPosition
{
  FIRST("Blue"),
  SECOND("Red"),
  THIRD("Green"),
  FOURTH("Orange");

  public final String label;

  SeatPosition(String label)
  {
    this.label = label;
  }
}
