/*
 * Runs as a coroutine body that either schedules or cancels the reminder alarm for one flashcard
 * through the fragment's AlarmHelper, depending on alarmEnabled. It then shows a short toast
 * naming a card's English word. The constructor captures two cards, the fragment and the flag.
 * create copies them into a fresh instance bound to a new continuation, and invoke runs that
 * instance once with Unit. The alarm acts on flashcard, while the toast text reads
 * updatedFlashcard, so the two cards may differ.
 */
package anki;

import android.widget.Toast;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.drawer.LibraryFragment;

import app.helpers.AlarmHelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class AlarmToggleToast extends SuspendLambda implements Function2 {
    public final boolean alarmEnabled;
    public final LibraryFragment libraryFragment;
    public final Flashcard flashcard;
    public final Flashcard updatedFlashcard;

    public AlarmToggleToast(Flashcard flashcard, Flashcard flashcard2, LibraryFragment libraryFragment, Continuation continuation, boolean z) {
        super(2, continuation);
        this.alarmEnabled = z;
        this.libraryFragment = libraryFragment;
        this.flashcard = flashcard;
        this.updatedFlashcard = flashcard2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        Flashcard flashcard = this.flashcard;
        Flashcard flashcard2 = this.updatedFlashcard;
        boolean z = this.alarmEnabled;
        return new AlarmToggleToast(flashcard, flashcard2, this.libraryFragment, continuation, z);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is built through create instead of running this one, so each launch gets
        // its own continuation; the scope argument is cast but otherwise unused.
        AlarmToggleToast r0 = (AlarmToggleToast) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        r0.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object p0) {
        android.support.v4.media.session.b_2.a0(p0);
        LibraryFragment libraryFragment = this.libraryFragment;
        Flashcard flashcard = this.flashcard;
        boolean z = this.alarmEnabled;
        Flashcard flashcard2 = this.updatedFlashcard;
        if (z) {
            AlarmHelper alarmHelper = libraryFragment.alarmHelper;
            // alarmHelper is a late-initialised property of the fragment; reaching this branch
            // before it is set throws UninitializedPropertyAccessException, so the following throw
            // null is never reached.
            if (alarmHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alarmHelper");
                throw null;
            }
            AlarmHelper.schedule(alarmHelper, flashcard);
            // Toast duration 0 is Toast.LENGTH_SHORT; the message is built from updatedFlashcard,
            // not from the card that was just scheduled.
            Toast.makeText(libraryFragment.h0(), "یادآوری برای '" + flashcard2.getEnglishWord() + "' فعال شد.", 0).show();
        } else {
            AlarmHelper alarmHelper2 = libraryFragment.alarmHelper;
            if (alarmHelper2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alarmHelper");
                throw null;
            }
            // Mirrors the schedule branch: the same uninitialised check, then cancel on the same
            // flashcard and a short toast with different text.
            alarmHelper2.cancel(flashcard);
            Toast.makeText(libraryFragment.h0(), "یادآوری برای '" + flashcard2.getEnglishWord() + "' غیرفعال شد.", 0).show();
        }
        return Unit.INSTANCE;
    }
}
