/*
 * Confirms three kinds of input dialog, and the roles of the four untyped fields depend on the
 * mode. In mode 0, source and target are the question and answer fields, owner holds the
 * dependencies and payload holds the flashcard being edited. In mode 1, source is the list of card
 * sets, target is the chapter, owner holds the dependencies and payload holds the success
 * callback. In other modes, source is the language list, target is the spinner, owner is the
 * add-media dialog and payload is the word. Each branch casts to these types when clicked.
 */
package app.chapters;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.textfield.TextInputEditText;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.home.view.HomeFragment;

import java.util.List;

import coroutines.BuildersKt;
import coroutines.Dispatchers;

import views.EditTextUtils;

import app.review.ChapterRepository;
import app.review.AssignChapterToSetTask;
import app.flashcard.view.AddMediaDialog;
import app.wellevex.AiRequest;
import app.wellevex.WelleVexViewModel;
import flashcards.limit.HomeViewModel;
import intrinsics.Intrinsics;

public final class InputConfirmListener implements DialogInterface.OnClickListener {
    // Selects which dialog action this listener performs
    public final int mode;
    public final Object source;
    public final Object target;
    public final Object owner;
    public final Object payload;

    /**
     * The general constructor takes the mode as its last argument, and the meaning of each field
     * follows from that mode.
     */
    public InputConfirmListener(Object obj, View view, Object obj2, Object obj3, int i) {
        this.mode = i;
        this.source = obj;
        this.target = view;
        this.owner = obj2;
        this.payload = obj3;
    }

    /**
     * Fixes the mode at 1 and puts the chapter in target and the dependencies in owner, the
     * reverse of the general constructor's argument order.
     */
    public InputConfirmListener(List list, HomeDependencies homeDependencies, Chapter newChapter, ActionLambda onSuccess) {
        this.mode = 1;
        this.source = list;
        this.owner = homeDependencies;
        this.target = newChapter;
        this.payload = onSuccess;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.mode;
        Object obj = this.owner;
        Object obj2 = this.target;
        Object obj3 = this.source;
        switch (i) {
            case 0:
                String question = EditTextUtils.textOf((TextInputEditText) obj3);
                String answer = EditTextUtils.textOf((TextInputEditText) obj2);
                int length = question.length();
                HomeDependencies dependencies = (HomeDependencies) obj;
                // Only the question must be non-empty; an empty answer is still saved.
                if (length > 0) {
                    // The update runs on the IO dispatcher in the fragment's lifecycle scope, so
                    // the click returns before the card is written.
                    BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(dependencies.fragment), Dispatchers.IO, null, new UpdateFlashcardTextTask((Flashcard) this.payload, question, answer, dependencies, null), 2);
                    return;
                } else {
                    // An empty question shows a message and saves nothing.
                    dependencies.mediaManager.showMessage("\u0645\u062a\u0646 \u0631\u0648\u06cc \u06a9\u0627\u0631\u062a \u0646\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f.");
                    return;
                }
            case 1:
                // which is the index of the tapped set in the list shown by the dialog, so the
                // list must be in the same order as the dialog's items.
                CardSet cardSet = (CardSet) ((List) obj3).get(which);
                int setId = cardSet.getSetId();
                HomeDependencies dependencies2 = (HomeDependencies) obj;
                HomeViewModel homeViewModel = dependencies2.homeViewModel;
                Intrinsics.checkNotNullParameter((Chapter) obj2, "chapter");
                ActionLambda onSuccess = (ActionLambda) this.payload;
                ChapterRepository repository = homeViewModel.chapterRepository;
                repository.getClass();
                // The assignment runs in the repository's scope and receives the success callback,
                // so anything that follows the assignment is left to that callback.
                BuildersKt.launch$default(repository.scope, Dispatchers.IO, null, new AssignChapterToSetTask((Chapter) obj2, setId, repository, onSuccess, null), 2);
                // The dialog closes right after the launch, before the assignment has finished.
                dialog.dismiss();
                return;
            default:
                int selectedPosition = ((Spinner) obj2).getSelectedItemPosition();
                // The spinner's selected position indexes the language array, so the array must
                // list the languages in the same order as the spinner's items.
                String selectedLanguage = ((String[]) obj3)[selectedPosition];
                String englishWord = (String) this.payload;
                AddMediaDialog addMediaDialog = (AddMediaDialog) obj;
                HomeFragment fragment = addMediaDialog.fragment;
                // This path always requests the SHORT answer type.
                AiRequest requestType = AiRequest.SHORT;
                fragment.getClass();
                Intrinsics.checkNotNullParameter(englishWord, "englishWord");
                Intrinsics.checkNotNullParameter(selectedLanguage, "selectedLanguage");
                WelleVexViewModel viewModel = fragment.aiGenerationViewModel;
                if (viewModel != null) {
                    viewModel.generateAiAnswer(englishWord, requestType, selectedLanguage);
                    dialog.dismiss();
                    return;
                }
                // If the AI view model was never set, the click throws and the dialog stays open.
                Intrinsics.throwUninitializedPropertyAccessException("aiGenerationViewModel");
                throw null;
        }
    }

}
