/*
 * Handles a button click on dialogs shown by the CreatedBySpeach fragment, with behavior chosen by
 * the action code fixed at construction. Action 0 dismisses the dialog and navigates to the card
 * set purchase destination, showing a toast if navigation throws. Action 1 launches the card
 * generation flow in the fragment's lifecycle scope, then clears the view model's dialog state and
 * dismisses. Any other code only clears the dialog state and dismisses.
 */
package app.aigeneration.callbacks;

import android.content.DialogInterface;
import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.wellevex.WelleVexViewModel;
import app.media2.MediaManager;

import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.aigeneration.CreatedBySpeach;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int action;

    public final CreatedBySpeach speech;

    public DialogClickListener(CreatedBySpeach speech, int action) {
        this.action = action;
        this.speech = speech;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0: {

                CreatedBySpeach speech = this.speech;
                // Dismissing first closes the dialog even when the navigation below fails.
                dialogInterface.dismiss();

                try {
                    NavHostFragment.findNavController(speech).navigate(R.id.cardSetPurchaseFragment, null, null);

                    return;
                } catch (Exception e) {
                    Log.e("CreatedBySpeechFragment", "Navigation error: " + e.getMessage());
                    MediaManager mediaManager = speech.mediaManager;
                    // A missing mediaManager is reported through kotlin.jvm.internal.Intrinsics.m; the throw after it is
                    // never reached in normal flow and only ends the branch.
                    if (mediaManager == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mediaManager");
                        throw null;
                    }
                    mediaManager.showToast("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0635\u0641\u062d\u0647 \u062e\u0631\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9");
                    return;
                }


            }
            case 1: {
                CreatedBySpeach speech = this.speech;
                // The flow is launched before the view model is checked, so generation has already
                // started if aiGenerationViewModel is null and the method then throws.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(speech), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GenerateCardFlow(speech, null));
                WelleVexViewModel aiGenerationViewModel = speech.aiGenerationViewModel;
                if (aiGenerationViewModel != null) {
                    aiGenerationViewModel.clearDialog();
                    dialogInterface.dismiss();

                    return;
                }

                // Reached only when aiGenerationViewModel is null; the call throws, and throw null
                // only closes the branch.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("aiGenerationViewModel");
                throw null;

            }
            // Covers every action code other than 0 and 1, such as 2 or -1.
            default: {
                WelleVexViewModel aiGenerationViewModel = this.speech.aiGenerationViewModel;
                if (aiGenerationViewModel != null) {
                    aiGenerationViewModel.clearDialog();
                    dialogInterface.dismiss();

                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("aiGenerationViewModel");
                throw null;

            }
        }
    }

}
