/*
 * Reports a change to a card's review scheduling with a toast. When isScheduled is true, it shows
 * a long toast naming flashcard's English word and its day1 value as the next review. Otherwise it
 * shows a short toast naming nextFlashcard's English word. create copies all captured values into
 * a new instance, and invoke runs it once with Unit.
 */
package anki;

import android.widget.Toast;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.drawer.LibraryFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;


public final class ScheduleToastAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean isScheduled;
    public final LibraryFragment libraryFragment;
    public final Flashcard nextFlashcard;
    public final Flashcard flashcard;

    /**
     * Argument order differs from field order: the first card is stored in flashcard and the
     * second in nextFlashcard, and create passes them back in that same order.
     */
    public ScheduleToastAction(Flashcard flashcard, Flashcard flashcard2, LibraryFragment libraryFragment, Continuation continuation, boolean z) {
        super(2, continuation);
        this.isScheduled = z;
        this.flashcard = flashcard;
        this.libraryFragment = libraryFragment;
        this.nextFlashcard = flashcard2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        LibraryFragment libraryFragment = this.libraryFragment;
        Flashcard flashcard = this.nextFlashcard;
        boolean flag = this.isScheduled;
        return new ScheduleToastAction(this.flashcard, flashcard, libraryFragment, continuation, flag);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ScheduleToastAction r0 = (ScheduleToastAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        r0.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object p0) {
        ResultKt.throwOnFailure(p0);
        LibraryFragment libraryFragment = this.libraryFragment;
        // Only one card is read per branch: flashcard when scheduled, nextFlashcard otherwise.
        if (this.isScheduled) {
            Flashcard flashcard = this.flashcard;
            // day1 is concatenated as is, so a null value appears in the message as the text
            // "null".
            String day1 = flashcard.getDay1();
            // Duration 1 is Toast.LENGTH_LONG, which gives this longer message more time on
            // screen; the other branch uses 0, Toast.LENGTH_SHORT.
            Toast.makeText(libraryFragment.requireContext(), "فلش‌کارت '" + flashcard.getEnglishWord() + "' برای مرور تنظیم شد. مرور بعدی: " + day1 + " (اولین مرور).", 1).show();
        } else {
            Toast.makeText(libraryFragment.requireContext(), "فلش‌کارت '" + this.nextFlashcard.getEnglishWord() + "' از مرور خارج شد.", 0).show();
        }
        return Unit.INSTANCE;
    }
}
