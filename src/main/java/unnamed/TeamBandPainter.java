/*
 * Draws the BAND icons as an outlined capsule in the team's colour; ids other than the two BAND
 * ids draw nothing.
 */
package unnamed;

import android.graphics.RectF;

public final class TeamBandPainter extends CellView {

	public TeamBandPainter(BoardContext boardContext) {
		super(boardContext, CellCategory.BAND, new FloatVector4(0.05f, 0.00f, 0.25f, 0.00f), null, null);
	}

	@Override
	protected final void drawIcon(CardId cardId) {
		switch (cardId) {
			case BAND_TEAM_ONE:
				this.drawTeamBand(ColorKey.TEAM_1.getValue());
				break;
			case BAND_TEAM_TWO:
				this.drawTeamBand(ColorKey.TEAM_2.getValue());
				break;
			default:
				break;
		}
	}

	private void drawTeamBand(int color) {
		// With a width of 100 and a height of 300, the pen is 10. The sides run at x 10 and 90
		// from y 50 to 250, and the arcs sit in (10, 10, 90, 100) and (10, 200, 90, 290).
		float penWidth = 0.1f * this.boardContext.getWidth();
		RectF topCircle = new RectF(
				penWidth,
				penWidth,
				this.boardContext.getWidth() - penWidth,
				this.boardContext.getWidth());
		RectF bottomCircle = new RectF(
				penWidth,
				this.boardContext.getHeight() - this.boardContext.getWidth(),
				this.boardContext.getWidth() - penWidth,
				this.boardContext.getHeight() - penWidth);
		float topLineY = this.boardContext.getWidth() / 2.0f;
		float lineRightX = this.boardContext.getWidth() - penWidth;
		float bottomLineY = this.boardContext.getHeight() - this.boardContext.getWidth() / 2.0f;
		this.boardContext.drawSpoke(penWidth, topLineY, penWidth, bottomLineY, penWidth, color);
		this.boardContext.drawSpoke(lineRightX, topLineY, lineRightX, bottomLineY, penWidth, color);
		this.boardContext.drawArc(topCircle, 0.0f, -180.0f, penWidth, false, color);
		this.boardContext.drawArc(bottomCircle, 0.0f, 180.0f, penWidth, false, color);
	}
}
