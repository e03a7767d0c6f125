/*
 * Handles clicks for many screens through one listener type. The int kind chosen at construction
 * picks a branch, and that branch casts target to the fragment, activity or controller it works
 * on. The branches open dialogs, navigate, ask for a permission, start a playback service, open a
 * zip file picker, send a support message built from form fields and a saved token, or start
 * voice-card generation. Instances share nothing. A target of the wrong type for its kind fails
 * with a ClassCastException only when clicked.
 */
package app.aigeneration.callbacks;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.util.Base64;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.brinetix.easyhefz.MainActivity;
import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.aigeneration.ModelGenerationFragment;
import com.brinetix.easyhefz.api.models.UserMessageDto;
import com.brinetix.easyhefz.auth.LoginFragment;
import com.brinetix.easyhefz.dic.SuggestedWordsFragment;
import com.brinetix.easyhefz.drawer.OtherSetFragment;
import com.brinetix.easyhefz.drawer.aboutus.AboutUsFragment;
import com.brinetix.easyhefz.drawer.profile.ProfileFragment;
import com.brinetix.easyhefz.home.view.HomeFragment;
import com.brinetix.easyhefz.utils.AutoCategoryBuildFragment;
import com.brinetix.easyhefz.utils.NightSummaryActivity;
import com.brinetix.easyhefz.utils.SummaryPlaybackService;
import com.brinetix.easyhefz.utils.VoiceCardFragment;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.ui3.MediaItemBinder;
import auth.AuthViewModel;
import app.support.SendSupportMessageContinuation;
import app.home.tasks.HomeFragmentAction;
import app.chapters.VideoPlayerController;
import app.flashcard.view.AddMediaDialog;
import app.flashcard.view.FullscreenController;
import flashcards.limit.HomeViewModel;
import app.media2.AddMediaDialogHelper;
import app.media2.MediaManager;
import app.media2.VoiceCardContinuation;
import binding.VoiceCardBinding;

/** Shared click listener; {@code kind} selects which action runs on {@code target}. */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Branch selector read on every click. Kinds 16 and 17 run the same action, and any value
     * without its own case falls through to the voice-card branch.
     */
    public final int kind;

    /**
     * Receiver for the chosen branch. Its runtime type must match kind, because each branch casts
     * it without an instanceof check.
     */
    public final Object target;

    /**
     * Neither argument is validated here, so a mismatched kind and target pair surfaces only at
     * the first click.
     */
    public DispatchingClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object t = this.target;
        switch (this.kind) {
            case 18:
            // Fullscreen is entered only when the view's context is a AppCompatActivity; any other context
            // makes the click a no-op.
            FullscreenController c = (FullscreenController) t;
            Context context = c.playerView.getContext();
            AppCompatActivity activity;
            if (context instanceof AppCompatActivity) { activity = (AppCompatActivity) context; }
            else { activity = null; }
            if (activity != null) {
                c.enterFullscreen(activity);
            }
            break;
            case 15:
            // A null dialog makes this click do nothing. Otherwise the existing dialog is
            // dismissed.
            AlertDialog dialog = ((VideoPlayerController) t).dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            break;
            case 23:
            AutoCategoryBuildFragment autoFragment = (AutoCategoryBuildFragment) t;
            // 0 is PackageManager.PERMISSION_GRANTED. When granted, voice input begins at once.
            // Otherwise the record-audio request is launched and this click does nothing more.
            if (ContextCompat.checkSelfPermission(autoFragment.requireContext(), "android.permission.RECORD_AUDIO") == 0) {
                autoFragment.beginVoiceInput();
            } else {
                autoFragment.permissionLauncher.launch("android.permission.RECORD_AUDIO");
            }
            break;
            case 0:
            MainActivity hostActivity = (MainActivity) ((ModelGenerationFragment) t).requireActivity();
            // The destination is resolved by name at run time. getIdentifier returns 0 when no id
            // resource has that name, and the click is then silently ignored.
            int basicOptionsId = hostActivity.getResources().getIdentifier("basicOptionsFragment", "id", hostActivity.getPackageName());
            if (basicOptionsId != 0) {
                // A null controller also skips navigation, so the click has no effect in that
                // case.
                NavController navController = (NavController) hostActivity.navController.getValue();
                if (navController != null) {
                    navController.navigate(basicOptionsId, null, null);
                }
            }
            break;
            case 1:
            LoginFragment loginFragment = (LoginFragment) t;
            // The status toast is shown before the view model check, so it still appears when that
            // check throws.
            loginFragment.showToast(1, "\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645\u06a9...");
            AuthViewModel authViewModel = loginFragment.viewModel;
            // A null view model ends in throwUninitializedPropertyAccessException with the field name, then throw null; control
            // never reaches requestOtp in that case.
            if (authViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The phone number is read from the fragment at click time. This branch does not
            // validate it before requesting the code.
            authViewModel.requestOtp(loginFragment.phoneNumber);
            break;
            case 13:
            HomeFragment homeFragment = (HomeFragment) t;
            HomeViewModel homeViewModel = homeFragment.homeViewModel;
            if (homeViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
                throw null;
            }
            // Any positive count opens the add-card dialog. Zero, or a negative count, shows the
            // first-step hint instead, so cards cannot be added before that step is done.
            if (homeViewModel.cardCount > 0) {
                AddMediaDialog addMediaDialog = homeFragment.addCardSection;
                if (addMediaDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("addCardSection");
                    throw null;
                }
                addMediaDialog.showDialog();
            } else {
                MediaItemBinder mediaItemBinder = homeFragment.initializationManager;
                if (mediaItemBinder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("initializationManager");
                    throw null;
                }
                // Shows a title and body text, the key "tut_add_card_btn", and a
                // HomeFragmentAction of kind 2 on the same fragment.
                mediaItemBinder.showHintDialog("\u0645\u0631\u062d\u0644\u0647 \u0627\u0648\u0644: \u0633\u0627\u062e\u062a \u067e\u0648\u0634\u0647", "\u0628\u0631\u0627\u06cc \u0633\u0627\u062e\u062a \u0641\u0644\u0634\u200c\u06a9\u0627\u0631\u062a\u060c \u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u06cc\u062f \u0622\u0646 \u0631\u0627 \u062f\u0627\u062e\u0644 \u06cc\u06a9 \u0641\u0635\u0644 \u0642\u0631\u0627\u0631 \u062f\u0647\u06cc\u0645.\n\u0644\u0637\u0641\u0627\u064b \u062f\u0631 \u067e\u0646\u062c\u0631\u0647\u200c\u0627\u06cc \u06a9\u0647 \u0628\u0627\u0632 \u0645\u06cc\u200c\u0634\u0648\u062f\u060c \u0631\u0648\u06cc \u00ab\u0627\u0641\u0632\u0648\u062f\u0646 \u062f\u0633\u062a\u0647 \u062c\u062f\u06cc\u062f\u00bb \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f \u0648 \u0628\u0639\u062f \u0627\u0632 \u0622\u0646 \u06cc\u06a9 \u00ab\u0641\u0635\u0644 \u062c\u062f\u06cc\u062f\u00bb \u0628\u0633\u0627\u0632\u06cc\u062f.", "tut_add_card_btn", new HomeFragmentAction(homeFragment, 2));
            }
            break;
            case 25:
            NightSummaryActivity summaryActivity = (NightSummaryActivity) t;
            // The intent names the service class explicitly. Its action string, set next, tells
            // the service what to do when it starts.
            Intent playIntent = new Intent(summaryActivity, (Class<?>) SummaryPlaybackService.class);
            playIntent.setAction("ACTION_GENERATE_AND_PLAY");
            // From API 26, startForegroundService starts the service; older versions use a plain startService.
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                ContextCompat.startForegroundService(summaryActivity, playIntent);
            } else {
                summaryActivity.startService(playIntent);
            }
            // Toast duration 0 is LENGTH_SHORT. The toast is shown right after the start request,
            // whatever the service does with it.
            Toast.makeText(summaryActivity, "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u062a\u0648\u0644\u06cc\u062f \u062e\u0644\u0627\u0635\u0647 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f...", 0).show();
            break;
            case 2:
            SuggestedWordsFragment suggestedWordsFragment = (SuggestedWordsFragment) t;
            // Back first steps back inside the word lists; the screen closes only when there is none.
            if (!suggestedWordsFragment.getViewModel().handleBack()) {
                NavHostFragment.findNavController(suggestedWordsFragment).popBackStack();
            }
            break;
            case 3:
            OtherSetFragment otherSetFragment = (OtherSetFragment) t;
            // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE lists only files that can be opened as
            // streams. The type restricts the choice to application/zip.
            Intent filePickerIntent = new Intent("android.intent.action.OPEN_DOCUMENT");
            filePickerIntent.addCategory("android.intent.category.OPENABLE");
            filePickerIntent.setType("application/zip");
            // The picked document, or a cancel, is delivered to the fragment's filePickerLauncher
            // callback rather than handled here.
            otherSetFragment.filePickerLauncher.launch(filePickerIntent);
            break;
            case 4:
            AboutUsFragment aboutUsFragment = (AboutUsFragment) t;
            MediaItemBinder mediaItemBinder2 = aboutUsFragment.binding;
            // Every read of binding is checked again, and a null binding throws
            // NullPointerException.
            Intrinsics.checkNotNull(mediaItemBinder2);
            // The subject is optional; an empty subject is replaced by a default text when the
            // message object is built.
            String subject = String.valueOf(((TextInputEditText) mediaItemBinder2.secondaryHolder).getText());
            MediaItemBinder mediaItemBinder3 = aboutUsFragment.binding;
            Intrinsics.checkNotNull(mediaItemBinder3);
            String message = String.valueOf(((TextInputEditText) mediaItemBinder3.database).getText());
            // Only a fully empty message blocks sending. A message of just spaces passes this
            // check, unlike the voice branch below, which uses isBlank.
            if (message.length() == 0) {
                MediaItemBinder mediaItemBinder4 = aboutUsFragment.binding;
                Intrinsics.checkNotNull(mediaItemBinder4);
                ((TextInputEditText) mediaItemBinder4.database).setError("\u0644\u0637\u0641\u0627\u064b \u0645\u062a\u0646 \u067e\u06cc\u0627\u0645 \u062e\u0648\u062f \u0631\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f");
            } else {
                // Mode 0 is Context.MODE_PRIVATE. The token is read from the same preference file
                // under the key "jwt_token".
                SharedPreferences sharedPreferences = aboutUsFragment.requireContext().getSharedPreferences("auth_prefs", 0);
                String token = sharedPreferences.getString("jwt_token", "");
                // getString can still return null if a null value was stored, so the token is
                // normalized to the empty string.
                if (token == null) {
                    token = "";
                }
                // These defaults are sent unchanged when there is no token, or when no matching
                // claim is found.
                String userId = "\u0646\u0627\u0645\u0634\u062e\u0635";
                String userName = "\u06a9\u0627\u0631\u0628\u0631 \u0639\u0632\u06cc\u0632 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646";
                // Reads the user id and name from the JWT payload, keeping the defaults on failure.
                if (token.length() > 0) {
                    try {
                        // Example: "h.p.s" splits into three parts and part "p" is decoded. "h.p"
                        // gives two parts, and "a.b.c.d" gives four, so both keep the defaults.
                        List parts = StringsKt.split(token, new String[]{"."}, false, 0);
                        if (parts.size() == 3) {
                            // Flag 8 is Base64.URL_SAFE, which matches the URL-safe alphabet used
                            // in JWT segments. Only the payload segment is decoded.
                            byte[] payload = Base64.decode((String) parts.get(1), 8);
                            Intrinsics.checkNotNullExpressionValue(payload, "decode(...)");
                            JSONObject claims = new JSONObject(new String(payload, Charsets.UTF_8));
                            // The first claim found wins: "userId", then the name-identifier claim
                            // URI, then "sub". For a payload {"sub":"u1","userId":"u2"} the id
                            // sent is "u2".
                            if (claims.has("userId")) {
                                String claim = claims.getString("userId");
                                Intrinsics.checkNotNullExpressionValue(claim, "getString(...)");
                                userId = claim;
                            } else if (claims.has("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/nameidentifier")) {
                                String claim = claims.getString("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/nameidentifier");
                                Intrinsics.checkNotNullExpressionValue(claim, "getString(...)");
                                userId = claim;
                            } else if (claims.has("sub")) {
                                String claim = claims.getString("sub");
                                Intrinsics.checkNotNullExpressionValue(claim, "getString(...)");
                                userId = claim;
                            }
                            // The name is chosen the same way: "username", then the name claim
                            // URI, then "unique_name". Each lookup is independent of the id lookup
                            // above.
                            if (claims.has("username")) {
                                String claim = claims.getString("username");
                                Intrinsics.checkNotNullExpressionValue(claim, "getString(...)");
                                userName = claim;
                            } else if (claims.has("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/name")) {
                                String claim = claims.getString("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/name");
                                Intrinsics.checkNotNullExpressionValue(claim, "getString(...)");
                                userName = claim;
                            } else if (claims.has("unique_name")) {
                                String claim = claims.getString("unique_name");
                                Intrinsics.checkNotNullExpressionValue(claim, "getString(...)");
                                userName = claim;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The last constructor argument is passed as null.
                UserMessageDto userMessageDto = new UserMessageDto(userId, userName, subject.length() == 0 ? "\u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0639\u0645\u0648\u0645\u06cc" : subject, message, null);
                MediaItemBinder mediaItemBinder5 = aboutUsFragment.binding;
                Intrinsics.checkNotNull(mediaItemBinder5);
                ((ProgressBar) mediaItemBinder5.location).setVisibility(0);
                MediaItemBinder mediaItemBinder6 = aboutUsFragment.binding;
                Intrinsics.checkNotNull(mediaItemBinder6);
                ((MaterialButton) mediaItemBinder6.context).setEnabled(false);
                // The send runs on the IO dispatcher inside the fragment's lifecycle scope, so it
                // is cancelled if that lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(aboutUsFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SendSupportMessageContinuation(aboutUsFragment, userMessageDto, null));
            }
            break;
            case 17:
            ((HomeFragmentAction) t).invoke();
            break;
            case 16:
            ((HomeFragmentAction) t).invoke();
            break;
            case 5:
            ProfileFragment profileFragment = (ProfileFragment) t;
            try {
                // Any exception from finding the controller or navigating is caught. This includes
                // a missing NavController or an unknown destination.
                NavHostFragment.findNavController(profileFragment).navigate(R.id.chartFragmentv, null, null);
            } catch (Exception e) {
                // The error is logged under the "ProfileFragment" tag and the user sees a short
                // toast. The click then ends without navigating.
                android.util.Log.e("ProfileFragment", "Navigation error: " + e.getMessage());
                Toast.makeText(profileFragment.getContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0635\u0641\u062d\u0647 \u0622\u0645\u0627\u0631", 0).show();
            }
            break;
            default:
            // Reached for every kind without a case, including 6 to 12, 14, 19 to 22, 24 and
            // anything above 25 or below 0. The target must then be a VoiceCardFragment.
            VoiceCardFragment voiceFragment = (VoiceCardFragment) t;
            VoiceCardBinding voiceBinding = voiceFragment.binding;
            Intrinsics.checkNotNull(voiceBinding);
            String spokenText = String.valueOf(((TextInputEditText) voiceBinding.textInput).getText());
            VoiceCardBinding voiceBinding2 = voiceFragment.binding;
            Intrinsics.checkNotNull(voiceBinding2);
            // The dropdown's text is the display name shown to the user. It is mapped to an id
            // below.
            String voiceName = ((AutoCompleteTextView) voiceBinding2.voiceDropdown).getText().toString();
            // Both the text and the voice name must contain a non-whitespace character. If either
            // is blank, only a toast is shown.
            if (!StringsKt.isBlank(spokenText) && !StringsKt.isBlank(voiceName)) {
                // voiceOptions maps display names to voice ids. A name typed by hand that is not a
                // key yields null and shows the choose-a-voice toast.
                String voiceId = (String) ((Map) voiceFragment.voiceOptions).get(voiceName);
                if (voiceId != null) {
                    // Launched with an empty context, so generation runs on the lifecycle scope's
                    // own main-thread dispatcher and is cancelled with that lifecycle.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(voiceFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VoiceCardContinuation(voiceFragment, spokenText, voiceId, null));
                } else {
                    Toast.makeText(voiceFragment.requireContext(), "\u0644\u0637\u0641\u0627\u064b \u06cc\u06a9 \u0635\u062f\u0627 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f.", 0).show();
                }
            } else {
                Toast.makeText(voiceFragment.requireContext(), "\u0644\u0637\u0641\u0627\u064b \u0645\u062a\u0646 \u0648 \u0635\u062f\u0627 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.", 0).show();
            }
            break;
        }
    }
}
