// Decompiled library code that the first commit inlined into ActionLambda (kotlin's Regex.find); the build takes the real library, ActionLambda calls its public API.
package app.chapters;

import java.util.regex.Matcher;
import intrinsics.Intrinsics;
import text.MatcherMatchResult;
import text.Regex;

final class ActionLambda {

    // pattern.find(input, 0), as inlined into kind 1.
    static Object find(Regex pattern, CharSequence input) {
        // Matching runs on the Regex's underlying java.util.regex.Pattern, and the search starts
        // at index 0 of the input.
        Matcher matcher = pattern.nativePattern.matcher(input);
        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
        // No match anywhere in the input gives null, never an empty result.
        if (!matcher.find(0)) return null;
        // The result keeps the matcher itself, which holds the groups and positions of this first
        // match.
        return new MatcherMatchResult(matcher, input);
    }
}
