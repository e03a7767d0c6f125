/*
 * Gathers the login screen's views, found elsewhere and passed in, into one immutable holder. The
 * phone step and the code step each have an input field with its TextInputLayout, plus a
 * MaterialButton that sits beside a FrameLayout container and a circular progress indicator. The
 * resend button is paired with a separate countdown text view. The root is a NestedScrollView that
 * holds the whole form.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the login layout: the phone step (field, send-code button with its progress), the code
 * step (field, verify button with its progress) and the resend button with its countdown text.
 */
public final class LoginScreenViews {
    public final NestedScrollView root;
    public final MaterialButton resendButton;
    public final MaterialButton sendCodeButton;
    public final FrameLayout sendCodeContainer;
    public final CircularProgressIndicator sendCodeProgress;
    public final MaterialButton verifyButton;
    public final FrameLayout verifyContainer;
    public final CircularProgressIndicator verifyProgress;
    public final TextInputEditText otpInput;
    public final TextInputEditText phoneInput;
    /**
     * TextInputLayout wrappers of the two fields; errors and hints for a step are set on these,
     * not on the edit texts.
     */
    public final TextInputLayout otpInputLayout;
    public final TextInputLayout phoneInputLayout;
    public final TextView resendTimerText;

    /**
     * Stores references only, with no lookups or null checks, so every argument must come from the
     * same inflated login layout for the views to belong together.
     */
    public LoginScreenViews(NestedScrollView root, MaterialButton resendButton, MaterialButton sendCodeButton, FrameLayout sendCodeContainer, CircularProgressIndicator sendCodeProgress, MaterialButton verifyButton, FrameLayout verifyContainer, CircularProgressIndicator verifyProgress, TextInputEditText otpInput, TextInputEditText phoneInput, TextInputLayout otpInputLayout, TextInputLayout phoneInputLayout, TextView resendTimerText) {
        this.root = root;
        this.resendButton = resendButton;
        this.sendCodeButton = sendCodeButton;
        this.sendCodeContainer = sendCodeContainer;
        this.sendCodeProgress = sendCodeProgress;
        this.verifyButton = verifyButton;
        this.verifyContainer = verifyContainer;
        this.verifyProgress = verifyProgress;
        this.otpInput = otpInput;
        this.phoneInput = phoneInput;
        this.otpInputLayout = otpInputLayout;
        this.phoneInputLayout = phoneInputLayout;
        this.resendTimerText = resendTimerText;
    }
}
