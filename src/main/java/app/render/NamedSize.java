/*
 * Immutable name paired with a width and height; the constructor takes width before height.
 */
package app.render;

public final class NamedSize {
    public final String name;
    public final float height;
    public final float width;

    public NamedSize(String name, float width, float height) {
        this.name = name;
        this.height = height;
        this.width = width;
    }
}
