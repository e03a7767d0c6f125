/*
 * Maps each BrowseMode ordinal to a branch number for the back press, filled once when the class
 * loads; modes other than WORDS and CATEGORIES stay 0 and match neither branch.
 */
package app.dictionary;

/**
 * Switch map of the vocabulary browser's back press over BrowseMode: 1 for the words list (back to
 * the level's categories), 2 for the categories (back to the levels).
 */
final class WordModeSwitchMap {
    static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[BrowseMode.values().length];
        mapping[BrowseMode.WORDS.ordinal()] = 1;
        mapping[BrowseMode.CATEGORIES.ordinal()] = 2;
        $EnumSwitchMapping$0 = mapping;
    }

    private WordModeSwitchMap() {
    }
}
