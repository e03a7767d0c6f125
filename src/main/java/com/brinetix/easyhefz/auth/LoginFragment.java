/*
 * Drives a phone-number login screen. onCreateView inflates the layout and gathers its views into
 * a LoginScreenViews holder. onViewCreated builds an AuthViewModel from session, database and API
 * dependencies, sets the starting visibility of the phone and code inputs, and wires the buttons.
 * A LoginCollector started on the view lifecycle then reacts to the view model. The binding, view
 * model, toast and phone number are public so that the click handlers and the collector, which
 * receive this fragment, can use them, and the binding exists only between onCreateView and
 * onDestroyView.
 */
package com.brinetix.easyhefz.auth;

import app.aigeneration.callbacks.DispatchingClickListener;

import app.ui.render.GlobalLayoutCallback;

import auth.AuthViewModel;
import auth.LoginClickHandler;
import auth.LoginCollector;
import auth.SessionStore;
import auth.ViewModelFactory;

import app.ui.LoginScreenViews;

import androidx.fragment.app.Fragment;

import app.helpers.AlarmHelper;

import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brinetix.easyhefz.api.ApiClient;
import com.brinetix.easyhefz.api.ApiService;
import com.brinetix.easyhefz.data.AppDatabase;


public final class LoginFragment extends Fragment {
    /**
     * Set in onCreateView and set back to null in onDestroyView, so it is null outside the view's
     * lifetime.
     */
    public LoginScreenViews binding;
    public AuthViewModel viewModel;
    /**
     * The toast last shown, kept so that a new message or the view's destruction can cancel it.
     */
    public Toast toast;
    /**
     * Starts as an empty string. Because it is public, objects that are handed this fragment can
     * read or set it.
     */
    public String phoneNumber = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot set to false, because the fragment manager adds the returned
        // root to the container itself.
        View inflate = inflater.inflate(2131558492, container, false);
        // i holds the id of the view currently being looked up. If a lookup returns null, the
        // nested ifs fall through and the exception below names that id.
        int i = 2131362004;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362004);
        if (materialButton != null) {
            i = 2131362013;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362013);
            if (materialButton2 != null) {
                i = 2131362014;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362014);
                if (frameLayout != null) {
                    i = 2131362015;
                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(inflate, 2131362015);
                    if (circularProgressIndicator != null) {
                        i = 2131362030;
                        MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362030);
                        if (materialButton3 != null) {
                            i = 2131362031;
                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362031);
                            if (frameLayout2 != null) {
                                i = 2131362032;
                                CircularProgressIndicator circularProgressIndicator2 = (CircularProgressIndicator) ViewBindings.findChildViewById(inflate, 2131362032);
                                if (circularProgressIndicator2 != null) {
                                    i = 2131362074;
                                    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, 2131362074);
                                    if (materialCardView != null) {
                                        i = 2131362217;
                                        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, 2131362217);
                                        if (textInputEditText != null) {
                                            i = 2131362224;
                                            TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, 2131362224);
                                            if (textInputEditText2 != null) {
                                                i = 2131362370;
                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362370);
                                                if (imageView != null) {
                                                    i = 2131362832;
                                                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, 2131362832);
                                                    if (textInputLayout != null) {
                                                        i = 2131362840;
                                                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(inflate, 2131362840);
                                                        if (textInputLayout2 != null) {
                                                            i = 2131362934;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362934);
                                                            if (textView != null) {
                                                                i = 2131362935;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362935);
                                                                if (textView2 != null) {
                                                                    // Reached only when every lookup found its view. The
                                                                    // root is cast to NestedScrollView, so a layout with
                                                                    // a different root type would throw
                                                                    // ClassCastException here.
                                                                    this.binding = new LoginScreenViews((NestedScrollView) inflate, materialButton, materialButton2, frameLayout, circularProgressIndicator, materialButton3, frameLayout2, circularProgressIndicator2, textInputEditText, textInputEditText2, textInputLayout, textInputLayout2, textView);
                                                                    Intrinsics.checkNotNullExpressionValue(inflate, "getRoot(...)");
                                                                    return inflate;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the view with id 2131362217 is absent, i still holds 2131362217, and
        // that id's resource name goes into the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cancelling the toast and dropping the binding keeps no references to the destroyed views
        // while the fragment object itself may still be alive.
        Toast toast = this.toast;
        if (toast != null) {
            toast.cancel();
        }
        this.toast = null;
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intrinsics.checkNotNullParameter(view, "view");
        // The session store, database and API service are all built from the Application rather
        // than from the activity.
        Application application = requireActivity().getApplication();
        Intrinsics.checkNotNull(application);
        SessionStore sessionStore = new SessionStore(application);
        AppDatabase appDatabase_Impl = AppDatabase.factory.getDatabase(application);
        ApiService apiService = ApiClient.INSTANCE.createApiService(application);
        // AlarmHelper needs both the profile DAO and the API service, so both must exist before
        // the factory can be created.
        ViewModelFactory viewModelFactory = new ViewModelFactory(requireContext(), sessionStore, new AlarmHelper(appDatabase_Impl.getProfileDao(), apiService));
        ViewModelStore store = getViewModelStore();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        // Using the fragment's own ViewModelStore scopes the view model to this fragment, so it
        // survives configuration changes but not the fragment's removal.
        ViewModelProvider vmp = new ViewModelProvider(store, viewModelFactory, extras);
        KClass kClass = Reflection.getOrCreateKotlinClass(AuthViewModel.class);
        String b = kClass.getQualifiedName();
        // getQualifiedName returns null for local and anonymous classes, and that is the only way
        // to reach the exception at the end of the method.
        if (b != null) {
            // The key uses the same prefix that ViewModelProvider.get applies by default, so this
            // returns the same instance a plain get by class would.
            this.viewModel = vmp.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(b), AuthViewModel.class);
            LoginScreenViews binding = this.binding;
            Intrinsics.checkNotNull(binding);
            TextInputLayout layoutOtp = (TextInputLayout) binding.otpInputLayout;
            // Starting state: the code input and verify container are hidden (8 is View.GONE), the
            // send-code container and button are shown (0 is View.VISIBLE), and the phone field is
            // editable.
            layoutOtp.setVisibility(8);
            FrameLayout layoutError = (FrameLayout) binding.verifyContainer;
            layoutError.setVisibility(8);
            FrameLayout layoutCountdown = (FrameLayout) binding.sendCodeContainer;
            layoutCountdown.setVisibility(0);
            MaterialButton btnS4 = binding.sendCodeButton;
            btnS4.setVisibility(0);
            TextInputLayout phoneInputLayout = (TextInputLayout) binding.phoneInputLayout;
            phoneInputLayout.setEnabled(true);
            btnS4.setText("\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f");
            // The send-code and verify buttons share the LoginClickHandler class and differ only
            // in the last argument, 0 here and 1 for verify.
            btnS4.setOnClickListener(new LoginClickHandler(binding, this, 0));
            LoginClickHandler loginClickHandler = new LoginClickHandler(binding, this, 1);
            binding.verifyButton.setOnClickListener(loginClickHandler);
            // The resend button gets a DispatchingClickListener built with selector 1 and this
            // fragment.
            DispatchingClickListener dispatchingClick = new DispatchingClickListener(1, this);
            MaterialButton btnS6 = binding.resendButton;
            btnS6.setOnClickListener(dispatchingClick);
            // The collector runs in the view lifecycle scope, so it is cancelled when the view's
            // lifecycle is destroyed rather than when the fragment is.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoginCollector(this).collect(continuation));
            LoginScreenViews layoutBinding = this.binding;
            Intrinsics.checkNotNull(layoutBinding);
            ((NestedScrollView) layoutBinding.root).getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(1, this));
            // After the global layout listener is attached, requestApplyInsets asks the system to
            // send window insets to the root view again.
            LoginScreenViews insetsBinding = this.binding;
            Intrinsics.checkNotNull(insetsBinding);
            ((NestedScrollView) insetsBinding.root).requestApplyInsets();
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    /**
     * Any earlier toast is cancelled first, so quick successive messages replace one another
     * instead of queueing. duration goes straight to Toast.makeText, for example
     * Toast.LENGTH_SHORT.
     */
    public final void showToast(int duration, String message) {
        Toast toast = this.toast;
        if (toast != null) {
            toast.cancel();
        }
        Toast toast2 = Toast.makeText(requireContext(), message, duration);
        this.toast = toast2;
        if (toast2 != null) {
            toast2.show();
        }
    }
}
