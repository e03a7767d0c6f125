/*
 * Immutable snapshot of the purchase screen: a loading flag, a non-null plan list and two optional
 * messages, with value equality over all four fields. copy builds a new snapshot that takes each
 * field either from an existing state or from its arguments, as chosen by a bit mask.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SubscriptionUiState {
    public final boolean isLoading;
    public final List plans;
    public final String errorMessage;
    public final String paymentSuccessMessage;

    public SubscriptionUiState(boolean isLoading, List plans, String errorMessage, String paymentSuccessMessage) {
        // plans must be non-null. Either message may be null, which the collector treats as
        // nothing to show.
        Intrinsics.checkNotNullParameter(plans, "plans");
        this.isLoading = isLoading;
        this.plans = plans;
        this.errorMessage = errorMessage;
        this.paymentSuccessMessage = paymentSuccessMessage;
    }

    // Each set bit of mask keeps the matching field of state instead of the given value.
    public static SubscriptionUiState copy(SubscriptionUiState state, boolean isLoading, List plans, String errorMessage,
            String paymentSuccessMessage, int mask) {
        // Bits are 1 for isLoading, 2 for plans, 4 for errorMessage and 8 for
        // paymentSuccessMessage. The collector passes mask 3 with two null messages, so the result
        // keeps isLoading and plans and has both messages null.
        if ((mask & 1) != 0) {
            isLoading = state.isLoading;
        }
        if ((mask & 2) != 0) {
            plans = state.plans;
        }
        String newErrorMessage = (mask & 4) != 0 ? state.errorMessage : errorMessage;
        String newPaymentSuccessMessage = (mask & 8) != 0 ? state.paymentSuccessMessage : paymentSuccessMessage;
        // Checked after masking, so a null plans argument is accepted only when bit 2 substitutes
        // the existing list.
        Intrinsics.checkNotNullParameter(plans, "plans");
        return new SubscriptionUiState(isLoading, plans, newErrorMessage, newPaymentSuccessMessage);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubscriptionUiState)) {
            return false;
        }
        SubscriptionUiState other = (SubscriptionUiState) o;
        if (this.isLoading != other.isLoading) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two null messages compare equal.
        if (!Intrinsics.areEqual(plans, other.plans)) {
            return false;
        }
        if (!Intrinsics.areEqual(errorMessage, other.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(paymentSuccessMessage, other.paymentSuccessMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the hash codes Boolean uses for true and false. Each field is folded
        // in with a factor of 31 and a null message counts as 0, which keeps the hash consistent
        // with equals.
        int result = (isLoading ? 1231 : 1237) * 31;
        result = (plans.hashCode() + result) * 31;
        String errorMessage = this.errorMessage;
        result = (result + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31;
        String paymentSuccessMessage = this.paymentSuccessMessage;
        return result + (paymentSuccessMessage != null ? paymentSuccessMessage.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SubscriptionUiState(isLoading=" + isLoading + ", plans=" + plans + ", errorMessage=" + errorMessage
                + ", paymentSuccessMessage=" + paymentSuccessMessage + ")";
    }
}
