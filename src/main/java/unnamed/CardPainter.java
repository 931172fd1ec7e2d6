/*
 * Draws the CARD-category icons onto the shared BoardContext, whose drawing area is getWidth by
 * getHeight pixels. drawIcon maps each CardId to a number label and a colour, or passes it to a
 * separate routine for pull, wild and multi cards; plain cards and the back end in drawCardFace.
 * Each label drawn here comes from ResourceHelper.getNumberLabel, and each colour from a ColorKey.
 */
package unnamed;

import android.graphics.Rect;

public final class CardPainter extends CellView {

	public CardPainter(BoardContext boardContext) {
		// Registering under CARD is what makes IconCache send every card id to this painter.
		super(boardContext, CellCategory.CARD, new FloatVector4(0.1f, 0.0f, 0.175f, 0.0f), null, null);
	}

	@Override
	protected final void drawIcon(CardId cardId) {
		// Starts at 1 so that each _1 case only needs to set its colour.
		int number = 1;
		int color;
		switch (cardId) {
			case CARD_FIRST_1: color = ColorKey.CELL_1.getValue(); break;
			case CARD_FIRST_2: number = 2; color = ColorKey.CELL_1.getValue(); break;
			case CARD_FIRST_3: number = 3; color = ColorKey.CELL_1.getValue(); break;
			case CARD_FIRST_4: number = 4; color = ColorKey.CELL_1.getValue(); break;
			case CARD_FIRST_5: number = 5; color = ColorKey.CELL_1.getValue(); break;
			case CARD_FIRST_6: number = 6; color = ColorKey.CELL_1.getValue(); break;
			case CARD_FIRST_7: number = 7; color = ColorKey.CELL_1.getValue(); break;
			case CARD_FIRST_8: number = 8; color = ColorKey.CELL_1.getValue(); break;
			case CARD_FIRST_9: number = 9; color = ColorKey.CELL_1.getValue(); break;
			case CARD_FIRST_10: number = 10; color = ColorKey.CELL_1.getValue(); break;
			case CARD_FIRST_11: number = 11; color = ColorKey.CELL_1.getValue(); break;
			case CARD_FIRST_12: number = 12; color = ColorKey.CELL_1.getValue(); break;
			// Pull and wild cards share one drawing and differ only in label, 13 or 14. The suit
			// plays no part, so all four PULL ids look alike.
			case CARD_FIRST_PULL:
				this.drawPullCard(13);
				return;
			case CARD_FIRST_WILD:
				this.drawPullCard(14);
				return;
			case CARD_SECOND_1: color = ColorKey.CELL_2.getValue(); break;
			case CARD_SECOND_2: number = 2; color = ColorKey.CELL_2.getValue(); break;
			case CARD_SECOND_3: number = 3; color = ColorKey.CELL_2.getValue(); break;
			case CARD_SECOND_4: number = 4; color = ColorKey.CELL_2.getValue(); break;
			case CARD_SECOND_5: number = 5; color = ColorKey.CELL_2.getValue(); break;
			case CARD_SECOND_6: number = 6; color = ColorKey.CELL_2.getValue(); break;
			case CARD_SECOND_7: number = 7; color = ColorKey.CELL_2.getValue(); break;
			case CARD_SECOND_8: number = 8; color = ColorKey.CELL_2.getValue(); break;
			case CARD_SECOND_9: number = 9; color = ColorKey.CELL_2.getValue(); break;
			case CARD_SECOND_10: number = 10; color = ColorKey.CELL_2.getValue(); break;
			case CARD_SECOND_11: number = 11; color = ColorKey.CELL_2.getValue(); break;
			case CARD_SECOND_12: number = 12; color = ColorKey.CELL_2.getValue(); break;
			case CARD_SECOND_PULL:
				this.drawPullCard(13);
				return;
			case CARD_SECOND_WILD:
				this.drawPullCard(14);
				return;
			case CARD_THIRD_1: color = ColorKey.CELL_3.getValue(); break;
			case CARD_THIRD_2: number = 2; color = ColorKey.CELL_3.getValue(); break;
			case CARD_THIRD_3: number = 3; color = ColorKey.CELL_3.getValue(); break;
			case CARD_THIRD_4: number = 4; color = ColorKey.CELL_3.getValue(); break;
			case CARD_THIRD_5: number = 5; color = ColorKey.CELL_3.getValue(); break;
			case CARD_THIRD_6: number = 6; color = ColorKey.CELL_3.getValue(); break;
			case CARD_THIRD_7: number = 7; color = ColorKey.CELL_3.getValue(); break;
			case CARD_THIRD_8: number = 8; color = ColorKey.CELL_3.getValue(); break;
			case CARD_THIRD_9: number = 9; color = ColorKey.CELL_3.getValue(); break;
			case CARD_THIRD_10: number = 10; color = ColorKey.CELL_3.getValue(); break;
			case CARD_THIRD_11: number = 11; color = ColorKey.CELL_3.getValue(); break;
			case CARD_THIRD_12: number = 12; color = ColorKey.CELL_3.getValue(); break;
			case CARD_THIRD_PULL:
				this.drawPullCard(13);
				return;
			case CARD_THIRD_WILD:
				this.drawPullCard(14);
				return;
			case CARD_FOURTH_1: color = ColorKey.CELL_4.getValue(); break;
			case CARD_FOURTH_2: number = 2; color = ColorKey.CELL_4.getValue(); break;
			case CARD_FOURTH_3: number = 3; color = ColorKey.CELL_4.getValue(); break;
			case CARD_FOURTH_4: number = 4; color = ColorKey.CELL_4.getValue(); break;
			case CARD_FOURTH_5: number = 5; color = ColorKey.CELL_4.getValue(); break;
			case CARD_FOURTH_6: number = 6; color = ColorKey.CELL_4.getValue(); break;
			case CARD_FOURTH_7: number = 7; color = ColorKey.CELL_4.getValue(); break;
			case CARD_FOURTH_8: number = 8; color = ColorKey.CELL_4.getValue(); break;
			case CARD_FOURTH_9: number = 9; color = ColorKey.CELL_4.getValue(); break;
			case CARD_FOURTH_10: number = 10; color = ColorKey.CELL_4.getValue(); break;
			case CARD_FOURTH_11: number = 11; color = ColorKey.CELL_4.getValue(); break;
			case CARD_FOURTH_12: number = 12; color = ColorKey.CELL_4.getValue(); break;
			case CARD_FOURTH_PULL:
				this.drawPullCard(13);
				return;
			case CARD_FOURTH_WILD:
				this.drawPullCard(14);
				return;
			// The back uses label 16 and its own colour, and drawCardFace turns its text by -90.
			case CARD_BACK:
				number = 16;
				color = ColorKey.CELL_BACK.getValue();
				break;
			// Returns before any drawing call is made.
			case CARD_EMPTY:
				return;
			case CARD_MULTI_1:
				this.drawMultiCard(1);
				return;
			case CARD_MULTI_12:
				this.drawMultiCard(12);
				return;
			// Only ids outside the CARD category reach this branch, and IconCache never routes
			// those here; such an id would render as a suit-one card labelled 1.
			default: color = ColorKey.CELL_1.getValue(); break;
		}
		this.drawCardFace(number, color, cardId);
	}

	/**
	 * Fills the card with four horizontal stripes, one per suit colour, then adds a border and the
	 * label on top.
	 */
	private void drawMultiCard(int number) {
		Rect rect = new Rect(0, 0, this.boardContext.getWidth(), this.boardContext.getHeight());
		float inset = this.boardContext.getWidth() * 0.05f;
		// Each stripe spans one rounded quarter of the height. For a height of 200, the stripes
		// run 0 to 50, 50 to 100, 100 to 150 and 150 to 200.
		Rect stripeRect = new Rect(
				0,
				0,
				this.boardContext.getWidth(),
				Math.round(this.boardContext.getHeight() * 0.25f));
		this.boardContext.fillRect(stripeRect, ColorKey.CELL_1.getValue());
		stripeRect = new Rect(
				0,
				Math.round(this.boardContext.getHeight() * 0.25f),
				this.boardContext.getWidth(),
				Math.round(this.boardContext.getHeight() * 0.5f));
		this.boardContext.fillRect(stripeRect, ColorKey.CELL_2.getValue());
		stripeRect = new Rect(
				0,
				Math.round(this.boardContext.getHeight() * 0.5f),
				this.boardContext.getWidth(),
				Math.round(this.boardContext.getHeight() * 0.75f));
		this.boardContext.fillRect(stripeRect, ColorKey.CELL_3.getValue());
		stripeRect = new Rect(
				0,
				Math.round(this.boardContext.getHeight() * 0.75f),
				this.boardContext.getWidth(),
				Math.round(1.0f * this.boardContext.getHeight()));
		this.boardContext.fillRect(stripeRect, ColorKey.CELL_4.getValue());
		// The border is drawn after the stripes so that it sits over them, inset by 5% of the
		// width.
		this.boardContext.drawBorder(rect, inset);
		String numberString = ResourceHelper.getInstance().getNumberLabel(number);
		// Label 1 gets a trailing dash and passes 3 where every other label in this class passes
		// 2.
		if (number == 1) {
			numberString = numberString + "-";
			this.boardContext.drawText(rect, numberString, 3, 95, ColorKey.CELL_TEXT.getValue());
		} else {
			this.boardContext.drawText(rect, numberString, 2, 95, ColorKey.CELL_TEXT.getValue());
		}
	}

	private void drawPullCard(int number) {
		Rect rect = new Rect(0, 0, this.boardContext.getWidth(), this.boardContext.getHeight());
		// Extends the card by its own width and height on every side, so the oval is centred on
		// the card and three times its size. For a 100 by 150 card it is (-100, -150, 200, 300),
		// which reaches past all four corners.
		Rect arcRect = new Rect(
				rect.left - rect.width(),
				rect.top - rect.height(),
				rect.right + rect.width(),
				rect.bottom + rect.height());
		float inset = this.boardContext.getWidth() * 0.05f;
		// Four 90-degree sectors starting at 0, 90, 180 and 270 cover the full turn around the
		// card's centre, one suit colour each.
		this.boardContext.fillSector(arcRect, 0.0f, 90.0f, true, ColorKey.CELL_1.getValue());
		this.boardContext.fillSector(arcRect, 90.0f, 90.0f, true, ColorKey.CELL_2.getValue());
		this.boardContext.fillSector(arcRect, 180.0f, 90.0f, true, ColorKey.CELL_3.getValue());
		this.boardContext.fillSector(arcRect, 270.0f, 90.0f, true, ColorKey.CELL_4.getValue());
		this.boardContext.drawBorder(rect, inset);
		this.boardContext.drawText(rect, ResourceHelper.getInstance().getNumberLabel(number), 2, 95, ColorKey.CELL_TEXT.getValue());
	}

	private void drawCardFace(int number, int color, CardId cardId) {
		Rect rect = new Rect(0, 0, this.boardContext.getWidth(), this.boardContext.getHeight());
		// The corner radius is 5% of the width, e.g. 6 pixels for a width of 120.
		float rounding = this.boardContext.getWidth() * 0.05f;
		this.boardContext.fillRoundRect(rect, rounding, rounding, color);
		// Only the back turns its label, rotating by -90 about the card's centre.
		if (cardId == CardId.CARD_BACK) {
			this.boardContext.drawRotatedText(new FloatVector2(this.boardContext.getWidth() / 2.0f, this.boardContext.getHeight() / 2.0f),
					rect, ResourceHelper.getInstance().getNumberLabel(number), 2, 95, ColorKey.CELL_TEXT.getValue(), -90);
		} else {
			this.boardContext.drawText(rect, ResourceHelper.getInstance().getNumberLabel(number), 2, 95, ColorKey.CELL_TEXT.getValue());
		}
	}
}
