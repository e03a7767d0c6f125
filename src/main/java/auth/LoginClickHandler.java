/*
 * Click listener shared by the two login steps. Mode 0 validates the typed phone number, stores it
 * on the fragment and asks the view model to send an OTP. Any other mode validates the typed code
 * and asks the view model to verify it against the stored number. The fragment's phoneNumber
 * carries state between the two steps, so the phone step must succeed before verification can use
 * it.
 */
package auth;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.brinetix.easyhefz.auth.LoginFragment;

import app.ui.LoginScreenViews;

import kotlin.jvm.internal.Intrinsics;

public final class LoginClickHandler implements View.OnClickListener {
    public final int mode;
    public final LoginScreenViews inputViews;
    public final LoginFragment fragment;

    public LoginClickHandler(LoginScreenViews screenViews, LoginFragment loginFragment, int mode) {
        this.mode = mode;
        this.inputViews = screenViews;
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                String text = String.valueOf(((TextInputEditText) this.inputViews.phoneInput).getText());
                // The empty test is already covered by the length test. Any input under 10
                // characters, such as a 9-digit number, gets a type-0 toast and nothing is sent.
                if (text.length() == 0 || text.length() < 10) {
                    this.fragment.showToast(0, "لطفاً شماره موبایل معتبر وارد کنید");
                    return;
                }
                this.fragment.phoneNumber = text;
                this.fragment.showToast(1, "در حال ارسال پیامک...");
                // viewModel is a late-initialised property, so reaching this point before the
                // fragment sets it throws rather than passing null on.
                AuthViewModel authViewModel = this.fragment.viewModel;
                if (authViewModel != null) {
                    authViewModel.requestOtp(text);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            default:
                String text2 = String.valueOf(this.inputViews.otpInput.getText());
                // Codes shorter than 4 characters are rejected before any view model call.
                if (text2.length() == 0 || text2.length() < 4) {
                    this.fragment.showToast(0, "لطفاً کد تایید را به درستی وارد کنید");
                    return;
                }
                AuthViewModel authViewModel2 = this.fragment.viewModel;
                if (authViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String str = this.fragment.phoneNumber;
                // Throws if the phone step never stored a number.
                Intrinsics.checkNotNullParameter(str, "phoneNumber");
                // verifyOtp sets the loading state and launches the verification once.
                authViewModel2.verifyOtp(str, text2);
                return;
        }
    }
}
