/*
 * Maps each of the four last play levels to a ring shape and a matching highlight color, then
 * draws it through the board context. Odd levels use a ring sized from the width alone, while even
 * levels fit the ring into a rectangle that also follows the height.
 */
package unnamed;

import android.graphics.Rect;

/**
 * Draws the last play marker: a centered ring for the first and third levels and a ring
 * fitted into an inset rectangle for the second and fourth, each in its own highlight color.
 */
public class LastPlayLayout extends CellView {

  public LastPlayLayout(BoardContext context) {
    super(
            context,
            CellCategory.LAST_PLAY,
            new FloatVector4(
                    0.05f,
                    0.0f,
                    0.05f,
                    0.0f),
            null,
            null);
  }

  @Override
  protected final void drawIcon(CardId key) {

    Rect bounds = new Rect(0, 0, this.boardContext.getWidth(), this.boardContext.getHeight());

    // Unlisted card ids fall through to the default and draw nothing.
    switch (key) {

      case LAST_PLAY_FIRST:
        this.drawCenteredRing(bounds, ColorKey.CELL_HIGH_1.getValue());
        break;

      case LAST_PLAY_SECOND:
        this.drawInsetRing(bounds, ColorKey.CELL_HIGH_2.getValue());
        break;

      case LAST_PLAY_THIRD:
        this.drawCenteredRing(bounds, ColorKey.CELL_HIGH_3.getValue());
        break;

      case LAST_PLAY_FOURTH:
        this.drawInsetRing(bounds, ColorKey.CELL_HIGH_4.getValue());
        break;

      default:
        break;

    }

  }

  /**
   * Radius and stroke both scale with the width only, so on a wide cell this ring can differ in
   * shape from the inset variant.
   */
  private void drawCenteredRing(Rect bounds, int color) {
    this.boardContext.drawRing(
            bounds.centerX(),
            bounds.centerY(),
            (bounds.width() * 0.45f),
            (bounds.width() * 0.1f),
            color);
  }

  private void drawInsetRing(Rect bounds, int color) {
    // The rectangle covers 90 percent of each dimension, rounded to whole pixels; with bounds of
    // 100 by 80 it becomes (5, 4, 95, 76).
    Rect ringBounds = new Rect(
            Math.round(bounds.centerX() - (bounds.width() * 0.45f)),
            Math.round(bounds.centerY() - (bounds.height() * 0.45f)),
            Math.round(bounds.centerX() + (bounds.width() * 0.45f)),
            Math.round(bounds.centerY() + (bounds.height() * 0.45f)));
    // Only the rectangle follows the height; the stroke width still comes from the cell width.
    this.boardContext.drawRingInRect(
            ringBounds,
            (bounds.width() * 0.1f),
            color);
  }

}
