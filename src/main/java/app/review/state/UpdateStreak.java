/*
 * Review effect carrying a streak count. Two effects are equal when their counts match, and the
 * hash is the count itself. Example: streak 7 hashes to 7.
 */
package app.review.state;

public final class UpdateStreak extends ReviewEffect {
    public final int streak;

    public UpdateStreak(int streak) {
        this.streak = streak;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return obj instanceof UpdateStreak && this.streak == ((UpdateStreak) obj).streak;
    }

    @Override
    public final int hashCode() {
        return this.streak;
    }

    @Override
    public final String toString() {
        return "UpdateStreak(streak=" + this.streak + ")";
    }
}
