/*
 * Selectable chapter row for CheckAdapter: it wraps a Chapter with an isSelected flag that starts
 * true, so every chapter begins checked until the user or its group's checkbox clears it. Equality
 * and the hash include the mutable flag, so an item's hash changes each time it is toggled.
 */
package app.backup;

import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

import kotlin.jvm.internal.Intrinsics;

public final class CheckItem {

    public final Chapter chapter;
    public boolean isSelected;

    public CheckItem(Chapter chapter) {
        this.chapter = chapter;
        // Starting at true means a freshly built list has everything selected.
        this.isSelected = true;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckItem)) {
            return false;
        }
        CheckItem checkItem = (CheckItem) obj;
        return Intrinsics.areEqual(this.chapter, checkItem.chapter) && this.isSelected == checkItem.isSelected;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int iHashCode = this.chapter.hashCode() * 31;
        // Example: a chapter hash h gives 31h+1231 when selected and 31h+1237 when not.
        return iHashCode + (this.isSelected ? 1231 : 1237);
    }

    @Override // java.lang.Object
    public String toString() {
        Chapter chapter = this.chapter;
        boolean selected = this.isSelected;
        StringBuilder sb = new StringBuilder();
        // Labelled SelectableChapter in logs.
        sb.append("SelectableChapter(chapter=");
        sb.append(chapter);
        sb.append(", isSelected=");
        sb.append(selected);
        sb.append(")");
        return sb.toString();
    }
}
