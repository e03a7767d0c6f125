/*
 * Keeps the suspension state of LibraryFragment.loadFlashcards; on resume, invokeSuspend records
 * the value and re-enters that static function with this continuation.
 */
package anki;

import com.brinetix.easyhefz.drawer.LibraryFragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LibraryFragmentContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LibraryFragment libraryFragment;

    public LibraryFragmentContinuation(LibraryFragment libraryFragment, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.libraryFragment = libraryFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspend function it is being resumed
        this.label |= 0x80000000;
        // The fragment captured at construction is passed back, so the resumed call works on the
        // same instance.
        return LibraryFragment.loadFlashcards(this.libraryFragment, null, this);
    }
}
