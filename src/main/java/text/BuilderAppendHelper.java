/*
 * Joins its arguments in order into one String; a null part appears as the text null.
 */
package text;

/** String building the card dialogs share: the parts joined in order. */
public final class BuilderAppendHelper {
    private BuilderAppendHelper() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
