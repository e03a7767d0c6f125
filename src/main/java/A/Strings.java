/*
 * Joins three strings in order; a null part shows up as the word null, as Java string
 * concatenation does.
 */
package A;

/**
 * The R8-outlined string concatenation that SubscriptionStateCollector calls (a StringBuilder
 * append chain of its three parts); no library class.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
