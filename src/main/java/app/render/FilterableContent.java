/*
 * Contract for content that takes a color filter with a TtsRepository and resolves a key path into
 * a results list.
 */
package app.render;

import app.helpers.TtsRepository;

import android.graphics.ColorFilter;

import java.util.ArrayList;

public interface FilterableContent {
    void applyColorFilter(ColorFilter colorFilter, TtsRepository repository);

    void resolveKeyPath(KeyPath keyPath, int i, ArrayList results, KeyPath currentKeyPath);
}
