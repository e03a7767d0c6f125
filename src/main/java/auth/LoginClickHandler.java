package auth;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputEditText;
import com.brinetix.easyhefz.auth.LoginFragment;

import app.coroutines.AppDispatchers;
import app.coroutines.CoroutineLauncher;
import app.ui.ScreenViews;
import app.util.DebugLog;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Mode 0 requests an OTP for the entered phone number. Any other mode verifies the entered code.
 */
public final class LoginClickHandler implements View.OnClickListener {
    public final int mode;
    public final ScreenViews inputViews;
    public final LoginFragment fragment;

    public LoginClickHandler(ScreenViews screenViews, LoginFragment loginFragment, int mode) {
        this.mode = mode;
        this.inputViews = screenViews;
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                String text = DebugLog.getText((TextInputEditText) this.inputViews.phoneInput);
                // Only length is checked: at least 10 characters. The zero-length test is already
                // implied by the second test.
                if (text.length() == 0 || text.length() < 10) {
                    this.fragment.showToast(0, "لطفاً شماره موبایل معتبر وارد کنید");
                    return;
                }
                // The number is stored on the fragment so that the later verify click sends the
                // same number.
                this.fragment.phoneNumber = text;
                this.fragment.showToast(1, "در حال ارسال پیامک...");
                AuthViewModel authViewModel = this.fragment.viewModel;
                if (authViewModel != null) {
                    authViewModel.requestOtp(text);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            default:
                String text2 = DebugLog.getText(this.inputViews.inputField);
                // The code must be at least 4 characters long. Its content is not checked.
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
                // Throws if verify is clicked before mode 0 stored a phone number.
                Intrinsics.checkNotNullParameter(str, "phoneNumber");
                // Retries until the loading state is written over the latest value, so a
                // concurrent update is not lost. Verification is then launched exactly once.
                while (true) {
                    StateFlowImpl stateFlowImpl = authViewModel2.uiState;
                    Object value = stateFlowImpl.getValue();
                    // Mask 102 sets isLoading true, clears both messages and keeps everything
                    // else.
                    if (stateFlowImpl.compareAndSet(value, AuthUiState.copy((AuthUiState) value, true, null, null, null, false, 102))) {
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(authViewModel2), AppDispatchers.IO, null, new VerifyOtpAction(str, text2, authViewModel2, null), 2);
                        return;
                    }
                }
        }
    }
}
