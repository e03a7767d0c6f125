/*
 * Shows a toast on a LibraryFragment naming the chosen card set's category and chapter name on two
 * lines, or a short not-found message when either is missing. invoke makes a fresh instance
 * through create and runs invokeSuspend with Unit at once.
 */
package anki;

import android.widget.Toast;

import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.drawer.LibraryFragment;

import androidx.fragment.app.Fragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SelectionToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CardSet cardSet;
    public final Chapter chapter;
    public final LibraryFragment fragment;

    public SelectionToastCoroutine(CardSet cardSet, Chapter chapter, LibraryFragment libraryFragment, Continuation continuation) {
        super(2, continuation);
        this.cardSet = cardSet;
        this.chapter = chapter;
        this.fragment = libraryFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectionToastCoroutine(this.cardSet, this.chapter, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectionToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any toast is shown.
        ResultKt.throwOnFailure(obj);
        Fragment host = this.fragment;
        // Both must be non-null; a single null is enough for the fallback message.
        if (this.cardSet != null && this.chapter != null) {
            // Category and name are joined by a newline in a long toast (1); the fallback uses a
            // short toast (0).
            Toast.makeText(host.requireContext(), "دسته: " + this.cardSet.getCategory() + "\nفصل: " + this.chapter.getName(), 1).show();
        } else {
            Toast.makeText(host.requireContext(), "اطلاعات دسته یا فصل یافت نشد.", 0).show();
        }
        return Unit.INSTANCE;
    }
}
