/*
 * Paints one board cell. drawIcon turns a CELL_* CardId into a colour taken from a ColorKey and a
 * number from 1 to 12 (15 for the two free cells, 0 when no case matches). drawCell then fills a
 * rounded rectangle covering the whole board context with that colour and prints the number's text
 * over it in the CELL_TEXT colour. The four normal groups use ColorKey.CELL_1 to CELL_4, and their
 * HIGH twins use CELL_HIGH_1 to CELL_HIGH_4 with the same numbering, so a cell and its HIGH
 * version with the same number differ only in colour. All drawing goes through the inherited
 * boardContext field.
 */
package unnamed;

import android.graphics.Rect;

/**
 * The class is final and holds only the constructor, the drawIcon override and its private drawing
 * helper. The boardContext it draws with is inherited, not declared here.
 */
public final class CellPainter extends CellView {
    /**
     * Fixes the CellView arguments for every cell: category CellCategory.CELL, a four-component
     * vector with 0.05 in its first and third slots and 0 in the others, and null for the last two
     * parameters. Callers supply only the BoardContext.
     */
    public CellPainter(BoardContext boardContext) {
        super(boardContext, CellCategory.CELL, new FloatVector4(0.05f, 0.0f, 0.05f, 0.0f), null, null);
    }

    // Picks the cell colour and the number to print for the given cell type.
    @Override
    protected final void drawIcon(CardId cardId) {
        // color has no initial value, so Java's definite-assignment check rejects the later
        // drawCell(color, number) call if any branch, default included, fails to set it.
        int color;
        // number starts at 1 so the *_1 cases can leave it alone. Every other case overwrites it,
        // and default resets it to 0.
        int number = 1;
        // Switching on a null cardId throws NullPointerException before any case runs, so the id
        // must be non-null. Each case ends in break: removing one would fall through and let the
        // next case overwrite both values.
        switch (cardId) {
            // FIRST group: colour CELL_1 with the number taken from the constant's suffix. For
            // example, CELL_FIRST_7 ends with colour CELL_1 and number 7.
            case CELL_FIRST_1:
                color = ColorKey.CELL_1.getValue();
                break;
            case CELL_FIRST_2:
                color = ColorKey.CELL_1.getValue();
                number = 2;
                break;
            case CELL_FIRST_3:
                color = ColorKey.CELL_1.getValue();
                number = 3;
                break;
            case CELL_FIRST_4:
                color = ColorKey.CELL_1.getValue();
                number = 4;
                break;
            case CELL_FIRST_5:
                color = ColorKey.CELL_1.getValue();
                number = 5;
                break;
            case CELL_FIRST_6:
                color = ColorKey.CELL_1.getValue();
                number = 6;
                break;
            case CELL_FIRST_7:
                color = ColorKey.CELL_1.getValue();
                number = 7;
                break;
            case CELL_FIRST_8:
                color = ColorKey.CELL_1.getValue();
                number = 8;
                break;
            case CELL_FIRST_9:
                color = ColorKey.CELL_1.getValue();
                number = 9;
                break;
            case CELL_FIRST_10:
                color = ColorKey.CELL_1.getValue();
                number = 10;
                break;
            case CELL_FIRST_11:
                color = ColorKey.CELL_1.getValue();
                number = 11;
                break;
            case CELL_FIRST_12:
                color = ColorKey.CELL_1.getValue();
                number = 12;
                break;
            // The SECOND group repeats the FIRST pattern with CELL_2. CELL_SECOND_1 keeps the
            // initial number 1.
            case CELL_SECOND_1:
                color = ColorKey.CELL_2.getValue();
                break;
            case CELL_SECOND_2:
                color = ColorKey.CELL_2.getValue();
                number = 2;
                break;
            case CELL_SECOND_3:
                color = ColorKey.CELL_2.getValue();
                number = 3;
                break;
            case CELL_SECOND_4:
                color = ColorKey.CELL_2.getValue();
                number = 4;
                break;
            case CELL_SECOND_5:
                color = ColorKey.CELL_2.getValue();
                number = 5;
                break;
            case CELL_SECOND_6:
                color = ColorKey.CELL_2.getValue();
                number = 6;
                break;
            case CELL_SECOND_7:
                color = ColorKey.CELL_2.getValue();
                number = 7;
                break;
            case CELL_SECOND_8:
                color = ColorKey.CELL_2.getValue();
                number = 8;
                break;
            case CELL_SECOND_9:
                color = ColorKey.CELL_2.getValue();
                number = 9;
                break;
            case CELL_SECOND_10:
                color = ColorKey.CELL_2.getValue();
                number = 10;
                break;
            case CELL_SECOND_11:
                color = ColorKey.CELL_2.getValue();
                number = 11;
                break;
            case CELL_SECOND_12:
                color = ColorKey.CELL_2.getValue();
                number = 12;
                break;
            // THIRD group: CELL_3 with numbers 1 to 12. For example, CELL_THIRD_10 yields colour
            // CELL_3 and number 10.
            case CELL_THIRD_1:
                color = ColorKey.CELL_3.getValue();
                break;
            case CELL_THIRD_2:
                color = ColorKey.CELL_3.getValue();
                number = 2;
                break;
            case CELL_THIRD_3:
                color = ColorKey.CELL_3.getValue();
                number = 3;
                break;
            case CELL_THIRD_4:
                color = ColorKey.CELL_3.getValue();
                number = 4;
                break;
            case CELL_THIRD_5:
                color = ColorKey.CELL_3.getValue();
                number = 5;
                break;
            case CELL_THIRD_6:
                color = ColorKey.CELL_3.getValue();
                number = 6;
                break;
            case CELL_THIRD_7:
                color = ColorKey.CELL_3.getValue();
                number = 7;
                break;
            case CELL_THIRD_8:
                color = ColorKey.CELL_3.getValue();
                number = 8;
                break;
            case CELL_THIRD_9:
                color = ColorKey.CELL_3.getValue();
                number = 9;
                break;
            case CELL_THIRD_10:
                color = ColorKey.CELL_3.getValue();
                number = 10;
                break;
            case CELL_THIRD_11:
                color = ColorKey.CELL_3.getValue();
                number = 11;
                break;
            case CELL_THIRD_12:
                color = ColorKey.CELL_3.getValue();
                number = 12;
                break;
            // FOURTH group: CELL_4 with the same numbering.
            case CELL_FOURTH_1:
                color = ColorKey.CELL_4.getValue();
                break;
            case CELL_FOURTH_2:
                color = ColorKey.CELL_4.getValue();
                number = 2;
                break;
            case CELL_FOURTH_3:
                color = ColorKey.CELL_4.getValue();
                number = 3;
                break;
            case CELL_FOURTH_4:
                color = ColorKey.CELL_4.getValue();
                number = 4;
                break;
            case CELL_FOURTH_5:
                color = ColorKey.CELL_4.getValue();
                number = 5;
                break;
            case CELL_FOURTH_6:
                color = ColorKey.CELL_4.getValue();
                number = 6;
                break;
            case CELL_FOURTH_7:
                color = ColorKey.CELL_4.getValue();
                number = 7;
                break;
            case CELL_FOURTH_8:
                color = ColorKey.CELL_4.getValue();
                number = 8;
                break;
            case CELL_FOURTH_9:
                color = ColorKey.CELL_4.getValue();
                number = 9;
                break;
            case CELL_FOURTH_10:
                color = ColorKey.CELL_4.getValue();
                number = 10;
                break;
            case CELL_FOURTH_11:
                color = ColorKey.CELL_4.getValue();
                number = 11;
                break;
            case CELL_FOURTH_12:
                color = ColorKey.CELL_4.getValue();
                number = 12;
                break;
            // The free cell falls outside the 1 to 12 range: it prints 15 in its own CELL_FREE
            // colour, so getNumberText is asked for 15 here as well.
            case CELL_FREE:
                color = ColorKey.CELL_FREE.getValue();
                number = 15;
                break;
            // The HIGH variants mirror the four groups above one to one, swapping CELL_n for
            // CELL_HIGH_n and keeping the numbers. CELL_FIRST_HIGH_1 relies on the initial 1, just
            // like CELL_FIRST_1.
            case CELL_FIRST_HIGH_1:
                color = ColorKey.CELL_HIGH_1.getValue();
                break;
            case CELL_FIRST_HIGH_2:
                color = ColorKey.CELL_HIGH_1.getValue();
                number = 2;
                break;
            case CELL_FIRST_HIGH_3:
                color = ColorKey.CELL_HIGH_1.getValue();
                number = 3;
                break;
            case CELL_FIRST_HIGH_4:
                color = ColorKey.CELL_HIGH_1.getValue();
                number = 4;
                break;
            case CELL_FIRST_HIGH_5:
                color = ColorKey.CELL_HIGH_1.getValue();
                number = 5;
                break;
            case CELL_FIRST_HIGH_6:
                color = ColorKey.CELL_HIGH_1.getValue();
                number = 6;
                break;
            case CELL_FIRST_HIGH_7:
                color = ColorKey.CELL_HIGH_1.getValue();
                number = 7;
                break;
            case CELL_FIRST_HIGH_8:
                color = ColorKey.CELL_HIGH_1.getValue();
                number = 8;
                break;
            case CELL_FIRST_HIGH_9:
                color = ColorKey.CELL_HIGH_1.getValue();
                number = 9;
                break;
            case CELL_FIRST_HIGH_10:
                color = ColorKey.CELL_HIGH_1.getValue();
                number = 10;
                break;
            case CELL_FIRST_HIGH_11:
                color = ColorKey.CELL_HIGH_1.getValue();
                number = 11;
                break;
            case CELL_FIRST_HIGH_12:
                color = ColorKey.CELL_HIGH_1.getValue();
                number = 12;
                break;
            // SECOND HIGH group: CELL_HIGH_2 with numbers 1 to 12.
            case CELL_SECOND_HIGH_1:
                color = ColorKey.CELL_HIGH_2.getValue();
                break;
            case CELL_SECOND_HIGH_2:
                color = ColorKey.CELL_HIGH_2.getValue();
                number = 2;
                break;
            case CELL_SECOND_HIGH_3:
                color = ColorKey.CELL_HIGH_2.getValue();
                number = 3;
                break;
            case CELL_SECOND_HIGH_4:
                color = ColorKey.CELL_HIGH_2.getValue();
                number = 4;
                break;
            case CELL_SECOND_HIGH_5:
                color = ColorKey.CELL_HIGH_2.getValue();
                number = 5;
                break;
            case CELL_SECOND_HIGH_6:
                color = ColorKey.CELL_HIGH_2.getValue();
                number = 6;
                break;
            case CELL_SECOND_HIGH_7:
                color = ColorKey.CELL_HIGH_2.getValue();
                number = 7;
                break;
            case CELL_SECOND_HIGH_8:
                color = ColorKey.CELL_HIGH_2.getValue();
                number = 8;
                break;
            case CELL_SECOND_HIGH_9:
                color = ColorKey.CELL_HIGH_2.getValue();
                number = 9;
                break;
            case CELL_SECOND_HIGH_10:
                color = ColorKey.CELL_HIGH_2.getValue();
                number = 10;
                break;
            case CELL_SECOND_HIGH_11:
                color = ColorKey.CELL_HIGH_2.getValue();
                number = 11;
                break;
            case CELL_SECOND_HIGH_12:
                color = ColorKey.CELL_HIGH_2.getValue();
                number = 12;
                break;
            // THIRD HIGH group: CELL_HIGH_3. For example, CELL_THIRD_HIGH_4 yields colour
            // CELL_HIGH_3 and number 4.
            case CELL_THIRD_HIGH_1:
                color = ColorKey.CELL_HIGH_3.getValue();
                break;
            case CELL_THIRD_HIGH_2:
                color = ColorKey.CELL_HIGH_3.getValue();
                number = 2;
                break;
            case CELL_THIRD_HIGH_3:
                color = ColorKey.CELL_HIGH_3.getValue();
                number = 3;
                break;
            case CELL_THIRD_HIGH_4:
                color = ColorKey.CELL_HIGH_3.getValue();
                number = 4;
                break;
            case CELL_THIRD_HIGH_5:
                color = ColorKey.CELL_HIGH_3.getValue();
                number = 5;
                break;
            case CELL_THIRD_HIGH_6:
                color = ColorKey.CELL_HIGH_3.getValue();
                number = 6;
                break;
            case CELL_THIRD_HIGH_7:
                color = ColorKey.CELL_HIGH_3.getValue();
                number = 7;
                break;
            case CELL_THIRD_HIGH_8:
                color = ColorKey.CELL_HIGH_3.getValue();
                number = 8;
                break;
            case CELL_THIRD_HIGH_9:
                color = ColorKey.CELL_HIGH_3.getValue();
                number = 9;
                break;
            case CELL_THIRD_HIGH_10:
                color = ColorKey.CELL_HIGH_3.getValue();
                number = 10;
                break;
            case CELL_THIRD_HIGH_11:
                color = ColorKey.CELL_HIGH_3.getValue();
                number = 11;
                break;
            case CELL_THIRD_HIGH_12:
                color = ColorKey.CELL_HIGH_3.getValue();
                number = 12;
                break;
            // FOURTH HIGH group: CELL_HIGH_4 with the same numbering.
            case CELL_FOURTH_HIGH_1:
                color = ColorKey.CELL_HIGH_4.getValue();
                break;
            case CELL_FOURTH_HIGH_2:
                color = ColorKey.CELL_HIGH_4.getValue();
                number = 2;
                break;
            case CELL_FOURTH_HIGH_3:
                color = ColorKey.CELL_HIGH_4.getValue();
                number = 3;
                break;
            case CELL_FOURTH_HIGH_4:
                color = ColorKey.CELL_HIGH_4.getValue();
                number = 4;
                break;
            case CELL_FOURTH_HIGH_5:
                color = ColorKey.CELL_HIGH_4.getValue();
                number = 5;
                break;
            case CELL_FOURTH_HIGH_6:
                color = ColorKey.CELL_HIGH_4.getValue();
                number = 6;
                break;
            case CELL_FOURTH_HIGH_7:
                color = ColorKey.CELL_HIGH_4.getValue();
                number = 7;
                break;
            case CELL_FOURTH_HIGH_8:
                color = ColorKey.CELL_HIGH_4.getValue();
                number = 8;
                break;
            case CELL_FOURTH_HIGH_9:
                color = ColorKey.CELL_HIGH_4.getValue();
                number = 9;
                break;
            case CELL_FOURTH_HIGH_10:
                color = ColorKey.CELL_HIGH_4.getValue();
                number = 10;
                break;
            case CELL_FOURTH_HIGH_11:
                color = ColorKey.CELL_HIGH_4.getValue();
                number = 11;
                break;
            case CELL_FOURTH_HIGH_12:
                color = ColorKey.CELL_HIGH_4.getValue();
                number = 12;
                break;
            // HIGH counterpart of CELL_FREE: number 15 in CELL_HIGH_FREE.
            case CELL_HIGH_FREE:
                color = ColorKey.CELL_HIGH_FREE.getValue();
                number = 15;
                break;
            // Any CardId not listed above lands here, including CARD_BACK and the other CARD_*
            // constants. It gets colour value 0 and number 0 and still goes on to drawCell with
            // those values rather than returning early.
            default:
                number = 0;
                color = 0;
                break;
        }
        // Reached on every path out of the switch, default included, so exactly one fill and one
        // text draw happen per call.
        drawCell(color, number);
    }

    /**
     * Paints in two steps through boardContext: a filled rounded rectangle, then the number's text
     * inside the same rectangle. The fill is issued first so that, when drawing is applied in call
     * order, the text is not painted over by the fill.
     */
    private void drawCell(int color, int number) {
        // The rectangle starts at the origin and spans the full width and height the context
        // reports, so the cell covers the whole drawing area. A new Rect is built on each call.
        Rect rect = new Rect(0, 0, this.boardContext.getWidth(), this.boardContext.getHeight());
        // Both corner radii are 5% of the width, even when the height differs. For example, a cell
        // 200 wide gets a radius of 10 in both x and y.
        this.boardContext.fillRoundRect(rect, this.boardContext.getWidth() * 0.05f, this.boardContext.getWidth() * 0.05f, color);
        // The number text comes from the ResourceHelper singleton. The same rectangle, the fixed
        // arguments 2 and 95 and the CELL_TEXT colour go to drawText unchanged, so the text colour
        // never depends on which cell is drawn.
        this.boardContext.drawText(rect, ResourceHelper.getInstance().getNumberText(number), 2, 95, ColorKey.CELL_TEXT.getValue());
    }
}
