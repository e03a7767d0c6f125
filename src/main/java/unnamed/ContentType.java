/*
 * Kinds of content that a ResponsePart can hold: text, code or math.
 */
package unnamed;

public enum ContentType {
    TEXT,
    CODE,
    MATH
}
