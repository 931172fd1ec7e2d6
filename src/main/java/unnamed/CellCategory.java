/*
 * Groups CardId constants so that IconCache can pick each one's painter.
 */
package unnamed;

public enum CellCategory {
	CARD,
	CELL,
	PLAYER,
	TEAM,
	BAND,
	GAME_TYPE,
	LAST_PLAY
}
