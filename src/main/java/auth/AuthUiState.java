/*
 * Immutable snapshot of the login screen state: loading, OTP-sent and authenticated flags,
 * optional success and error messages, a countdown text and whether resend is allowed. New states
 * come from an old one through the static copy, whose bitmask chooses which fields carry over.
 * equals, hashCode and toString cover all seven fields, so two snapshots holding the same values
 * compare equal and hash alike.
 */
package auth;

import kotlin.jvm.internal.Intrinsics;

public final class AuthUiState {
    public final boolean isLoading;
    public final boolean isOtpSent;
    public final boolean isAuthenticated;

    public final String successMessage;
    public final String errorMessage;
    public final String timerText;
    public final boolean isResendEnabled;

    public AuthUiState(boolean isLoading, boolean isOtpSent, boolean isAuthenticated, String successMessage, String errorMessage, String timerText, boolean isResendEnabled) {
        this.isLoading = isLoading;
        this.isOtpSent = isOtpSent;
        this.isAuthenticated = isAuthenticated;
        this.successMessage = successMessage;
        this.errorMessage = errorMessage;
        this.timerText = timerText;
        this.isResendEnabled = isResendEnabled;
    }

    /**
     * Each set bit in i keeps that field from authUiState, and a clear bit takes the argument
     * instead: 1 isLoading, 8 successMessage, 16 errorMessage, 32 timerText, 64 isResendEnabled.
     * Bits 2 and 4 have no argument, so clearing either one sets isOtpSent or isAuthenticated to
     * true. Example: i = 47 (1+2+4+8+32) keeps every field except errorMessage and
     * isResendEnabled, which come from str2 and z2.
     */
    public static AuthUiState copy(AuthUiState authUiState, boolean z, String str, String str2, String str3, boolean z2, int i) {
        boolean isLoading = (i & 1) != 0 ? authUiState.isLoading : z;
        boolean isOtpSent = (i & 2) != 0 ? authUiState.isOtpSent : true;
        boolean isAuthenticated = (i & 4) != 0 ? authUiState.isAuthenticated : true;
        String successMessage = (i & 8) != 0 ? authUiState.successMessage : str;
        String errorMessage = (i & 16) != 0 ? authUiState.errorMessage : str2;
        String timerText = (i & 32) != 0 ? authUiState.timerText : str3;
        boolean isResendEnabled = (i & 64) != 0 ? authUiState.isResendEnabled : z2;
        // Dereferences the source, so a null state fails even when i copies no field from it.
        authUiState.getClass();
        Intrinsics.checkNotNullParameter(timerText, "timerText");
        return new AuthUiState(isLoading, isOtpSent, isAuthenticated, successMessage, errorMessage, timerText, isResendEnabled);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AuthUiState)) {
            return false;
        }
        AuthUiState authUiState = (AuthUiState) object;
        if (this.isLoading != authUiState.isLoading) {
            return false;
        }
        if (this.isOtpSent != authUiState.isOtpSent) {
            return false;
        }
        if (this.isAuthenticated != authUiState.isAuthenticated) {
            return false;
        }
        if (!Intrinsics.areEqual(this.successMessage, authUiState.successMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, authUiState.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timerText, authUiState.timerText)) {
            return false;
        }
        return this.isResendEnabled == authUiState.isResendEnabled;
    }

    @Override
    public final int hashCode() {
        // Booleans hash as 1231 or 1237 and are folded into a multiply-by-31 chain, in the same
        // field order that equals uses.
        int i = (((this.isLoading ? 1231 : 1237) * 31) + (this.isOtpSent ? 1231 : 1237)) * 31;
        int i2 = this.isAuthenticated ? 1231 : 1237;
        String str = this.successMessage;
        int i3 = (((i + i2) * 31) + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.errorMessage;
        // timerText is hashed with no null check, unlike the two messages. copy guarantees it is
        // non-null, but the constructor does not check it.
        return ((this.timerText.hashCode() + ((i3 + (str2 != null ? str2.hashCode() : 0)) * 31)) * 31) + (this.isResendEnabled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "AuthUiState(isLoading=" + this.isLoading + ", isOtpSent=" + this.isOtpSent + ", isAuthenticated=" + this.isAuthenticated + ", successMessage=" + this.successMessage + ", errorMessage=" + this.errorMessage + ", timerText=" + this.timerText + ", isResendEnabled=" + this.isResendEnabled + ")";
    }
}
