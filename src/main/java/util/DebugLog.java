/*
 * Two static steps used when hash codes and toString text are built field by field.
 */
package util;

/**
 * String helpers that the generated equals/hashCode/toString of the app's data classes share.
 */
public final class DebugLog {
    private DebugLog() {
    }

    /** Adds the string's hash to the running hash and multiplies by the factor for the next field. */
    public static int combineHash(String value, int hash, int factor) {
        // A null value throws NullPointerException. For example, with hash 0 and factor 31 the
        // result is the value's hash times 31; the product wraps on int overflow.
        return (hash + value.hashCode()) * factor;
    }

    /** Appends the last field and the closing text, and returns the whole string. */
    public static String finish(StringBuilder sb, int value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
