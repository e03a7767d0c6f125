/*
 * Value object for one row of an options dialog: an icon resource, a title, a description and an
 * optional tint colour string. Equality and hashing cover all four fields. tintColor is the only
 * field they treat as nullable.
 */
package app.flashcard.ui;

import kotlin.jvm.internal.Intrinsics;

public final class DialogOption {
    public final String title;
    public final String description;
    public final int iconRes;
    public final String tintColor;

    public DialogOption(int iconRes, String title, String description, String tintColor) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
        this.tintColor = tintColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DialogOption) {
                DialogOption other = (DialogOption) o;
                String otherTitle = other.title;
                // tintColor is compared null-safely. A null title or description would throw here,
                // and in hashCode as well.
                if (this.title.equals(otherTitle) && description.equals(other.description) && iconRes == other.iconRes && Intrinsics.areEqual(tintColor, other.tintColor)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as ((title*31 + description)*31 + iconRes)*31 + tint, where a null tint
        // adds 0. For example, hashes 1 and 2 with iconRes 3 and a null tint give ((31+2)*31+3)*31
        // = 31806.
        int result = title.hashCode() * 31;
        int result2 = ((result + description.hashCode()) * 31 + iconRes) * 31;
        String tintColor = this.tintColor;
        return result2 + (tintColor == null ? 0 : tintColor.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("DialogOption(title=").append(title).append(", description=").append(description)
                .append(", iconRes=").append(iconRes).append(", tintColor=").append(tintColor).append(")").toString();
    }
}
