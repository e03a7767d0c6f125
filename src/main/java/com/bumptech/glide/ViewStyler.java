/*
 * Reads a size word and a font word from the stored settings, turns them into a scale factor and a
 * Typeface, and walks the view tree depth first applying both to each TextView. apply is the only
 * entry point; styleTree recurses into every ViewGroup child. The tag read in styleTree is the
 * only state carried from one call to the next.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Applies the app's font settings (pref_key_font_type, pref_key_font_size in the default
 * preferences) to every text view of an inflated view tree.
 */
public final class ViewStyler {
    private ViewStyler() {
    }

    public static void apply(Context context, View view) {
        // This file name is the one Android's default shared preferences use, so values written
        // through PreferenceManager's default preferences are read here.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        String sizeKey = prefs.getString("pref_key_font_size", "medium");
        float scale;
        // A null or unknown size word falls to the default scale 1.0; for example "large" turns a
        // 20 px base size into 23 px.
        switch (sizeKey == null ? "" : sizeKey) {
            case "x_small":
                scale = 0.8f;
                break;
            case "small":
                scale = 0.9f;
                break;
            case "large":
                scale = 1.15f;
                break;
            case "x_large":
                scale = 1.3f;
                break;
            default:
                scale = 1.0f;
        }
        String typeKey = prefs.getString("pref_key_font_type", "sans_serif");
        Typeface typeface;
        // Likewise a null or unrecognised font word gives sans serif; "bold" and "italic" choose a
        // whole typeface rather than a style flag.
        switch (typeKey == null ? "" : typeKey) {
            case "serif":
                typeface = Typeface.SERIF;
                break;
            case "monospace":
                typeface = Typeface.MONOSPACE;
                break;
            case "bold":
                typeface = Typeface.DEFAULT_BOLD;
                break;
            case "italic":
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
                break;
            default:
                typeface = Typeface.SANS_SERIF;
        }
        styleTree(view, typeface, scale);
    }

    /**
     * The view itself is styled before its children, and a view that is neither a TextView nor a
     * ViewGroup is left as it is.
     */
    private static void styleTree(View view, Typeface typeface, float scale) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // The size the layout gave is kept on the view, so styling the same tree again does
            // not scale it twice.
            Object base = text.getTag(com.brinetix.easyhefz.R.id.view_styler_base_size);
            // A tag of any other type, or none, counts as missing, so the size the view has now
            // becomes its base.
            if (!(base instanceof Float)) {
                base = text.getTextSize();
                text.setTag(com.brinetix.easyhefz.R.id.view_styler_base_size, base);
            }
            // The view's current style flags are passed on, so a label that is bold in its layout
            // stays bold in the new family; with no typeface yet, normal style is used.
            text.setTypeface(typeface, text.getTypeface() == null ? Typeface.NORMAL : text.getTypeface().getStyle());
            // getTextSize gives pixels, so the size is set in pixels too; setting it in sp would
            // apply the density and font scale a second time.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) base * scale);
        }
        // Children get the same typeface and scale, so one call covers the whole inflated tree.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                styleTree(group.getChildAt(i), typeface, scale);
            }
        }
    }
}
