/*
 * Callback that receives a chapter and a card set; its variant picks between generating several
 * flashcards from the input text and saving one card typed by the user. Both paths first require a
 * card set. Without one, they show a message and open the chapter selection dialog. Validated
 * values are read from the presenter's UI binding and view models. The work is then launched on
 * the IO dispatcher in the view model's scope, through bodies built by continuation helpers. The
 * generation path packs its values into a GenerateCardsAction, which takes category and chapter
 * names and is passed to ChapterTitleContinuation.body.
 */
package aistudio.view;

import kotlin.text.StringsKt;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Ref;

import com.brinetix.easyhefz.aigeneration.aistudio.view.AiStudioFragment;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

import app.flashcard.AddFlashcardContinuation;
import app.flashcard.AiStudioViewModel;
import app.flashcard.ChapterTitleContinuation;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;



import app.ui.AiStudioBinding;

public final class AiStudioSubmitAction implements Function2 {
    // 0 generates cards from the input text, any other value saves a single card.
    public final int variant;
    /**
     * Source of the view models, UI manager and dialog helper used by both paths.
     */
    public final AiStudioPresenter presenter;

    public AiStudioSubmitAction(AiStudioPresenter aiStudioPresenter, int i) {
        this.variant = i;
        this.presenter = aiStudioPresenter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Chapter chapter = (Chapter) obj;
        CardSet cardSet = (CardSet) obj2;
        switch (i) {
            case 0:
                // A null card set means there is nowhere to store cards, so the user is told and
                // the chapter picker opens, and nothing else happens.
                if (cardSet == null) {
                    this.presenter.showToast("\u0628\u0631\u0627\u06cc \u0633\u0627\u062e\u062a \u06a9\u0627\u0631\u062a\u060c \u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u06cc\u06a9 \u062f\u0633\u062a\u0647 \u0648 \u0641\u0635\u0644 \u062c\u062f\u06cc\u062f \u0628\u0633\u0627\u0632\u06cc\u062f \u06cc\u0627 \u06cc\u06a9 \u0641\u0635\u0644 \u062f\u06cc\u06af\u0631 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f.");
                    this.presenter.chapterSelectionDialogHelper.show();
                    break;
                } else {
                    AiStudioViewModel aiStudioViewModel = this.presenter.aiStudioViewModel;
                    // The result and loading state are reset before the input checks, so they are
                    // cleared even when validation then fails.
                    aiStudioViewModel.resultData.setValue(null);
                    aiStudioViewModel.loadingData.setValue(Boolean.FALSE);
                    UiManager uiManager = this.presenter.uiManager;
                    String inputText = uiManager.getInputText();
                    // Empty input and input over 5000 characters are each rejected with a toast,
                    // while exactly 5000 characters is accepted.
                    if (inputText.length() == 0) {
                        this.presenter.showToast("\u0644\u0637\u0641\u0627\u064b \u0627\u0628\u062a\u062f\u0627 \u062f\u06a9\u0645\u0647 AI Answer \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f \u062a\u0627 \u0645\u062a\u0646 \u062a\u0648\u0644\u06cc\u062f \u0634\u0648\u062f \u06cc\u0627 \u0645\u062a\u0646\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.");
                        break;
                    } else if (inputText.length() > 5000) {
                        this.presenter.showToast("\u0645\u062a\u0646 \u0648\u0631\u0648\u062f\u06cc \u0646\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 5000 \u06a9\u0627\u0631\u0627\u06a9\u062a\u0631 \u0628\u0627\u0634\u062f.");
                        break;
                    } else {
                        // At least one card per 500 characters, at most 10.
                        int length = Math.min(10, (inputText.length() / 500) + 1);
                        // A mutable holder, so GenerateCardsAction reads whatever count it holds
                        // when that action runs.
                        Ref.IntRef intRef = new Ref.IntRef();
                        AiStudioBinding aiStudioBinding = (AiStudioBinding) uiManager.binding;
                        EditText editText = aiStudioBinding.inputLayout.getEditText();
                        AutoCompleteTextView autoCompleteTextView = editText instanceof AutoCompleteTextView ? (AutoCompleteTextView) editText : null;
                        // The requested count is parsed from the inputLayout field. A missing view
                        // prints as the string null, and that or any non-number falls back to 1.
                        Integer requestedCount = StringsKt.toIntOrNull(String.valueOf(autoCompleteTextView != null ? autoCompleteTextView.getText() : null));
                        intRef.element = requestedCount != null ? requestedCount.intValue() : 1;
                        // A request below the minimum is raised to it with a toast; for example,
                        // 1200 characters with a request of 2 gives 3. A request above the minimum
                        // is kept, even if it is over 10.
                        if (intRef.element < length) {
                            intRef.element = length;
                            this.presenter.showToast("\u0628\u0647 \u062f\u0644\u06cc\u0644 \u0637\u0648\u0644 \u0645\u062a\u0646\u060c \u062d\u062f\u0627\u0642\u0644 " + length + " \u0641\u0644\u0634\u200c\u06a9\u0627\u0631\u062a \u062a\u0648\u0644\u06cc\u062f \u062e\u0648\u0627\u0647\u062f \u0634\u062f.");
                        }
                        AiStudioPresenter aiStudioPresenter = this.presenter;
                        // If no language is selected, a fixed default string is used.
                        String str = (String) aiStudioPresenter.aiLanguageViewModel.languageData.getValue();
                        if (str == null) {
                            str = "\u0641\u0627\u0631\u0633\u06cc";
                        }
                        AiStudioFragment aiStudioFragment = aiStudioPresenter.fragment;
                        // Generation is launched only while the fragment is attached and has a
                        // context; otherwise control falls to the outer break and nothing is
                        // started.
                        if (aiStudioFragment.isAdded() && aiStudioFragment.getContext() != null) {
                            EditText editText2 = aiStudioBinding.difficultyLayout.getEditText();
                            AutoCompleteTextView autoCompleteTextView2 = editText2 instanceof AutoCompleteTextView ? (AutoCompleteTextView) editText2 : null;
                            String strValueOf = String.valueOf(autoCompleteTextView2 != null ? autoCompleteTextView2.getText() : null);
                            // An empty difficulty selection is replaced by a fixed default string.
                            if (strValueOf.length() == 0) {
                                strValueOf = "\u0645\u062a\u0648\u0633\u0637";
                            }
                            String str2 = strValueOf;
                            EditText editText3 = aiStudioBinding.cardTypeLayout.getEditText();
                            AutoCompleteTextView autoCompleteTextView3 = editText3 instanceof AutoCompleteTextView ? (AutoCompleteTextView) editText3 : null;
                            String strValueOf2 = String.valueOf(autoCompleteTextView3 != null ? autoCompleteTextView3.getText() : null);
                            // Likewise, an empty card type falls back to a fixed default string.
                            if (strValueOf2.length() == 0) {
                                strValueOf2 = "\u0633\u0648\u0627\u0644 \u0648 \u062c\u0648\u0627\u0628 \u0645\u0639\u0645\u0648\u0644\u06cc";
                            }
                            // The checkbox state is passed through to generateFlashcards
                            // unchanged.
                            boolean checked = aiStudioBinding.checkBox.isChecked();
                            GenerateCardsAction generateCardsAction = new GenerateCardsAction(aiStudioPresenter, inputText, intRef, str2, strValueOf2, str, checked);
                            AiStudioViewModel aiStudioViewModel2 = aiStudioPresenter.aiStudioViewModel;
                            // The IO job is built from the view model and the action, and it lives
                            // in viewModelScope, so it is cancelled when the view model is
                            // cleared.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(aiStudioViewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, ChapterTitleContinuation.body(aiStudioViewModel2, generateCardsAction));
                            break;
                        }
                    }
                }
                break;
            default:
                // Save path: the same card set requirement as above, with its own message.
                if (cardSet == null) {
                    this.presenter.showToast("\u0628\u0631\u0627\u06cc \u0630\u062e\u06cc\u0631\u0647 \u06a9\u0627\u0631\u062a\u060c \u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u06cc\u06a9 \u062f\u0633\u062a\u0647 \u0648 \u0641\u0635\u0644 \u062c\u062f\u06cc\u062f \u0628\u0633\u0627\u0632\u06cc\u062f \u06cc\u0627 \u06cc\u06a9 \u0641\u0635\u0644 \u062f\u06cc\u06af\u0631 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f.");
                    this.presenter.chapterSelectionDialogHelper.show();
                    break;
                } else {
                    AiStudioViewModel aiStudioViewModel3 = this.presenter.aiStudioViewModel;
                    UiManager uiManager2 = this.presenter.uiManager;
                    String englishWord = uiManager2.getEnglishWord();
                    // The translation sent is the category text followed directly by the note,
                    // with no separator; category A with note B gives AB.
                    String strCombine = String.valueOf(((AiStudioBinding) uiManager2.binding).category.getText()) + uiManager2.getNote();
                    // An empty note is passed as null.
                    String note = uiManager2.getNote().length() > 0 ? uiManager2.getNote() : null;
                    Intrinsics.checkNotNullParameter(englishWord, "englishWord");
                    Intrinsics.checkNotNullParameter(strCombine, "translation");
                    // The save is launched only when both the word and the combined translation
                    // contain a non-whitespace character; otherwise a message is posted with
                    // postValue, which may be called from any thread.
                    if (!StringsKt.isBlank(englishWord) && !StringsKt.isBlank(strCombine)) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(aiStudioViewModel3), Dispatchers.getIO(), CoroutineStart.DEFAULT, AddFlashcardContinuation.body(aiStudioViewModel3, englishWord, strCombine, note));
                    } else {
                        aiStudioViewModel3.messageData.postValue("\u0644\u0637\u0641\u0627 \u0641\u06cc\u0644\u062f\u0647\u0627\u06cc \u0633\u0648\u0627\u0644 \u0648 \u062c\u0648\u0627\u0628 \u0631\u0627 \u067e\u0631 \u06a9\u0646\u06cc\u062f");
                    }
                    // The inputs are cleared whether or not the save was launched.
                    uiManager2.clearInputs();
                    break;
                }
        }
        // Results reach the user only through toasts, dialogs and view model state.
        return Unit.INSTANCE;
    }
}
