/*
 * Maps each BrowseMode ordinal to a fixed case number, so a switch over the mode keeps working if
 * the enum's constants are reordered; any other constant maps to 0.
 */
package app.dictionary;

/**
 * Switch map of the vocabulary browser's item tap over BrowseMode: 1 for a level, 2 for a topic
 * category, 3 for a word.
 */
final class SuggestMode {
    static final int[] $SwitchMap$dictionary$BrowseMode;

    static {
        int[] mapping = new int[BrowseMode.values().length];
        mapping[BrowseMode.LEVELS.ordinal()] = 1;
        mapping[BrowseMode.CATEGORIES.ordinal()] = 2;
        mapping[BrowseMode.WORDS.ordinal()] = 3;
        $SwitchMap$dictionary$BrowseMode = mapping;
    }

    private SuggestMode() {
    }
}
