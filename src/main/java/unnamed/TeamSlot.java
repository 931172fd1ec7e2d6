/*
 * Draws a team marker in a cell: a dot for team one and a filled square-cornered box for team two.
 * Both are centred in an area trimmed to the cell's height when the cell is wider than it is tall.
 */
package unnamed;

import android.graphics.Rect;

public final class TeamSlot extends CellView {

    public TeamSlot(BoardContext context) {
        // Passes CellCategory.TEAM and a padding vector of 0.025, 0, 0.025, 0 to CellView.
        super(context, CellCategory.TEAM, new FloatVector4(0.025f, 0, 0.025f, 0), null, null);
    }

    @Override
    protected final void drawIcon(CardId id) {
        final Rect drawingRect = new Rect(0, 0, boardContext.getWidth(), boardContext.getHeight());
        final Rect squareRect;
        // Wide cell, for example 200 by 100: the area spans centerX 100 plus or minus 50, which
        // gives 50 to 150 across and the full height, a 100 by 100 square. Otherwise the area
        // spans the full width and keeps the full height, so a 100 by 200 cell keeps all of it.
        if (boardContext.getWidth() > boardContext.getHeight()) {
            squareRect = new Rect(
                    Math.round(drawingRect.centerX() - (drawingRect.height() / 2f)),
                    drawingRect.top,
                    Math.round(drawingRect.centerX() + (drawingRect.height() / 2f)),
                    drawingRect.bottom
            );
        } else {
            squareRect = new Rect(
                    Math.round(drawingRect.centerX() - (drawingRect.width() / 2f)),
                    drawingRect.top,
                    Math.round(drawingRect.centerX() + (drawingRect.width() / 2f)),
                    drawingRect.bottom
            );
        }
        // Only TEAM_ONE and TEAM_TWO draw anything.
        switch (id) {
            case TEAM_ONE:
                drawTeamOne(squareRect, ColorKey.TEAM_1.getValue());
                break;
            case TEAM_TWO:
                drawTeamTwo(squareRect, ColorKey.TEAM_2.getValue());
                break;
        }
    }

    private void drawTeamOne(Rect drawingRect, int color) {
        // The size argument is 0.4 times the area's width, for example 40 for an area 100 wide.
        boardContext.drawDot(drawingRect.centerX(), drawingRect.centerY(), drawingRect.width() * 0.4f, color);
    }

    private void drawTeamTwo(Rect drawingRect, int color) {
        // Extends 0.4 of each side from the centre both ways, so it covers 80 percent of each
        // side; on a 100 by 100 area it spans 10 to 90 both ways.
        boardContext.fillRect(new Rect(
                Math.round(drawingRect.centerX() - drawingRect.width() * 0.4f),
                Math.round(drawingRect.centerY() - drawingRect.height() * 0.4f),
                Math.round(drawingRect.centerX() + drawingRect.width() * 0.4f),
                Math.round(drawingRect.centerY() + drawingRect.height() * 0.4f)
        ), color);
    }

}
