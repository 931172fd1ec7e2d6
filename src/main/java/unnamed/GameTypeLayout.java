/*
 * Picks one of two glyph variants for a game type card and paints it through the board context in
 * a single shared color. Both variants draw the same ring, dot and vertical spoke; they differ
 * only in whether the thinner diagonal spoke points down-right or up-right.
 */
package unnamed;

import android.graphics.Rect;

/**
 * Draws the game type glyph: an outer ring, a center dot and two spokes.  The direction of
 * the shorter spoke tells a normal game from a quick one.
 */
public class GameTypeLayout extends CellView {


  public GameTypeLayout(BoardContext context) {
    super(
            context,
            CellCategory.GAME_TYPE,
            new FloatVector4(
                    0.15f,
                    0.0f,
                    0.15f,
                    0.0f),
            null,
            null);
  }

  @Override
  protected void drawIcon(CardId key) {

    // The bounds start at the origin and match the board context size, so centerX and centerY are
    // half the width and height, rounded down by Rect.
    Rect bounds = new Rect(0, 0, this.boardContext.getWidth(), this.boardContext.getHeight());

    final int color = ColorKey.CELL_1.getValue();

    switch (key) {

      case GAME_TYPE_NORMAL:
        this.drawNormalLayout(bounds, color);
        break;

      case GAME_TYPE_QUICK:
        this.drawQuickLayout(bounds, color);
        break;

      // Any other card id leaves the cell blank.
      default:
        break;

    }

  }

  /**
   * Every size and offset is a fraction of the width, never the height, so non-square bounds keep
   * the glyph proportions. For a 100-pixel width, the ring gets 47 and 5, the dot 5, and the
   * vertical spoke runs from (50, 50) up to (50, 20) with width 6.
   */
  private void drawNormalLayout(Rect bounds, int color) {
    this.boardContext.drawRing(
            bounds.centerX(),
            bounds.centerY(),
            (bounds.width() * 0.47f),
            (bounds.width() * 0.05f),
            color);

    this.boardContext.drawDot(
            bounds.centerX(),
            bounds.centerY(),
            (bounds.width() * 0.05f),
            color);

    this.boardContext.drawSpoke(
            bounds.centerX(),
            bounds.centerY(),
            bounds.centerX(),
            bounds.centerY() - (bounds.width() * 0.30f),
            bounds.width() * 0.06f,
            color);
    // Screen y grows downward, so adding to centerY sends this thinner spoke toward the lower
    // right, for example to (80, 80) at width 100; this is the only step that differs from the
    // quick layout.
    this.boardContext.drawSpoke(
            bounds.centerX(),
            bounds.centerY(),
            bounds.centerX() + (bounds.width() * 0.30f),
            bounds.centerY() + (bounds.width() * 0.30f),
            bounds.width() * 0.04f,
            color);
  }

  private void drawQuickLayout(Rect bounds, int color) {
    this.boardContext.drawRing(
            bounds.centerX(),
            bounds.centerY(),
            (bounds.width() * 0.47f),
            (bounds.width() * 0.05f),
            color);

    this.boardContext.drawDot(
            bounds.centerX(),
            bounds.centerY(),
            (bounds.width() * 0.05f),
            color);

    this.boardContext.drawSpoke(
            bounds.centerX(),
            bounds.centerY(),
            bounds.centerX(),
            bounds.centerY() - (bounds.width() * 0.30f),
            bounds.width() * 0.06f,
            color);
    // Subtracting from centerY points this spoke to the upper right, for example to (80, 20) at
    // width 100, which sets the quick glyph apart from the normal one.
    this.boardContext.drawSpoke(
            bounds.centerX(),
            bounds.centerY(),
            bounds.centerX() + (bounds.width() * 0.30f),
            bounds.centerY() - (bounds.width() * 0.30f),
            bounds.width() * 0.04f,
            color);
  }


}
