/*
 * Immutable row value for the suggestion list: a name, a count text, an optional emoji and a
 * completion flag, compared, hashed and printed by all four fields.
 */
package app.dictionary;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionItem {
    public final String name;
    public final String countText;
    public final String emoji;
    public final boolean isCompleted;

    public SuggestionItem(String name, String countText, String emoji, boolean isCompleted) {
        // name and countText must be non-null and are checked here; emoji alone may be null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(countText, "countText");
        this.name = name;
        this.countText = countText;
        this.emoji = emoji;
        this.isCompleted = isCompleted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestionItem)) {
            return false;
        }
        SuggestionItem suggestionItem = (SuggestionItem) obj;
        return Intrinsics.areEqual(this.name, suggestionItem.name) && Intrinsics.areEqual(this.countText, suggestionItem.countText) && Intrinsics.areEqual(this.emoji, suggestionItem.emoji) && this.isCompleted == suggestionItem.isCompleted;
    }

    @Override
    public final int hashCode() {
        // Folds name, countText and emoji in that order with factor 31, then adds 1231 for true or
        // 1237 for false as Boolean.hashCode does; a null emoji counts as 0, so with hashes n and
        // c, a null emoji and false the result is (n*31+c)*961+1237.
        return (this.isCompleted ? 1231 : 1237) + ((this.countText.hashCode() + this.name.hashCode() * 31) * 31 + (this.emoji == null ? 0 : this.emoji.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        return "SuggestionItem(name=" + this.name + ", countText=" + this.countText + ", emoji=" + this.emoji
                + ", isCompleted=" + this.isCompleted + ")";
    }
}
