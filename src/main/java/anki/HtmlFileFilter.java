package anki;

import java.io.File;
import java.io.FileFilter;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Accepts only regular files whose extension, lowercased with the root locale, is html or htm;
 * folders are rejected.
 */
public final class HtmlFileFilter implements FileFilter {
    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        if (file.isFile()) {
            List extensions = CollectionsKt.listOf(new String[]{"html", "htm"});
            // Using Locale.ROOT keeps lowercasing from depending on the device language.
            String lowerCase = FilesKt.getExtension(file).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            if (extensions.contains(lowerCase)) {
                return true;
            }
        }
        return false;
    }
}
