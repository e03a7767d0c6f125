/*
 * Immutable screen state for a review session. It holds four boolean flags, the session's correct
 * and incorrect counts, and a map of per-category performance. copy takes every field and returns
 * a new instance, so changing one value means passing all the others through. equals, hashCode and
 * toString cover all seven fields.
 */
package app.review.state;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class UiState {
    public final boolean isDailyReview;
    public final boolean isReviewActive;
    public final boolean isSessionFinished;
    public final boolean isSetupVisible;
    public final int sessionCorrectCount;
    public final int sessionIncorrectCount;
    public final Map sessionCategoryPerformance;

    /**
     * The parameter order differs from the field declaration order: isSetupVisible comes first and
     * isDailyReview fourth. Positional calls must follow this constructor, not the field list.
     */
    public UiState(boolean isSetupVisible, boolean isReviewActive, boolean isSessionFinished, boolean isDailyReview, int sessionCorrectCount, int sessionIncorrectCount, Map sessionCategoryPerformance) {
        this.isSetupVisible = isSetupVisible;
        this.isReviewActive = isReviewActive;
        this.isSessionFinished = isSessionFinished;
        this.isDailyReview = isDailyReview;
        this.sessionCorrectCount = sessionCorrectCount;
        this.sessionIncorrectCount = sessionIncorrectCount;
        this.sessionCategoryPerformance = sessionCategoryPerformance;
    }

    /**
     * There are no defaults: every argument is required, and the map is stored by reference, not
     * copied.
     */
    public final UiState copy(boolean isSetupVisible, boolean isReviewActive, boolean isSessionFinished, boolean isDailyReview, int sessionCorrectCount, int sessionIncorrectCount, Map sessionCategoryPerformance) {
        return new UiState(isSetupVisible, isReviewActive, isSessionFinished, isDailyReview, sessionCorrectCount, sessionIncorrectCount, sessionCategoryPerformance);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiState)) {
            return false;
        }
        UiState other = (UiState) obj;
        if (this.isSetupVisible != other.isSetupVisible) {
            return false;
        }
        if (this.isReviewActive != other.isReviewActive) {
            return false;
        }
        if (this.isSessionFinished != other.isSessionFinished) {
            return false;
        }
        if (this.isDailyReview != other.isDailyReview) {
            return false;
        }
        if (this.sessionCorrectCount != other.sessionCorrectCount) {
            return false;
        }
        if (this.sessionIncorrectCount != other.sessionIncorrectCount) {
            return false;
        }
        // The maps are compared with their own equals through a null-safe helper. Two states whose
        // maps have equal contents are therefore equal even when the map instances differ.
        if (!Intrinsics.areEqual(this.sessionCategoryPerformance, other.sessionCategoryPerformance)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each flag contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
        // gives. The two counts are then folded in with the usual 31 multiplier.
        int result = ((((((this.isSetupVisible ? 1231 : 1237) * 31 + (this.isReviewActive ? 1231 : 1237)) * 31
                + (this.isSessionFinished ? 1231 : 1237)) * 31 + (this.isDailyReview ? 1231 : 1237))
                * 31 + this.sessionCorrectCount) * 31 + this.sessionIncorrectCount) * 31;
        return this.sessionCategoryPerformance.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "UiState(isSetupVisible=" + this.isSetupVisible + ", isReviewActive=" + this.isReviewActive
                + ", isSessionFinished=" + this.isSessionFinished + ", isDailyReview=" + this.isDailyReview
                + ", sessionCorrectCount=" + this.sessionCorrectCount + ", sessionIncorrectCount="
                + this.sessionIncorrectCount + ", sessionCategoryPerformance=" + this.sessionCategoryPerformance + ")";
    }
}
