/*
 * Selectable category used by CheckAdapter: a name, its CheckItem chapters, and a mutable
 * isSelected flag that CheckedListener kind 0 sets and copies to every chapter. Equality and the
 * hash cover the name, the chapters and the flag, so toggling a group changes its hash. A group
 * used as a map key or kept in a hash set would no longer be found after a toggle.
 */
package app.backup;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CheckGroup {

    public final List<CheckItem> chapters;
    public boolean isSelected;

    public final String name;

    public CheckGroup(List<CheckItem> chapters, String name, boolean isSelected) {
        this.name = name;
        this.chapters = chapters;
        this.isSelected = isSelected;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckGroup)) {
            return false;
        }
        CheckGroup checkGroup = (CheckGroup) obj;
        return Intrinsics.areEqual(this.name, checkGroup.name) && Intrinsics.areEqual(this.chapters, checkGroup.chapters) && this.isSelected == checkGroup.isSelected;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int iHashCode = this.name.hashCode() * 31;
        // 1231 and 1237 are the Boolean.hashCode values for true and false; the name is
        // dereferenced here, so it must be non-null.
        return (this.chapters.hashCode() + iHashCode) * 31 + (this.isSelected ? 1231 : 1237);
    }

    @Override // java.lang.Object
    public String toString() {
        String str = this.name;
        List<CheckItem> list = this.chapters;
        boolean selected = this.isSelected;
        StringBuilder sb = new StringBuilder();
        // The output is labelled SelectableCategory, not CheckGroup.
        sb.append("SelectableCategory(name=");
        sb.append(str);
        sb.append(", chapters=");
        sb.append(list);
        sb.append(", isSelected=");
        sb.append(selected);
        sb.append(")");
        return sb.toString();
    }
}
