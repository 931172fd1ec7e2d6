/*
 * Keys for click events that are posted to bus subscribers.
 */
package unnamed;

public enum ClickEvent {
    ON_CARD_CLICKED,
    ON_CELL_CLICKED,
    GAME_SUMMARY_CLICKED,
}
