/*
 * Coroutine body that fills a CreateByTopicFragment's category and chapter from a card set and a
 * chapter, by calling the fragment's static applyCategoryAndChapter once. invoke builds a fresh
 * copy through create with the same three captured values, then runs invokeSuspend with Unit. The
 * body never suspends, so it completes within that call.
 */
package app.aigeneration.callbacks;

import com.brinetix.easyhefz.aigeneration.CreateByTopicFragment;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

import kotlin.coroutines.Continuation;
import coroutine.SuspendLambda;
import function.Function2;
import coroutines.CoroutineScope;
import core.Unit;

public final class CreateByTopicCategoryLambda extends SuspendLambda implements Function2 {
    public final CardSet cardSet;
    public final Chapter chapter;
    public final CreateByTopicFragment fragment;

    public CreateByTopicCategoryLambda(CreateByTopicFragment fragment, CardSet cardSet, Chapter chapter, Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, continuation);
        this.fragment = fragment;
        this.cardSet = cardSet;
        this.chapter = chapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CreateByTopicCategoryLambda(this.fragment, this.cardSet, this.chapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CreateByTopicCategoryLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        // Either captured value may be null and is then sent as null; for example, a missing
        // chapter gives (fragment, category, null, 0).
        CreateByTopicFragment.applyCategoryAndChapter(this.fragment, this.cardSet != null ? this.cardSet.getCategory() : null, this.chapter != null ? this.chapter.getName() : null, 0);
        return Unit.INSTANCE;
    }
}
