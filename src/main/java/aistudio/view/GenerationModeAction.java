/*
 * Zero-argument action that starts an answer request on the presenter for its stored title,
 * picking the request mode from the variant.
 */
package aistudio.view;

import app.wellevex.AiRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GenerationModeAction implements Function0 {
    // 0 starts a short generation, any other value a comprehensive one.
    public final int variant;
    public final AiStudioPresenter presenter;
    /**
     * Passed unchanged to startGeneration as the request title.
     */
    public final String title;

    public GenerationModeAction(AiStudioPresenter aiStudioPresenter, String str, int i) {
        this.variant = i;
        this.presenter = aiStudioPresenter;
        this.title = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        // The branches differ only in the AiRequest passed, and both return Unit.
        switch (i) {
            case 0:
                AiRequest aiRequest = AiRequest.SHORT;
                this.presenter.startGeneration(this.title, aiRequest);
                break;
            default:
                AiRequest aiRequest2 = AiRequest.COMPREHENSIVE;
                this.presenter.startGeneration(this.title, aiRequest2);
                break;
        }
        return Unit.INSTANCE;
    }
}
