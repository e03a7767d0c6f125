/*
 * Handles dialog button clicks for CreateByTopicFragment, with one class serving several buttons
 * and actionId, fixed at construction, choosing the behaviour. Action 0 dismisses and navigates to
 * the subscriptionFragment destination, showing a toast if navigation throws. Action 1 launches
 * topic generation in the fragment's lifecycle scope and then clears the pending dialog in the
 * view model. Any other id only clears and dismisses.
 */
package app.aigeneration.callbacks;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.content.DialogInterface;
import android.util.Log;

import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.aigeneration.CreateByTopicFragment;

import app.wellevex.WelleVexViewModel;
import app.media2.MediaManager;

public final class CreateByTopicDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * GenerationResultHandler builds instances with 0, 1 and 2; the value 2 takes the default
     * branch.
     */
    public final int actionId;
    public final CreateByTopicFragment fragment;

    public CreateByTopicDialogClickListener(CreateByTopicFragment createByTopicFragment, int i) {
        this.actionId = i;
        this.fragment = createByTopicFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.actionId) {
            case 0:
                CreateByTopicFragment createByTopicFragment = this.fragment;
                // Dismissed before navigating, so the dialog closes even when navigation fails.
                dialogInterface.dismiss();
                try {
                    NavHostFragment.findNavController(createByTopicFragment).navigate(R.id.subscriptionFragment, null, null);
                    return;
                } catch (Exception e) {
                    // Navigation failures are logged and reported by toast rather than propagating
                    // out of the click.
                    Log.e("CreateByTopicFragment", "Navigation error: " + e.getMessage());
                    MediaManager mediaManager = createByTopicFragment.mediaManager;
                    if (mediaManager != null) {
                        mediaManager.showToast("خطا در باز کردن صفحه خرید اشتراک");
                        return;
                    } else {
                        // throwUninitializedPropertyAccessException always throws, so throw null
                        // is never reached; this path means mediaManager was still unassigned when
                        // navigation failed.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mediaManager");
                        throw null;
                    }
                }
            case 1:
                CreateByTopicFragment createByTopicFragment2 = this.fragment;
                // launch returns without waiting, so clearDialog and dismiss run straight away.
                // The submitter continues in the fragment's lifecycle scope, which cancels it when
                // that lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(createByTopicFragment2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TopicGenerationSubmitter(createByTopicFragment2).submit((kotlin.coroutines.Continuation) continuation));
                WelleVexViewModel welleVexViewModel = createByTopicFragment2.aiGenerationViewModel;
                if (welleVexViewModel != null) {
                    welleVexViewModel.clearDialog();
                    dialogInterface.dismiss();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("aiGenerationViewModel");
                    throw null;
                }
            default:
                WelleVexViewModel welleVexViewModel2 = this.fragment.aiGenerationViewModel;
                if (welleVexViewModel2 != null) {
                    welleVexViewModel2.clearDialog();
                    dialogInterface.dismiss();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("aiGenerationViewModel");
                    throw null;
                }
        }
    }
}
