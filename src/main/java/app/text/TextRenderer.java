/*
 * Turns lightly marked-up text into views appended to a container, one view per non-blank line.
 * render takes the lines in order and chooses divider, heading, bullet or plain text for each.
 * bold then turns paired markers inside a line into bold spans before the line goes into its text
 * view. Padding, margins and divider thickness scale by display density. The container is only
 * added to, so each call stacks more views after any already there.
 */
package app.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a card answer or an AI answer as views in a vertical container: one text view a line,
 * "#" lines as headings, "- " / "* " lines as bullets, "**x**" in bold, and a "---" line as a
 * divider (the add-card form joins the answer and the back text with one).
 */
public final class TextRenderer {
    private TextRenderer() {
    }

    public static void render(Context context, LinearLayout container, String text) {
        // Pixels per dp; e.g. 2.75 gives 8 dp margins of (int) 22.0 = 22 px and 4 dp padding of 11
        // px.
        float density = context.getResources().getDisplayMetrics().density;
        for (String raw : text.split("\n")) {
            String line = raw.trim();
            // Lines are trimmed first, so blank and whitespace-only lines (and a trailing carriage
            // return) add no view.
            if (line.isEmpty()) {
                continue;
            }
            // Checked before headings and bullets, so "---" or any longer run of dashes only
            // becomes a divider; "--" or "- - -" stays as text.
            if (line.matches("^-{3,}$")) {
                View divider = new View(context);
                divider.setBackgroundColor(0x33000000);
                // One dp high but never under one pixel: density 0.75 gives (int) 0.75 = 0, raised
                // to 1; density 3 gives 3 px.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, (int) density));
                params.setMargins(0, (int) (8 * density), 0, (int) (8 * density));
                container.addView(divider, params);
                continue;
            }
            TextView textView = new TextView(context);
            float size = 16.0f;
            // Counts the leading '#': "## Notes" gives level 2 and text "Notes"; a lone "#" leaves
            // an empty bold heading.
            if (line.startsWith("#")) {
                int level = 0;
                while (level < line.length() && line.charAt(level) == '#') {
                    level++;
                }
                line = line.substring(level).trim();
                // Only level 1 gets 20 sp; levels 2 and deeper all share 18 sp.
                size = level == 1 ? 20.0f : 18.0f;
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            } else if (line.startsWith("- ") || line.startsWith("* ")) {
                // Only a marker followed by a space counts: "-x" stays as written, while "* item"
                // becomes "• item".
                line = "\u2022 " + line.substring(2).trim();
            }
            textView.setText(bold(line));
            textView.setTextSize(size);
            textView.setPadding(0, (int) (4 * density), 0, (int) (4 * density));
            container.addView(textView);
        }
    }

    /** The line with its "**" markers dropped and the text between each pair in bold. */
    private static CharSequence bold(String line) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int start = 0;
        while (true) {
            // Markers pair left to right: "a **b** c **d" yields "a ", bold "b", then " c **d",
            // because the last marker has no partner and is kept as plain text.
            int open = line.indexOf("**", start);
            int close = open < 0 ? -1 : line.indexOf("**", open + 2);
            if (close < 0) {
                builder.append(line.substring(start));
                return builder;
            }
            // The span covers only the text between the markers, which are themselves never
            // appended; "****" adds an empty stretch and no bold text.
            builder.append(line, start, open);
            int boldStart = builder.length();
            builder.append(line, open + 2, close);
            builder.setSpan(new StyleSpan(Typeface.BOLD), boldStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = close + 2;
        }
    }
}
