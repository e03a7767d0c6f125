/*
 * Review effect with no fields, whose equality depends only on its type.
 */
package app.review.state;

public final class ShowExplosion extends ReviewEffect {
    // Position is fixed at (500, 500)
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Both comparisons use the same constants and always yield 0, so any two ShowExplosion
            // objects are equal. hashCode is likewise a single constant.
            if (!(obj instanceof ShowExplosion) || Float.compare(500.0F, 500.0F) != 0 || Float.compare(500.0F, 500.0F) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(500.0F) * 31) + Float.hashCode(500.0F);
    }

    @Override
    public final String toString() {
        return "ShowExplosion(x=500.0, y=500.0)";
    }
}
