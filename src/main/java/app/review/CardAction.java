/*
 * A closed set of review-card choices. Adding or reordering entries changes their ordinals, which
 * the review's handling depends on.
 */
package app.review;

/**
 * What the user chose for the current review card; the review handles each by its position.
 */
public enum CardAction {
    START_SWORD_GAME,
    RESET_CARD,
    REMOVE_CARD,
    REQUEST_FRACTURE,
    CANCEL_FRACTURE,
    GENERATE_IN_BACKGROUND,
    PLAY_ACTION_SOUND,
    FINISH_SESSION,
    NEXT_CARD
}
