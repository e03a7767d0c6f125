/*
 * Holds the resumption state of AuthViewModel.saveProfile as a suspend function: the call's locals
 * and its step label. Each resume re-enters saveProfile with this object.
 */
package auth;

import com.brinetix.easyhefz.api.models.AuthResponse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveProfileContinuation extends ContinuationImpl {
    public AuthResponse authResponse;
    public String phoneNumber;
    public final AuthViewModel viewModel;
    public Object result;
    public int label;

    public SaveProfileContinuation(AuthViewModel viewModel, ContinuationImpl baseContinuationImpl) {
        super(baseContinuationImpl);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, which is why saveProfile gets null arguments and
        // reads its state from here.
        this.label |= Integer.MIN_VALUE;
        return AuthViewModel.saveProfile(this.viewModel, null, null, this);
    }
}
