/*
 * Routes clicks from many screens through one listener class: the kind fixed at construction picks
 * a branch, which casts the shared target to the screen or controller it serves and runs that
 * action. The branches cover toggling a password field, clearing a search field and stopping an
 * audio recording. They also cover applying new player params, navigating, starting purchases or a
 * playback service, sending a support message whose sender is read from the saved token, and
 * starting voice-card generation. Between clicks nothing is kept here beyond the two final fields;
 * everything else is read from the target on each click. Any kind without a case falls to the
 * voice-card branch.
 */
package app.aigeneration.callbacks;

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
import com.brinetix.easyhefz.drawer.store.StoreFragment;
import com.brinetix.easyhefz.drawer.subscription.PurchaseSubscriptionFragment;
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
import util.DebugLog;

/** Shared click listener; {@code kind} selects which action runs on {@code target}. */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Action selector; each case casts target to the type that action expects, so the kind and
     * target given at construction must match or onClick throws ClassCastException.
     */
    public final int kind;

    /**
     * The object every branch acts on, cast on each click; no type check happens before onClick
     * runs.
     */
    public final Object target;

    /**
     * Nothing is validated here: a null target, or one unsuited to kind, fails only at click time,
     * in that branch's cast or first use.
     */
    public DispatchingClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // v itself is used only by kind 12, for its id; every other branch reads only the target.
        Object t = this.target;
        // Case order does not matter: each case ends in break or throw, so none runs into the
        // next.
        switch (this.kind) {
            case 18:
            // Fullscreen is entered only when the view's context is a k.k_2; any other context
            // makes the click a no-op.
            FullscreenController c = (FullscreenController) t;
            // The player view's own context decides; a context that wraps the activity rather than
            // being a k.k_2 makes the click do nothing.
            Context context = c.playerView.getContext();
            k.k_2 activity;
            if (context instanceof k.k_2) { activity = (k.k_2) context; }
            else { activity = null; }
            if (activity != null) {
                c.enterFullscreen(activity);
            }
            break;
            // Kind 21 only casts its target and calls u(); it reads nothing else.
            case 21:
            ((o5.i_2) t).u();
            break;
            case 15:
            // When the controller holds no dialog the click does nothing; otherwise dismiss closes
            // it.
            k.h dialog = ((VideoPlayerController) t).dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            break;
            case 22:
            o5.t_2 controller = (o5.t_2) t;
            TextView passwordView = controller.f;
            // When f holds no view, the toggle, the cursor restore and the q() call are all
            // skipped.
            if (passwordView != null) {
                int selectionEnd = passwordView.getSelectionEnd();
                // Toggles between masked and plain text by checking whether the password
                // transformation is currently applied.
                if (controller.f != null && (controller.f.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod)) {
                    controller.f.setTransformationMethod(null);
                } else {
                    controller.f.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation resets the cursor, so the selection end captured
                // before the toggle is restored; it is skipped when negative, meaning no
                // selection.
                if (selectionEnd >= 0) {
                    controller.f.setSelection(selectionEnd);
                }
                controller.q();
            }
            break;
            case 20:
            o5.d_2 searchController = (o5.d_2) t;
            // Kind 20 empties field i in place through its Editable and then calls q(); with no
            // field, neither happens.
            EditText input = searchController.i;
            if (input != null) {
                Editable text = input.getText();
                // A null Editable skips only the clear; q() still runs.
                if (text != null) {
                    text.clear();
                }
                searchController.q();
            }
            break;
            // Kind 19 likewise only calls b() on its target.
            case 19:
            ((Y1.m_2) t).b();
            break;
            case 10:
            a3.n_2 handler = (a3.n_2) t;
            int optionIndex = handler.c();
            a3.t_2 sheet = handler.x;
            // L is read before the index check but used only on the 0 and 1 paths, so with index 2
            // a null anchor still lets the sheet be dismissed.
            View anchor = sheet.L;
            // Index 0 and 1 open different sub-panels, s and u, anchored at L; any other index
            // closes the sheet.
            if (optionIndex == 0) {
                // getClass() forces a NullPointerException here if the anchor is null, before it
                // is passed on.
                anchor.getClass();
                sheet.d(sheet.s, anchor);
            } else if (optionIndex == 1) {
                anchor.getClass();
                sheet.d(sheet.u, anchor);
            } else {
                sheet.w.dismiss();
            }
            break;
            case 12:
            a3.y_2 animatorHolder = (a3.y_2) t;
            // g() runs before either animation starts; the view id picks which animator starts,
            // and other ids start none.
            animatorHolder.g();
            if (v.getId() == R.id.btnPrimary) {
                animatorHolder.q.start();
            } else if (v.getId() == R.id.btnSecondary) {
                animatorHolder.r.start();
            }
            break;
            case 8:
            a3.t_2 playbackSheet = (a3.t_2) t;
            // Passes the opposite of the sheet's current x0 to k(), read afresh on each click.
            playbackSheet.k(!playbackSheet.x0);
            break;
            case 24:
            MediaManager mediaManager = (MediaManager) t;
            // Stops, resets and releases the recorder in that order; the finally block clears the
            // recorder and flag even if stop throws, so a failed stop still leaves the recorder
            // and flag cleared.
            android.media.MediaRecorder recorder = mediaManager.recorder;
            // A second click after a stop finds no recorder, because the finally block has cleared
            // it, and does nothing.
            if (recorder != null) {
                try {
                    recorder.stop();
                    recorder.reset();
                    recorder.release();
                    mediaManager.recorder = null;
                    // The toast and the dialog dismissal on this path run only after stop, reset
                    // and release have all succeeded.
                    mediaManager.showToast("\u0636\u0628\u0637 \u0635\u062f\u0627 \u0645\u062a\u0648\u0642\u0641 \u0634\u062f.");
                    mediaManager.dismissRecordingDialog();
                    mediaManager.isRecording = false;
                    AddMediaDialogHelper recordControls = mediaManager.recordControls;
                    // A failed stop never gets here, so recordControls hear only of recordings
                    // that stopped without error, and receive outputPath.
                    if (recordControls != null) {
                        recordControls.onRecordingSaved(mediaManager.outputPath);
                    }
                    // Removes the timer callback on success; when stop throws, the recorder is
                    // released, the timer and dialog are cleared, and the exception is logged and
                    // shown as a toast.
                    mediaManager.handler.removeCallbacks(mediaManager.timerRunnable);
                } catch (Exception e) {
                    // The failure path calls release without reset; if release throws as well, the
                    // exception leaves onClick, though finally still clears both fields.
                    recorder.release();
                    mediaManager.handler.removeCallbacks(mediaManager.timerRunnable);
                    mediaManager.dismissRecordingDialog();
                    android.util.Log.e("MediaManager", "\u062e\u0637\u0627 \u062f\u0631 \u062a\u0648\u0642\u0641 \u0636\u0628\u0637 \u0635\u062f\u0627", e);
                    mediaManager.showToast("\u062e\u0637\u0627 \u062f\u0631 \u062a\u0648\u0642\u0641 \u0636\u0628\u0637 \u0635\u062f\u0627: " + e.getMessage());
                } finally {
                    mediaManager.recorder = null;
                    mediaManager.isRecording = false;
                }
            }
            break;
            case 23:
            AutoCategoryBuildFragment autoFragment = (AutoCategoryBuildFragment) t;
            // A result of 0 means the permission is granted; otherwise a permission request is
            // launched, and voice input is not started from this click.
            if (l1.f_2.a(autoFragment.h0(), "android.permission.RECORD_AUDIO") == 0) {
                autoFragment.beginVoiceInput();
            } else {
                autoFragment.permissionLauncher.a("android.permission.RECORD_AUDIO");
            }
            break;
            case 11:
            // Kinds 11 and 9 take the same target type and read the same sheet from its s field.
            a3.t_2 muteSheet = ((a3.h) t).s;
            V1.P_2 muteParams = muteSheet.v0;
            // Acts only when player params exist and j(29) holds; otherwise the click does nothing
            // and the sheet stays open.
            if (muteParams != null && ((M1.l) muteParams).j(29)) {
                l2.j_2 mediaParams = ((c2.E_2) muteSheet.v0).N();
                V1.P_2 mediaParams2 = muteSheet.v0;
                // getClass() forces a NullPointerException if N() returned null, before the
                // builder copies the value.
                mediaParams.getClass();
                l2.i_2 builder = new l2.i_2(mediaParams);
                // Builds a copy of the current params with a(3), r set to -3, an empty string
                // array and q false, then applies the copy to the player.
                builder.a(3);
                builder.r = -3;
                builder.c(new String[0]);
                builder.q = false;
                l2.j_2 copy = new l2.j_2(builder);
                ((c2.E_2) mediaParams2).d0(copy);
                muteSheet.w.dismiss();
            }
            break;
            case 9:
            // Kind 9 passes the same two checks as kind 11 before it touches the params.
            a3.t_2 speedSheet = ((a3.h) t).s;
            V1.P_2 speedParams = speedSheet.v0;
            if (speedParams != null && ((M1.l) speedParams).j(29)) {
                l2.j_2 mediaParams = ((c2.E_2) speedSheet.v0).N();
                V1.P_2 mediaParams2 = speedSheet.v0;
                mediaParams.getClass();
                l2.i_2 builder = new l2.i_2(mediaParams);
                // Builds a copy with a(1) and d(1, false), applies it, then sets the menu label at
                // index 1 to the mute string before dismissing.
                builder.a(1);
                builder.d(1, false);
                l2.j_2 copy = new l2.j_2(builder);
                ((c2.E_2) mediaParams2).d0(copy);
                String itemMute = speedSheet.getResources().getString(R.string.item_mute);
                speedSheet.r.q[1] = itemMute;
                speedSheet.w.dismiss();
            }
            break;
            case 0:
            // g0() is cast to MainActivity, so this kind works only while that activity hosts the
            // fragment; any other host throws ClassCastException.
            MainActivity hostActivity = (MainActivity) ((ModelGenerationFragment) t).g0();
            // A resource id of 0 means basicOptionsFragment was not found by name, so navigation
            // is skipped.
            int basicOptionsId = hostActivity.getResources().getIdentifier("basicOptionsFragment", "id", hostActivity.getPackageName());
            if (basicOptionsId != 0) {
                // The controller value is read on each click; while it is unset the click does
                // nothing.
                b3.C_2 navController = (b3.C_2) hostActivity.navController.getValue();
                if (navController != null) {
                    // Navigation passes no arguments and no options.
                    navController.i(basicOptionsId, null, null);
                }
            }
            break;
            case 1:
            LoginFragment loginFragment = (LoginFragment) t;
            // The loading state is shown before the view-model check, so a missing view model
            // throws with loading already on screen.
            loginFragment.showLoading(1, "\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645\u06a9...");
            AuthViewModel authViewModel = loginFragment.viewModel;
            // A null view model ends in b7.j_2.m with the field name, then throw null; control
            // never reaches requestOtp in that case.
            if (authViewModel == null) {
                b7.j_2.m("viewModel");
                throw null;
            }
            // The phone number is sent as the fragment holds it; nothing here checks that it is
            // filled in.
            authViewModel.requestOtp(loginFragment.phoneNumber);
            break;
            case 13:
            HomeFragment homeFragment = (HomeFragment) t;
            HomeViewModel homeViewModel = homeFragment.homeViewModel;
            // Each of homeViewModel, addCardSection and initializationManager is checked only when
            // its branch reaches it, so the hint path never needs addCardSection.
            if (homeViewModel == null) {
                b7.j_2.m("homeViewModel");
                throw null;
            }
            // With at least one card, the add dialog opens; with none, a hint dialog is shown
            // instead, with a follow-up action of kind 2.
            if (homeViewModel.cardCount > 0) {
                // With cards present, a missing addCardSection throws after the count check
                // instead of falling back to the hint.
                AddMediaDialog addMediaDialog = homeFragment.addCardSection;
                if (addMediaDialog == null) {
                    b7.j_2.m("addCardSection");
                    throw null;
                }
                addMediaDialog.showDialog();
            } else {
                MediaItemBinder mediaItemBinder = homeFragment.initializationManager;
                if (mediaItemBinder == null) {
                    b7.j_2.m("initializationManager");
                    throw null;
                }
                mediaItemBinder.showHintDialog("\u0645\u0631\u062d\u0644\u0647 \u0627\u0648\u0644: \u0633\u0627\u062e\u062a \u067e\u0648\u0634\u0647", "\u0628\u0631\u0627\u06cc \u0633\u0627\u062e\u062a \u0641\u0644\u0634\u200c\u06a9\u0627\u0631\u062a\u060c \u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u06cc\u062f \u0622\u0646 \u0631\u0627 \u062f\u0627\u062e\u0644 \u06cc\u06a9 \u0641\u0635\u0644 \u0642\u0631\u0627\u0631 \u062f\u0647\u06cc\u0645.\n\u0644\u0637\u0641\u0627\u064b \u062f\u0631 \u067e\u0646\u062c\u0631\u0647\u200c\u0627\u06cc \u06a9\u0647 \u0628\u0627\u0632 \u0645\u06cc\u200c\u0634\u0648\u062f\u060c \u0631\u0648\u06cc \u00ab\u0627\u0641\u0632\u0648\u062f\u0646 \u062f\u0633\u062a\u0647 \u062c\u062f\u06cc\u062f\u00bb \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f \u0648 \u0628\u0639\u062f \u0627\u0632 \u0622\u0646 \u06cc\u06a9 \u00ab\u0641\u0635\u0644 \u062c\u062f\u06cc\u062f\u00bb \u0628\u0633\u0627\u0632\u06cc\u062f.", "tut_add_card_btn", new HomeFragmentAction(homeFragment, 2));
            }
            break;
            // Kinds 6 and 7 add nothing around the call; each delegates to launchPurchase on its
            // own screen type.
            case 6:
            ((StoreFragment) t).launchPurchase();
            break;
            case 7:
            ((PurchaseSubscriptionFragment) t).launchPurchase();
            break;
            case 25:
            NightSummaryActivity summaryActivity = (NightSummaryActivity) t;
            // The intent names SummaryPlaybackService explicitly, so only that service receives
            // the ACTION_GENERATE_AND_PLAY request.
            Intent playIntent = new Intent(summaryActivity, (Class<?>) SummaryPlaybackService.class);
            playIntent.setAction("ACTION_GENERATE_AND_PLAY");
            // From API 26, l0.w_2.n starts the service; older versions use a plain startService.
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                l0.w_2.n(summaryActivity, playIntent);
            } else {
                summaryActivity.startService(playIntent);
            }
            // The toast is shown as soon as the start call returns, without waiting for the
            // service; 0 is Toast.LENGTH_SHORT.
            Toast.makeText(summaryActivity, "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u062a\u0648\u0644\u06cc\u062f \u062e\u0644\u0627\u0635\u0647 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f...", 0).show();
            break;
            case 14:
            ((com.google.android.material.datepicker.k_2) t).o0();
            // o5.i_2-style call o0() is followed by throw null, so this branch always ends in an
            // exception once o0 returns.
            throw null;
            case 2:
            SuggestedWordsFragment suggestedWordsFragment = (SuggestedWordsFragment) t;
            // Navigates only when the view model is not busy; a click while busy is ignored.
            if (!suggestedWordsFragment.getViewModel().isBusy()) {
                F3.v_2.w(suggestedWordsFragment).k();
            }
            break;
            case 3:
            OtherSetFragment otherSetFragment = (OtherSetFragment) t;
            // Opens the system document picker limited to openable zip files; the result goes to
            // filePickerLauncher.
            Intent filePickerIntent = new Intent("android.intent.action.OPEN_DOCUMENT");
            filePickerIntent.addCategory("android.intent.category.OPENABLE");
            filePickerIntent.setType("application/zip");
            otherSetFragment.filePickerLauncher.a(filePickerIntent);
            break;
            case 4:
            AboutUsFragment aboutUsFragment = (AboutUsFragment) t;
            MediaItemBinder mediaItemBinder2 = aboutUsFragment.binding;
            b7.j_2.c(mediaItemBinder2);
            // The subject comes from the binding's secondaryHolder field, and the message from its
            // database field.
            String subject = DebugLog.getTextOrEmpty((TextInputEditText) mediaItemBinder2.secondaryHolder);
            MediaItemBinder mediaItemBinder3 = aboutUsFragment.binding;
            b7.j_2.c(mediaItemBinder3);
            String message = DebugLog.getTextOrEmpty((TextInputEditText) mediaItemBinder3.database);
            // An empty message sets an error on the message field and sends nothing; an empty
            // subject is allowed and replaced by a default.
            if (message.length() == 0) {
                MediaItemBinder mediaItemBinder4 = aboutUsFragment.binding;
                b7.j_2.c(mediaItemBinder4);
                ((TextInputEditText) mediaItemBinder4.database).setError("\u0644\u0637\u0641\u0627\u064b \u0645\u062a\u0646 \u067e\u06cc\u0627\u0645 \u062e\u0648\u062f \u0631\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f");
            } else {
                // The token is read from the auth_prefs file under jwt_token; a missing key yields
                // the empty default.
                SharedPreferences sharedPreferences = aboutUsFragment.h0().getSharedPreferences("auth_prefs", 0);
                String token = sharedPreferences.getString("jwt_token", "");
                // getString is declared nullable, so null is mapped to empty before length is
                // read.
                if (token == null) {
                    token = "";
                }
                // These defaults stand when the token is empty or malformed, or lacks every listed
                // claim.
                String userId = "\u0646\u0627\u0645\u0634\u062e\u0635";
                String userName = "\u06a9\u0627\u0631\u0628\u0631 \u0639\u0632\u06cc\u0632 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646";
                // Reads the user id and name from the JWT payload, keeping the defaults on failure.
                if (token.length() > 0) {
                    try {
                        // A JWT has three dot-separated parts; only then is the middle part
                        // decoded with Base64 flag 8, the URL-safe alphabet. A malformed token
                        // keeps the default id and name.
                        List parts = j7.h.I0(token, new String[]{"."});
                        if (parts.size() == 3) {
                            byte[] payload = Base64.decode((String) parts.get(1), 8);
                            b7.j_2.e(payload, "decode(...)");
                            // A payload that is not a JSON object throws here and lands in the
                            // catch with both defaults intact.
                            JSONObject claims = new JSONObject(new String(payload, j7.a_2.a));
                            // The id is taken from userId, then the nameidentifier claim, then
                            // sub, first match wins; the name likewise from username, the name
                            // claim, then unique_name.
                            if (claims.has("userId")) {
                                // getString turns a non-string claim, such as a number, into text,
                                // so numeric ids are accepted.
                                String claim = claims.getString("userId");
                                b7.j_2.e(claim, "getString(...)");
                                userId = claim;
                            } else if (claims.has("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/nameidentifier")) {
                                String claim = claims.getString("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/nameidentifier");
                                b7.j_2.e(claim, "getString(...)");
                                userId = claim;
                            } else if (claims.has("sub")) {
                                String claim = claims.getString("sub");
                                b7.j_2.e(claim, "getString(...)");
                                userId = claim;
                            }
                            // Id and name are looked up independently, so a payload holding only
                            // sub and unique_name still fills both.
                            if (claims.has("username")) {
                                String claim = claims.getString("username");
                                b7.j_2.e(claim, "getString(...)");
                                userName = claim;
                            } else if (claims.has("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/name")) {
                                String claim = claims.getString("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/name");
                                b7.j_2.e(claim, "getString(...)");
                                userName = claim;
                            } else if (claims.has("unique_name")) {
                                String claim = claims.getString("unique_name");
                                b7.j_2.e(claim, "getString(...)");
                                userName = claim;
                            }
                        }
                    } catch (Exception e) {
                        // A failure only prints the stack trace; the message is still sent with
                        // whatever id and name were set before the failure.
                        e.printStackTrace();
                    }
                }
                // The subject falls back to a default text when empty; the last argument is null.
                UserMessageDto userMessageDto = new UserMessageDto(userId, userName, subject.length() == 0 ? "\u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0639\u0645\u0648\u0645\u06cc" : subject, message, null);
                // The progress bar is shown, and the button in the binding's context field is
                // disabled, before the send is launched.
                MediaItemBinder mediaItemBinder5 = aboutUsFragment.binding;
                b7.j_2.c(mediaItemBinder5);
                ((ProgressBar) mediaItemBinder5.location).setVisibility(0);
                MediaItemBinder mediaItemBinder6 = aboutUsFragment.binding;
                b7.j_2.c(mediaItemBinder6);
                ((MaterialButton) mediaItemBinder6.context).setEnabled(false);
                // onClick returns once the launch call does; SendSupportMessageContinuation
                // receives the fragment and the built message.
                l7.A_2.u(androidx.lifecycle.W_2.g(aboutUsFragment), l7.H_2.b, null, new SendSupportMessageContinuation(aboutUsFragment, userMessageDto, null), 2);
            }
            break;
            // Kinds 16 and 17 behave the same: both invoke the HomeFragmentAction passed as
            // target.
            case 17:
            ((HomeFragmentAction) t).invoke();
            break;
            case 16:
            ((HomeFragmentAction) t).invoke();
            break;
            case 5:
            // The cast sits outside the try, so a wrong target type still throws; only the
            // navigation call is guarded.
            ProfileFragment profileFragment = (ProfileFragment) t;
            // Navigation failures are caught, logged and shown as a toast instead of crashing.
            try {
                // Navigation goes to chartFragmentv with no arguments or options.
                F3.v_2.w(profileFragment).i(R.id.chartFragmentv, null, null);
            } catch (Exception e) {
                android.util.Log.e("ProfileFragment", "Navigation error: " + e.getMessage());
                // E() supplies the toast's context; the log line carries only the exception
                // message, not its stack trace.
                Toast.makeText(profileFragment.E(), "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0635\u0641\u062d\u0647 \u0622\u0645\u0627\u0631", 0).show();
            }
            break;
            // Every kind without its own case, including unlisted values, lands here and casts
            // target to VoiceCardFragment.
            default:
            VoiceCardFragment voiceFragment = (VoiceCardFragment) t;
            VoiceCardBinding voiceBinding = voiceFragment.binding;
            b7.j_2.c(voiceBinding);
            // Both values are read from the binding before validation: the text through
            // String.valueOf and the voice name through toString.
            String spokenText = String.valueOf(((TextInputEditText) voiceBinding.textInput).getText());
            VoiceCardBinding voiceBinding2 = voiceFragment.binding;
            b7.j_2.c(voiceBinding2);
            // The dropdown's shown text is used as the key, so the voice is found by its display
            // name.
            String voiceName = ((AutoCompleteTextView) voiceBinding2.voiceDropdown).getText().toString();
            // Both text and voice name must be non-blank; a voice name missing from voiceOptions
            // gets its own toast, and only a mapped voiceId starts generation.
            if (!j7.h.A0(spokenText) && !j7.h.A0(voiceName)) {
                // A name that is not a key in voiceOptions, such as one typed by hand, gives null
                // here.
                String voiceId = (String) ((Map) voiceFragment.voiceOptions).get(voiceName);
                if (voiceId != null) {
                    // Generation receives the spoken text and the resolved voice id, never the
                    // display name.
                    l7.A_2.u(androidx.lifecycle.W_2.g(voiceFragment), null, null, new VoiceCardContinuation(voiceFragment, spokenText, voiceId, null), 3);
                } else {
                    Toast.makeText(voiceFragment.h0(), "\u0644\u0637\u0641\u0627\u064b \u06cc\u06a9 \u0635\u062f\u0627 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f.", 0).show();
                }
            } else {
                Toast.makeText(voiceFragment.h0(), "\u0644\u0637\u0641\u0627\u064b \u0645\u062a\u0646 \u0648 \u0635\u062f\u0627 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.", 0).show();
            }
            break;
        }
    }
}
