/*
 * Callback with two unrelated modes, chosen by which constructor is used. In fragment mode it
 * takes a loaded flashcard list and narrows it by chapter, by date window and by non-blank text.
 * It then picks one card at random, stores that card's translation on the fragment and starts the
 * question flow behind a progress dialog. In view model mode it is a predicate that measures an
 * entry's timestamp against a reference time.
 */
package app.exam;

import android.text.Editable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import app.media2.SuggestedWordEntry;
import app.media2.SuggestedWordsViewModel;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.exam.ExamFragment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// kind 0 filters the loaded flashcards and asks a question from one of them;
// otherwise it tells whether an entry is older than the view model's max age.
public final class FlashcardLoader implements Function1 {
    /**
     * Set only by the constructors: 1 for the view model constructor and 0 for the fragment one.
     */
    public final int kind;
    /**
     * In fragment mode this is a day count, with -1 meaning no date limit. In view model mode it
     * is the reference time that entry timestamps are subtracted from.
     */
    public final long daysBack;
    /**
     * Holds either an ExamFragment or a SuggestedWordsViewModel, cast back according to kind.
     */
    public final Object input;

    public FlashcardLoader(long j, SuggestedWordsViewModel suggestedWordsViewModel) {
        this.kind = 1;
        this.daysBack = j;
        this.input = suggestedWordsViewModel;
    }

    public FlashcardLoader(ExamFragment examFragment, long j) {
        this.kind = 0;
        this.input = examFragment;
        this.daysBack = j;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        long j = this.daysBack;
        Object retval = this.input;
        switch (i) {
            case 0:
                List<Flashcard> it = (List) obj;
                final ExamFragment examFragment = (ExamFragment) retval;
                // All later steps touch the binding and the context, so nothing runs once the
                // fragment is detached or its binding has been cleared.
                if (examFragment.isAdded() && examFragment._binding != null) {
                    // -1 keeps cards from every chapter; otherwise only cards whose chapter id
                    // equals the selection remain.
                    if (examFragment.selectedChapterId != -1) {
                        List filterTo = new ArrayList();
                        for (Object obj2 : it) {
                            if (((Flashcard) obj2).getChapterId() == examFragment.selectedChapterId) {
                                filterTo.add(obj2);
                            }
                        }
                        it = filterTo;
                    }
                    if (j != -1) {
                        final LocalDate now = LocalDate.now();
                        // The window is inclusive at both ends. With daysBack 7, a card added
                        // exactly 7 days ago or today passes, while one added 8 days ago or dated
                        // tomorrow is dropped.
                        final LocalDate minusDays = now.minusDays(j);
                        final DateTimeFormatter DateTimeFormatterISOLocalDate = DateTimeFormatter.ISO_LOCAL_DATE;
                        List filterTo2 = new ArrayList();
                        for (Object obj3 : it) {
                            Flashcard flashcard = (Flashcard) obj3;
                            try {
                                // Expects yyyy-MM-dd text; a null or differently formatted date
                                // throws and is caught below.
                                LocalDate dateAdded = LocalDate.parse(flashcard.getAddedDate(), DateTimeFormatterISOLocalDate);
                                if (dateAdded.isBefore(minusDays)) {
                                    continue;
                                }
                                if (dateAdded.isAfter(now)) {
                                    continue;
                                }
                            } catch (Exception e) {
                                // Cards with an unparsable date are skipped.
                                continue;
                            }
                            filterTo2.add(obj3);
                        }
                        it = filterTo2;
                    }
                    List filterTo3 = new ArrayList();
                    for (Object obj5 : it) {
                        Flashcard flashcard2 = (Flashcard) obj5;
                        // Both fields must be non-blank, since both are passed on below and the
                        // translation becomes the stored correct answer.
                        if (!StringsKt.isBlank(flashcard2.getEnglishWord()) && !StringsKt.isBlank(flashcard2.getTranslation())) {
                            filterTo3.add(obj5);
                        }
                    }
                    List<Flashcard> validCards = filterTo3;
                    // When no card is left, the question text and the answer field are cleared, so
                    // no earlier question stays on screen.
                    if (validCards.isEmpty()) {
                        Toast.makeText(examFragment.requireContext(), "فلش کارت متنی معتبری در این فصل یافت نشد.", Toast.LENGTH_SHORT).show();
                        ((TextView) examFragment.getBinding().questionText).setText("");
                        Editable text = ((TextInputEditText) examFragment.getBinding().answerInput).getText();
                        if (text != null) {
                            text.clear();
                        }
                    } else {
                        Toast.makeText(examFragment.requireContext(), "سوال از یک فلش کارت متنی ساخته شد.", Toast.LENGTH_SHORT).show();
                        Random random = Random.Default;
                        // Uniform pick from the default random source; the list is known to be
                        // non-empty here, so random does not throw.
                        Flashcard flashcard3 = (Flashcard) CollectionsKt.random(validCards, random);
                        // Set on the fragment before the asynchronous step starts.
                        examFragment.correctAnswer = flashcard3.getTranslation();
                        final String textToTranslate = flashcard3.getEnglishWord();
                        final String frontText = flashcard3.getTranslation();
                        if (examFragment.isAdded() && examFragment.getContext() != null) {
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(examFragment.requireContext()).setTitle("دریافت متن");
                            builder.setMessage("در حال طرح سوال ...");
                            // Not cancelable, so the user cannot dismiss it while the question is
                            // being prepared; the launched call receives this dialog.
                            builder.setCancelable(false);
                            final AlertDialog progressDialog = builder.create();
                            progressDialog.show();
                            // Runs in the view lifecycle scope, so the work is cancelled when the
                            // fragment's view is destroyed. The card's English word and its
                            // translation are passed along with the dialog.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(examFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShowAnswerAnalysisKt.showAnswerAnalysis(examFragment, textToTranslate, frontText, progressDialog, continuation));
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                SuggestedWordEntry it2 = (SuggestedWordEntry) obj;
                // True when the entry is older than maxAge. With reference 1000, timestamp 400 and
                // maxAge 500, 1000 - 400 = 600 > 500 gives true; an age exactly equal to maxAge
                // gives false.
                return j - it2.timestamp > ((SuggestedWordsViewModel) retval).maxAge;
        }
    }
}
