/*
 * Hashable key made of a Resources.Theme and an int id, equal only when both the theme and the id
 * match. toString prints it as Key(theme=..., id=...).
 */
package vector.cache;

import android.content.res.Resources;

import app.support.BuilderAppendHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeKey {
    public final Resources.Theme theme;
    public final int id;

    public ThemeKey(Resources.Theme theme, int i) {
        this.theme = theme;
        this.id = i;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ThemeKey)) {
            return false;
        }
        ThemeKey themeKey = (ThemeKey) object;
        if (Intrinsics.areEqual(this.theme, themeKey.theme) && this.id == themeKey.id) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // theme must be non-null. A theme hashing to 7 with id 3 gives 7*31+3 = 220, so different
        // ids under one theme get different hashes.
        return (this.theme.hashCode() * 31) + this.id;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Key(theme=");
        stringBuilder.append(this.theme);
        stringBuilder.append(", id=");
        return BuilderAppendHelper.appendField(stringBuilder, this.id, ')');
    }
}
