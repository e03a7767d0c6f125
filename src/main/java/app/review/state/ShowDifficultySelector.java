/*
 * Dialog event that carries one flag, isCorrect. Two instances are equal exactly when their flags
 * match, and hashCode and toString use only that flag.
 */
package app.review.state;

public final class ShowDifficultySelector extends DialogEvent {
    public final boolean isCorrect;

    public ShowDifficultySelector(boolean isCorrect) {
        this.isCorrect = isCorrect;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Any other type, including null, fails the instanceof test and returns false.
            if (!(obj instanceof ShowDifficultySelector) || this.isCorrect != ((ShowDifficultySelector) obj).isCorrect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isCorrect);
    }

    @Override
    public final String toString() {
        return "ShowDifficultySelector(isCorrect=" + this.isCorrect + ")";
    }
}
