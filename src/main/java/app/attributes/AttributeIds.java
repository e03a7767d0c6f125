/*
 * Exposes one static int array with a single element, shared by every reader.
 */
package app.attributes;

public abstract class AttributeIds {
    public static final int[] attributeIds = {16842948};
}
