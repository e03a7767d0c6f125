/*
 * Holds the settings gathered by AiStudioSubmitAction. When called with a category name and a
 * chapter name, it starts flashcard generation through the generation view model with all of them.
 */
package aistudio.view;

import app.wellevex.WelleVexViewModel;

import kotlin.jvm.internal.Ref;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class GenerateCardsAction implements Function2 {
    public final AiStudioPresenter presenter;
    public final boolean checked;
    /**
     * Shared holder whose value is read when invoke runs, not when this object is built.
     */
    public final Ref.IntRef count;
    public final String text;
    public final String difficulty;
    public final String type;
    public final String language;

    public GenerateCardsAction(AiStudioPresenter aiStudioPresenter, String str, Ref.IntRef intRef, String str2, String str3, String str4, boolean z) {
        this.presenter = aiStudioPresenter;
        this.text = str;
        this.count = intRef;
        this.difficulty = str2;
        this.type = str3;
        this.language = str4;
        this.checked = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String categoryName = (String) obj;
        String chapterName = (String) obj2;
        // Both names must be non-null, or checkNotNullParameter throws.
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(chapterName, "chapterName");
        AiStudioPresenter aiStudioPresenter = this.presenter;
        WelleVexViewModel welleVexViewModel = aiStudioPresenter.aiGenerationViewModel;
        int i = this.count.element;
        Integer num = (Integer) aiStudioPresenter.aiStudioViewModel.selectedChapterId.getValue();
        // If no chapter is selected, chapter id 1 is sent.
        int iIntValue = num != null ? num.intValue() : 1;
        // Argument order matters: text, count, difficulty, type, chapter id, language, checkbox
        // flag, category and chapter.
        welleVexViewModel.generateFlashcards(this.text, i, this.difficulty, this.type, iIntValue, this.language, this.checked, categoryName, chapterName);
        return Unit.INSTANCE;
    }
}
