/*
 * A shared singleton d_2 whose k returns false for every KeyToken and whose r always throws
 * IllegalStateException.
 */
package app.modifiers;

public final class EmptyNode extends com.bumptech.glide.d_2 {
    public static final EmptyNode EMPTY = new EmptyNode();

    @Override // com.bumptech.glide.d_2
    public final boolean k(KeyToken keyToken) {
        return false;
    }

    @Override // com.bumptech.glide.d_2
    public final Object r(KeyToken keyToken) {
        throw new IllegalStateException("");
    }
}
