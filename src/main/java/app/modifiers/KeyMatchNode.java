/*
 * Answers k and r for one entry's key only, compared by reference with ==; r on any other token
 * calls W1.d_2.P. entry must be assigned before use.
 */
package app.modifiers;

public final class KeyMatchNode extends com.bumptech.glide.d_2 {
    public KeyValueEntry entry;

    @Override // com.bumptech.glide.d_2
    public final boolean k(KeyToken keyToken) {
        return keyToken == this.entry.getKey();
    }

    @Override // com.bumptech.glide.d_2
    public final Object r(KeyToken keyToken) {
        if (keyToken == this.entry.getKey()) {
            return this.entry.getValue();
        }
        W1.d_2.P("Check failed.");
        throw null;
    }
}
