/*
 * Which list the chapter dialog shows; other code switches on ordinals 0 and 1.
 */
package app.flashcard.ui;

public enum BrowseState {
    SHOWING_CARDSETS,
    SHOWING_CHAPTERS
}
