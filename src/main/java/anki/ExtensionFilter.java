/*
 * Accepts a file name when it ends with any one of the given suffixes.
 */
package anki;

import java.io.File;
import java.io.FilenameFilter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ExtensionFilter implements FilenameFilter {
    public final String[] extensions;

    public ExtensionFilter(String[] strArr) {
        this.extensions = strArr;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        for (String str : this.extensions) {
            Intrinsics.checkNotNull(name);
            // The comparison is case-sensitive, so "a.TXT" does not match "txt"; an empty suffix
            // array accepts nothing.
            if (StringsKt.endsWith(name, str, false)) {
                return true;
            }
        }
        return false;
    }
}
