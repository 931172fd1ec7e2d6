/*
 * Three multiplier levels: none, times two and times four.
 */
package unnamed;

public enum Multiplier
{
  NONE,
  TWO,
  FOUR;
}
