/*
 * Lists the icon ids the game renders, and tags each one with the CellCategory that IconCache uses
 * to pick its painter. IconGenerateTask walks values() in declaration order, so the order here is
 * also the rendering order. getFileName derives a PNG name from each constant.
 */
package unnamed;

public enum CardId {
	/**
	 * Each of the four CARD suits runs from 1 to 12 and then PULL and WILD, 14 constants per suit.
	 * CardPainter colours the numbered ones by suit and draws PULL and WILD as four-colour cards
	 * labelled 13 and 14.
	 */
	CARD_FIRST_1(CellCategory.CARD),
	CARD_FIRST_2(CellCategory.CARD),
	CARD_FIRST_3(CellCategory.CARD),
	CARD_FIRST_4(CellCategory.CARD),
	CARD_FIRST_5(CellCategory.CARD),
	CARD_FIRST_6(CellCategory.CARD),
	CARD_FIRST_7(CellCategory.CARD),
	CARD_FIRST_8(CellCategory.CARD),
	CARD_FIRST_9(CellCategory.CARD),
	CARD_FIRST_10(CellCategory.CARD),
	CARD_FIRST_11(CellCategory.CARD),
	CARD_FIRST_12(CellCategory.CARD),
	CARD_FIRST_PULL(CellCategory.CARD),
	CARD_FIRST_WILD(CellCategory.CARD),
	CARD_SECOND_1(CellCategory.CARD),
	CARD_SECOND_2(CellCategory.CARD),
	CARD_SECOND_3(CellCategory.CARD),
	CARD_SECOND_4(CellCategory.CARD),
	CARD_SECOND_5(CellCategory.CARD),
	CARD_SECOND_6(CellCategory.CARD),
	CARD_SECOND_7(CellCategory.CARD),
	CARD_SECOND_8(CellCategory.CARD),
	CARD_SECOND_9(CellCategory.CARD),
	CARD_SECOND_10(CellCategory.CARD),
	CARD_SECOND_11(CellCategory.CARD),
	CARD_SECOND_12(CellCategory.CARD),
	CARD_SECOND_PULL(CellCategory.CARD),
	CARD_SECOND_WILD(CellCategory.CARD),
	CARD_THIRD_1(CellCategory.CARD),
	CARD_THIRD_2(CellCategory.CARD),
	CARD_THIRD_3(CellCategory.CARD),
	CARD_THIRD_4(CellCategory.CARD),
	CARD_THIRD_5(CellCategory.CARD),
	CARD_THIRD_6(CellCategory.CARD),
	CARD_THIRD_7(CellCategory.CARD),
	CARD_THIRD_8(CellCategory.CARD),
	CARD_THIRD_9(CellCategory.CARD),
	CARD_THIRD_10(CellCategory.CARD),
	CARD_THIRD_11(CellCategory.CARD),
	CARD_THIRD_12(CellCategory.CARD),
	CARD_THIRD_PULL(CellCategory.CARD),
	CARD_THIRD_WILD(CellCategory.CARD),
	CARD_FOURTH_1(CellCategory.CARD),
	CARD_FOURTH_2(CellCategory.CARD),
	CARD_FOURTH_3(CellCategory.CARD),
	CARD_FOURTH_4(CellCategory.CARD),
	CARD_FOURTH_5(CellCategory.CARD),
	CARD_FOURTH_6(CellCategory.CARD),
	CARD_FOURTH_7(CellCategory.CARD),
	CARD_FOURTH_8(CellCategory.CARD),
	CARD_FOURTH_9(CellCategory.CARD),
	CARD_FOURTH_10(CellCategory.CARD),
	CARD_FOURTH_11(CellCategory.CARD),
	CARD_FOURTH_12(CellCategory.CARD),
	CARD_FOURTH_PULL(CellCategory.CARD),
	CARD_FOURTH_WILD(CellCategory.CARD),
	/**
	 * These four CARD ids belong to no suit. CardPainter draws CARD_BACK with label 16, draws
	 * CARD_EMPTY as nothing, and draws the MULTI ids as four-stripe cards.
	 */
	CARD_BACK(CellCategory.CARD),
	CARD_EMPTY(CellCategory.CARD),
	CARD_MULTI_1(CellCategory.CARD),
	CARD_MULTI_12(CellCategory.CARD),
	/**
	 * CELL ids come as four suits of 12 plus CELL_FREE, then the same layout again with HIGH, 98
	 * CELL ids in all. IconCache hands them to whichever painter reports category CELL.
	 */
	CELL_FIRST_1(CellCategory.CELL),
	CELL_FIRST_2(CellCategory.CELL),
	CELL_FIRST_3(CellCategory.CELL),
	CELL_FIRST_4(CellCategory.CELL),
	CELL_FIRST_5(CellCategory.CELL),
	CELL_FIRST_6(CellCategory.CELL),
	CELL_FIRST_7(CellCategory.CELL),
	CELL_FIRST_8(CellCategory.CELL),
	CELL_FIRST_9(CellCategory.CELL),
	CELL_FIRST_10(CellCategory.CELL),
	CELL_FIRST_11(CellCategory.CELL),
	CELL_FIRST_12(CellCategory.CELL),
	CELL_SECOND_1(CellCategory.CELL),
	CELL_SECOND_2(CellCategory.CELL),
	CELL_SECOND_3(CellCategory.CELL),
	CELL_SECOND_4(CellCategory.CELL),
	CELL_SECOND_5(CellCategory.CELL),
	CELL_SECOND_6(CellCategory.CELL),
	CELL_SECOND_7(CellCategory.CELL),
	CELL_SECOND_8(CellCategory.CELL),
	CELL_SECOND_9(CellCategory.CELL),
	CELL_SECOND_10(CellCategory.CELL),
	CELL_SECOND_11(CellCategory.CELL),
	CELL_SECOND_12(CellCategory.CELL),
	CELL_THIRD_1(CellCategory.CELL),
	CELL_THIRD_2(CellCategory.CELL),
	CELL_THIRD_3(CellCategory.CELL),
	CELL_THIRD_4(CellCategory.CELL),
	CELL_THIRD_5(CellCategory.CELL),
	CELL_THIRD_6(CellCategory.CELL),
	CELL_THIRD_7(CellCategory.CELL),
	CELL_THIRD_8(CellCategory.CELL),
	CELL_THIRD_9(CellCategory.CELL),
	CELL_THIRD_10(CellCategory.CELL),
	CELL_THIRD_11(CellCategory.CELL),
	CELL_THIRD_12(CellCategory.CELL),
	CELL_FOURTH_1(CellCategory.CELL),
	CELL_FOURTH_2(CellCategory.CELL),
	CELL_FOURTH_3(CellCategory.CELL),
	CELL_FOURTH_4(CellCategory.CELL),
	CELL_FOURTH_5(CellCategory.CELL),
	CELL_FOURTH_6(CellCategory.CELL),
	CELL_FOURTH_7(CellCategory.CELL),
	CELL_FOURTH_8(CellCategory.CELL),
	CELL_FOURTH_9(CellCategory.CELL),
	CELL_FOURTH_10(CellCategory.CELL),
	CELL_FOURTH_11(CellCategory.CELL),
	CELL_FOURTH_12(CellCategory.CELL),
	CELL_FREE(CellCategory.CELL),
	CELL_FIRST_HIGH_1(CellCategory.CELL),
	CELL_FIRST_HIGH_2(CellCategory.CELL),
	CELL_FIRST_HIGH_3(CellCategory.CELL),
	CELL_FIRST_HIGH_4(CellCategory.CELL),
	CELL_FIRST_HIGH_5(CellCategory.CELL),
	CELL_FIRST_HIGH_6(CellCategory.CELL),
	CELL_FIRST_HIGH_7(CellCategory.CELL),
	CELL_FIRST_HIGH_8(CellCategory.CELL),
	CELL_FIRST_HIGH_9(CellCategory.CELL),
	CELL_FIRST_HIGH_10(CellCategory.CELL),
	CELL_FIRST_HIGH_11(CellCategory.CELL),
	CELL_FIRST_HIGH_12(CellCategory.CELL),
	CELL_SECOND_HIGH_1(CellCategory.CELL),
	CELL_SECOND_HIGH_2(CellCategory.CELL),
	CELL_SECOND_HIGH_3(CellCategory.CELL),
	CELL_SECOND_HIGH_4(CellCategory.CELL),
	CELL_SECOND_HIGH_5(CellCategory.CELL),
	CELL_SECOND_HIGH_6(CellCategory.CELL),
	CELL_SECOND_HIGH_7(CellCategory.CELL),
	CELL_SECOND_HIGH_8(CellCategory.CELL),
	CELL_SECOND_HIGH_9(CellCategory.CELL),
	CELL_SECOND_HIGH_10(CellCategory.CELL),
	CELL_SECOND_HIGH_11(CellCategory.CELL),
	CELL_SECOND_HIGH_12(CellCategory.CELL),
	CELL_THIRD_HIGH_1(CellCategory.CELL),
	CELL_THIRD_HIGH_2(CellCategory.CELL),
	CELL_THIRD_HIGH_3(CellCategory.CELL),
	CELL_THIRD_HIGH_4(CellCategory.CELL),
	CELL_THIRD_HIGH_5(CellCategory.CELL),
	CELL_THIRD_HIGH_6(CellCategory.CELL),
	CELL_THIRD_HIGH_7(CellCategory.CELL),
	CELL_THIRD_HIGH_8(CellCategory.CELL),
	CELL_THIRD_HIGH_9(CellCategory.CELL),
	CELL_THIRD_HIGH_10(CellCategory.CELL),
	CELL_THIRD_HIGH_11(CellCategory.CELL),
	CELL_THIRD_HIGH_12(CellCategory.CELL),
	CELL_FOURTH_HIGH_1(CellCategory.CELL),
	CELL_FOURTH_HIGH_2(CellCategory.CELL),
	CELL_FOURTH_HIGH_3(CellCategory.CELL),
	CELL_FOURTH_HIGH_4(CellCategory.CELL),
	CELL_FOURTH_HIGH_5(CellCategory.CELL),
	CELL_FOURTH_HIGH_6(CellCategory.CELL),
	CELL_FOURTH_HIGH_7(CellCategory.CELL),
	CELL_FOURTH_HIGH_8(CellCategory.CELL),
	CELL_FOURTH_HIGH_9(CellCategory.CELL),
	CELL_FOURTH_HIGH_10(CellCategory.CELL),
	CELL_FOURTH_HIGH_11(CellCategory.CELL),
	CELL_FOURTH_HIGH_12(CellCategory.CELL),
	CELL_HIGH_FREE(CellCategory.CELL),
	/**
	 * Four human ids come first, then EASY, NORMAL and HARD for each of FIRST to FOURTH, giving 16
	 * PLAYER ids.
	 */
	PLAYER_FIRST_HUMAN(CellCategory.PLAYER),
	PLAYER_SECOND_HUMAN(CellCategory.PLAYER),
	PLAYER_THIRD_HUMAN(CellCategory.PLAYER),
	PLAYER_FOURTH_HUMAN(CellCategory.PLAYER),
	PLAYER_FIRST_EASY(CellCategory.PLAYER),
	PLAYER_FIRST_NORMAL(CellCategory.PLAYER),
	PLAYER_FIRST_HARD(CellCategory.PLAYER),
	PLAYER_SECOND_EASY(CellCategory.PLAYER),
	PLAYER_SECOND_NORMAL(CellCategory.PLAYER),
	PLAYER_SECOND_HARD(CellCategory.PLAYER),
	PLAYER_THIRD_EASY(CellCategory.PLAYER),
	PLAYER_THIRD_NORMAL(CellCategory.PLAYER),
	PLAYER_THIRD_HARD(CellCategory.PLAYER),
	PLAYER_FOURTH_EASY(CellCategory.PLAYER),
	PLAYER_FOURTH_NORMAL(CellCategory.PLAYER),
	PLAYER_FOURTH_HARD(CellCategory.PLAYER),
	/**
	 * TEAM and BAND ids for the same team carry different categories, so different painters draw
	 * them; the BAND ids go to TeamBandPainter.
	 */
	TEAM_ONE(CellCategory.TEAM),
	TEAM_TWO(CellCategory.TEAM),
	BAND_TEAM_ONE(CellCategory.BAND),
	BAND_TEAM_TWO(CellCategory.BAND),
	/**
	 * GAME_TYPE and LAST_PLAY each get their own category, and so their own painter in IconCache.
	 */
	GAME_TYPE_QUICK(CellCategory.GAME_TYPE),
	GAME_TYPE_NORMAL(CellCategory.GAME_TYPE),
	LAST_PLAY_FIRST(CellCategory.LAST_PLAY),
	LAST_PLAY_SECOND(CellCategory.LAST_PLAY),
	LAST_PLAY_THIRD(CellCategory.LAST_PLAY),
	LAST_PLAY_FOURTH(CellCategory.LAST_PLAY);

	/**
	 * This value is fixed per constant. IconCache compares it by identity with each painter's
	 * category field, so a new category needs a painter with a matching field, or getIcon returns
	 * null for its ids.
	 */
	private final CellCategory category;
	/**
	 * The only constructor sets this to null, so getFileName takes the name branch for every
	 * constant.
	 */
	private final String fileName;

	CardId(CellCategory category) {
		this.category = category;
		this.fileName = null;
	}

	public final CellCategory getCategory() {
		return this.category;
	}

	/**
	 * While fileName is null, this appends .png to the constant's name, e.g. CARD_BACK gives
	 * CARD_BACK.png. A non-null fileName would replace the name but keep the extension.
	 */
	public final String getFileName() {
		return this.fileName == null ? this.toString() + ".png" : this.fileName + ".png";
	}
}
