/*
 * Three browsing states that decide which views the word list shows and how its rows may be
 * swiped.
 */
package app.dictionary;

public enum BrowseMode {
    LEVELS,
    CATEGORIES,
    WORDS
}
