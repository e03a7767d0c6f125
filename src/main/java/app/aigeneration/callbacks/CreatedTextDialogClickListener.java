/*
 * Handles dialog button clicks for CreatedByTextFragment, with actionId selecting the action.
 * Action 0 launches text generation in the fragment's lifecycle scope, then clears the view
 * model's pending dialog and dismisses. Action 1 only clears and dismisses. Any other value
 * dismisses and navigates to a fixed destination id, with a toast if navigation throws. The ids
 * run in a different order from CreateByTopicDialogClickListener.
 */
package app.aigeneration.callbacks;

import android.content.DialogInterface;
import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.brinetix.easyhefz.aigeneration.CreatedByTextFragment;

import app.wellevex.WelleVexViewModel;

public final class CreatedTextDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final CreatedByTextFragment fragment;

    public CreatedTextDialogClickListener(CreatedByTextFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.actionId) {
            case 0: {
                CreatedByTextFragment fragment = this.fragment;
                // The launch does not block; clearDialog and dismiss run at once while the
                // submitter continues in the lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TextGenerationSubmitter(fragment).submit((kotlin.coroutines.Continuation) continuation));
                WelleVexViewModel viewModel = fragment.aiGenerationViewModel;
                if (viewModel != null) {
                    viewModel.clearDialog();
                    dialog.dismiss();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("aiGenerationViewModel");
                    throw null;
                }
            }
            case 1: {
                WelleVexViewModel viewModel = this.fragment.aiGenerationViewModel;
                if (viewModel != null) {
                    viewModel.clearDialog();
                    dialog.dismiss();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("aiGenerationViewModel");
                    throw null;
                }
            }
            default: {
                CreatedByTextFragment fragment = this.fragment;
                // Dismissed first so the dialog closes whether or not navigation succeeds.
                dialog.dismiss();
                try {
                    NavHostFragment.findNavController(fragment).navigate(2131362616, null, null);
                } catch (Exception e) {
                    Log.e("CreatedByTextFragment", "Navigation error: " + e.getMessage());
                    // Uses the fragment's own showToast, so no late-initialised media manager is
                    // read on this path.
                    fragment.showToast("خطا در باز کردن صفحه خرید اشتراک");
                }
            }
        }
    }
}
