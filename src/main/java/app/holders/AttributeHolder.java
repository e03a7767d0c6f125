/*
 * Creates one SharedInstance when the class loads and shares it statically.
 */
package app.holders;

public final class AttributeHolder {

    public static final SharedInstance attributes = new SharedInstance();
}
