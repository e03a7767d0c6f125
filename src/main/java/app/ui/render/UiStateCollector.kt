/*
 * Receives flow values and routes them by kind to one of four targets. Kind 1 redraws a login
 * fragment from an auth UI state: the send and verify controls, the OTP fields and the resend
 * timer, followed by navigation, toasts and a state reset. Kind 2 keeps a snapshot list of
 * interactions still in progress. Kind 3 forwards only constraints-not-met states to a downstream
 * collector. Kind 4 stops media playback, hides one answer choice on the review screen and starts
 * a background update of the event's flashcard. Any other kind does nothing.
 */
package app.ui.render

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.brinetix.easyhefz.MainActivity
import com.brinetix.easyhefz.auth.LoginFragment
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import databinding.ReviewBinding
import dialog.DialogHolder
import flashcardevent.FlashcardEvent
import flashcardtask.FlashcardUpdateTask
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.media3.exoplayer.ExoPlayer
import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import auth.AuthViewModel
import review.ReviewController

class UiStateCollector(val kind: Int, val target: Any) : FlowCollector<Any?> {
    /**
     * kind is a val, so an instance serves a single branch for its whole life. value and target
     * are cast without checks, so a value of the wrong type throws instead of being skipped.
     */
    override suspend fun emit(value: Any?) {
        val ggShader = target

        when (kind) {
            1 -> (ggShader as LoginFragment).let { frag ->
                val state = value as AuthViewModel.AuthUiState
                val l = state.isLoading
                val o = state.isOtpSent
                // Send-code controls change only before the OTP is sent. For example, isLoading
                // true with isOtpSent false blanks and disables the button, shows its spinner and
                // locks the phone field.
                if (l && !o) {
                    frag.binding!!.sendCodeButton.text = ""
                    frag.binding!!.sendCodeButton.isEnabled = false
                    (frag.binding!!.sendCodeProgress as CircularProgressIndicator).visibility = View.VISIBLE
                    (frag.binding!!.phoneInput as TextInputEditText).isEnabled = false
                } else if (!l && !o) {
                    // The label is cleared while loading so that only the spinner shows; here it
                    // is restored from a fixed string.
                    frag.binding!!.sendCodeButton.text = "\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f"
                    frag.binding!!.sendCodeButton.isEnabled = true
                    (frag.binding!!.sendCodeProgress as CircularProgressIndicator).visibility = View.GONE
                    (frag.binding!!
                        .phoneInput as TextInputEditText).isEnabled = true
                }
                val s = state.isLoading
                // The verify controls read the same loading flag again, but only react once the
                // OTP has been sent. With isOtpSent false neither branch runs, so those controls
                // keep whatever was last set.
                if (s && o) {
                    frag.binding!!.verifyButton.text = ""
                    frag.binding!!.verifyButton.isEnabled = false
                    (frag.binding!!.verifyProgress as CircularProgressIndicator).visibility = View.VISIBLE
                } else if (!s && o) {
                    frag.binding!!.verifyButton.text = "\u062a\u0627\u06cc\u06cc\u062f و \u0648\u0631\u0648\u062f"
                    frag.binding!!.verifyButton.isEnabled = true
                    (frag.binding!!
                        .verifyProgress as CircularProgressIndicator).visibility = View.GONE
                }
                val cc = o
                // Once the OTP is sent, the send area is hidden, the phone field is locked and the
                // OTP field is shown and focused, on every emission that carries that flag.
                if (cc) {
                    (frag.binding!!.sendCodeContainer as FrameLayout).visibility = View.GONE
                    (frag.binding!!.phoneInputLayout as TextInputLayout).isEnabled = false
                    (frag.binding!!.otpInputLayout as TextInputLayout).visibility = View.VISIBLE
                    (frag.binding!!.verifyContainer as FrameLayout).visibility = View.VISIBLE
                    frag.binding!!.verifyButton.text = "\u062a\u0627\u06cc\u06cc\u062f و \u0648\u0631\u0648\u062f"
                    frag.binding!!.otpInput.requestFocus()
                    // canResend picks between the resend button and the countdown. For example,
                    // timer 30 with canResend false shows text starting with 30 and a fixed
                    // suffix, and hides the button.
                    if (state.canResend) {
                        frag.binding!!.resendTimerText.visibility = View.GONE
                        frag.binding!!.resendButton.visibility = View.VISIBLE
                    } else {
                        frag.binding!!.resendTimerText.visibility = View.VISIBLE
                        frag.binding!!.resendButton.visibility = View.GONE
                        frag.binding!!.resendTimerText.text = "${state.timer} \u0645\u0627\u0646\u062f\u0647 \u062a\u0627 \u0627\u0631\u0633\u0627\u0644 \u0645\u062c\u062f\u062f"
                    }
                } else {
                    // Before the OTP is sent, neither resend control is shown.
                    frag.binding!!.resendTimerText.visibility = View.GONE
                    frag.binding!!.resendButton.visibility = View.GONE
                }
                // Navigation also requires frag.isAdded to return true.
                if (state.isLoggedIn) if (frag.isAdded) {
                    ((frag.requireActivity() as? MainActivity)
                        ?.navController?.value as? androidx.navigation.NavController)?.navigate(2131362339, null, null)
                }
                // Each message is shown as a long toast, then resetState is called. Both messages
                // are read from the same state object, so if both are set there are two toasts and
                // resetState runs twice.
                state.successMessage?.let {
                    frag.showToast(android.widget.Toast.LENGTH_LONG, it)
                    frag.viewModel.resetState()
                }
                state.errorMessage?.let {
                    frag.showToast(android.widget.Toast.LENGTH_LONG, it)
                    frag.viewModel.resetState()
                }
            }

            // Enter, Focus and Press values are added as they are. Exit, Unfocus, Release and Cancel
            // values remove the interaction they end. Any other value is ignored.
            2 -> (ggShader as SnapshotStateList<Any?>).let { list ->
                if (value is HoverInteraction.Enter) {
                    list.add(value)
                } else if (value is HoverInteraction.Exit) {
                    // Removal uses the start interaction held by the ending value, so the list
                    // keeps only interactions not yet ended. Removing one that is absent leaves
                    // the list unchanged.
                    list.remove(value.enter)
                } else if (value is FocusInteraction.Focus) {
                    list.add(value)
                } else if (value is FocusInteraction.Unfocus) {
                    list.remove(value.focus)
                } else if (value is PressInteraction.Press) {
                    list.add(value)
                } else if (value is PressInteraction.Release) {
                    list.remove(value.press)
                } else if (value is PressInteraction.Cancel) {
                    list.remove(value.press)
                }
            }

            // Only ConstraintsNotMet values are passed on; all others are dropped.
            3 -> if (value is ConstraintsState.ConstraintsNotMet) {
                (ggShader as FlowCollector<Any?>).emit(value)
            }

            4 -> {
                // The value must be a Pair of an event and a Boolean. Media held by the dialog
                // holder is stopped and released before the screen is changed.
                val pair = value as Pair<*, *>
                val event = pair.first as FlashcardEvent
                val isOrtho = pair.second as Boolean
                (ggShader as ReviewController).let { container ->
                    val renderer = container.dialogHolder as DialogHolder
                    (renderer.dialog as ExoPlayer?)?.stop()
                    (renderer.dialog as ExoPlayer?)?.release()

                    val binding = container.binding as ReviewBinding
                    // true hides the four second-choice views and false hides the four
                    // first-choice views; the other choice is left as it was.
                    if (isOrtho) {
                        binding.secondChoiceButton.visibility = View.GONE
                        binding.secondChoiceIcon.visibility = View.GONE
                        binding.secondChoiceLabel.visibility = View.GONE
                        binding.secondChoiceCaption.visibility = View.GONE
                    } else {
                        binding.firstChoiceButton.visibility = View.GONE
                        binding.firstChoiceIcon.visibility = View.GONE
                        binding.firstChoiceLabel.visibility = View.GONE
                        binding.firstChoiceCaption.visibility = View.GONE
                    }
                    val flashcard: Flashcard? = event.flashcard
                    // An event without a flashcard saves nothing. Otherwise the update task runs
                    // on the IO dispatcher in the controller's scope, and emit returns without
                    // waiting for it.
                    if (flashcard != null) {
                        (container.scope as CoroutineScope).launch(
                            Dispatchers.IO, block = FlashcardUpdateTask(
                                isOrtho,
                                container,
                                flashcard,
                                event,
                                null
                            )
                        )
                    }
                }
            }

        }
    }
}
