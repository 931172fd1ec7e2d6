/*
 * Draws a player icon in a cell, coloured by seat (first to fourth) and shaped by player kind.
 * Human slots get a sector shape over a twelve-point outline. Bot slots get a filled rectangle
 * over an eight-point base, marked "+" for normal and "++" for hard. All shapes are placed with
 * values from 10 to 90 passed to xAt and yAt along with the drawing rect.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

public final class PlayerSlot extends CellView {

    public PlayerSlot(BoardContext context) {
        // Passes CellCategory.PLAYER and a padding vector of 0.2, 0, 0.2, 0 to CellView.
        super(context, CellCategory.PLAYER, new FloatVector4(0.2f, 0, 0.2f, 0), null, null);
    }

    @Override
    protected final void drawIcon(CardId id) {
        // The drawing area starts at the origin and covers the whole board context, so each shape
        // scales with the cell size.
        final Rect drawingRect = new Rect(0, 0, boardContext.getWidth(), boardContext.getHeight());
        // Seat picks the colour pair (CELL_n and CELL_HIGH_n), and difficulty picks 0, 1 or 2 for
        // bots. A CardId that is not listed draws nothing.
        switch (id) {
            case PLAYER_FIRST_HUMAN:
                drawHumanSlot(drawingRect, ColorKey.CELL_1.getValue());
                break;
            case PLAYER_SECOND_HUMAN:
                drawHumanSlot(drawingRect, ColorKey.CELL_2.getValue());
                break;
            case PLAYER_THIRD_HUMAN:
                drawHumanSlot(drawingRect, ColorKey.CELL_3.getValue());
                break;
            case PLAYER_FOURTH_HUMAN:
                drawHumanSlot(drawingRect, ColorKey.CELL_4.getValue());
                break;
            case PLAYER_FIRST_EASY:
                drawBotSlot(drawingRect, ColorKey.CELL_1.getValue(), ColorKey.CELL_HIGH_1.getValue(), 0);
                break;
            case PLAYER_FIRST_NORMAL:
                drawBotSlot(drawingRect, ColorKey.CELL_1.getValue(), ColorKey.CELL_HIGH_1.getValue(), 1);
                break;
            case PLAYER_FIRST_HARD:
                drawBotSlot(drawingRect, ColorKey.CELL_1.getValue(), ColorKey.CELL_HIGH_1.getValue(), 2);
                break;
            case PLAYER_SECOND_EASY:
                drawBotSlot(drawingRect, ColorKey.CELL_2.getValue(), ColorKey.CELL_HIGH_2.getValue(), 0);
                break;
            case PLAYER_SECOND_NORMAL:
                drawBotSlot(drawingRect, ColorKey.CELL_2.getValue(), ColorKey.CELL_HIGH_2.getValue(), 1);
                break;
            case PLAYER_SECOND_HARD:
                drawBotSlot(drawingRect, ColorKey.CELL_2.getValue(), ColorKey.CELL_HIGH_2.getValue(), 2);
                break;
            case PLAYER_THIRD_EASY:
                drawBotSlot(drawingRect, ColorKey.CELL_3.getValue(), ColorKey.CELL_HIGH_3.getValue(), 0);
                break;
            case PLAYER_THIRD_NORMAL:
                drawBotSlot(drawingRect, ColorKey.CELL_3.getValue(), ColorKey.CELL_HIGH_3.getValue(), 1);
                break;
            case PLAYER_THIRD_HARD:
                drawBotSlot(drawingRect, ColorKey.CELL_3.getValue(), ColorKey.CELL_HIGH_3.getValue(), 2);
                break;
            case PLAYER_FOURTH_EASY:
                drawBotSlot(drawingRect, ColorKey.CELL_4.getValue(), ColorKey.CELL_HIGH_4.getValue(), 0);
                break;
            case PLAYER_FOURTH_NORMAL:
                drawBotSlot(drawingRect, ColorKey.CELL_4.getValue(), ColorKey.CELL_HIGH_4.getValue(), 1);
                break;
            case PLAYER_FOURTH_HARD:
                drawBotSlot(drawingRect, ColorKey.CELL_4.getValue(), ColorKey.CELL_HIGH_4.getValue(), 2);
                break;
        }
    }

    private void drawHumanSlot(Rect drawingRect, int color) {
        // Fills a sector from 0 to -180 in the box spanning 30 to 70 across and 10 to 50 down, in
        // the seat colour.
        boardContext.fillSector(new Rect(xAt(drawingRect, 30), yAt(drawingRect, 10), xAt(drawingRect, 70), yAt(drawingRect, 50)), 0, -180, true, color);

        // The twelve points mirror each other about 50 across (70 pairs with 30, 60 with 40, 90
        // with 10) and run from 30 down to 90.
        Point[] points = new Point[] {
                new Point(xAt(drawingRect, 70), yAt(drawingRect, 30)),
                new Point(xAt(drawingRect, 70), yAt(drawingRect, 40)),
                new Point(xAt(drawingRect, 60), yAt(drawingRect, 50)),
                new Point(xAt(drawingRect, 60), yAt(drawingRect, 60)),
                new Point(xAt(drawingRect, 90), yAt(drawingRect, 80)),
                new Point(xAt(drawingRect, 90), yAt(drawingRect, 90)),
                new Point(xAt(drawingRect, 10), yAt(drawingRect, 90)),
                new Point(xAt(drawingRect, 10), yAt(drawingRect, 80)),
                new Point(xAt(drawingRect, 40), yAt(drawingRect, 60)),
                new Point(xAt(drawingRect, 40), yAt(drawingRect, 50)),
                new Point(xAt(drawingRect, 30), yAt(drawingRect, 40)),
                new Point(xAt(drawingRect, 30), yAt(drawingRect, 30)),
        };

        boardContext.drawPolygon(points, color);
    }

    /**
     * difficulty 0 adds no mark, 1 adds "+" and 2 adds "++"; any other value also adds none.
     */
    private void drawBotSlot(Rect drawingRect, int color, int colorHigh, int difficulty) {

        Rect rect = new Rect(
                xAt(drawingRect, 10),
                yAt(drawingRect, 10),
                xAt(drawingRect, 90),
                yAt(drawingRect, 70)
        );

        // The body spans 10 to 90 across and 10 to 70 down; the marks are drawn over it in the
        // highlight colour so they stand out on the fill.
        boardContext.fillRect(rect, color);

        if (difficulty == 1) {
            boardContext.drawText(rect, "+", 2, colorHigh);
        } else if (difficulty == 2) {
            boardContext.drawText(rect, "++", 2, colorHigh);
        }

        // The base starts at 70 down, where the body ends, and mirrors about 50 across (60 with
        // 40, 80 with 20).
        Point[] points = new Point[] {
                new Point(xAt(drawingRect, 60), yAt(drawingRect, 70)),
                new Point(xAt(drawingRect, 60), yAt(drawingRect, 80)),
                new Point(xAt(drawingRect, 80), yAt(drawingRect, 80)),
                new Point(xAt(drawingRect, 80), yAt(drawingRect, 90)),
                new Point(xAt(drawingRect, 20), yAt(drawingRect, 90)),
                new Point(xAt(drawingRect, 20), yAt(drawingRect, 80)),
                new Point(xAt(drawingRect, 40), yAt(drawingRect, 80)),
                new Point(xAt(drawingRect, 40), yAt(drawingRect, 70)),
        };

        boardContext.drawPolygon(points, color);
    }

}
