/*
 * Runs one of two button actions for the dialog that AiStudioStateObserver opens in case 11,
 * picked by the branch number given at construction. Branch 0 launches a coroutine on the
 * fragment's lifecycle scope, built from the host, and then clears the dialog state. Any other
 * branch only clears the dialog state.
 */
package aistudio.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

public final class AiStudioRefreshAction implements Function0 {
    public final int branch;
    public final AiStudioDependencies host;

    public AiStudioRefreshAction(AiStudioDependencies host, int i) {
        this.branch = i;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // Branch 0 is wired to the dialog's positive button and branch 1 to its negative button.
        // Any value other than 0 behaves like the cancel path.
        switch (this.branch) {
            case 0:
                AiStudioDependencies aiStudioDependencies = this.host;
                // The trailing 3 marks the context and start arguments as defaults.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(aiStudioDependencies.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, CoroutineLambdaKt.CoroutineLambda(aiStudioDependencies));
                aiStudioDependencies.aiGenerationViewModel.clearDialog();
                return Unit.INSTANCE;
            default:
                // The cancel path calls the same clearDialog as branch 0 but starts no coroutine.
                this.host.aiGenerationViewModel.clearDialog();
                return Unit.INSTANCE;
        }
    }
}
