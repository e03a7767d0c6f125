/*
 * Bundles several two-argument callbacks into one Function2 chosen by kind. Kind 1 folds coroutine
 * context elements into a comma-separated string. Kind 0 only checks the chapter argument for null
 * and returns Unit. Other kinds return Unit without touching the arguments.
 */
package anki;

import com.brinetix.easyhefz.data.flashcard.entity.ChapterWithCount;

import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ReducerFunction implements Function2<Object, Object, Object> {
    public final int kind;

    /**
     * The byte argument only tells this constructor's signature apart; its value is not stored.
     */
    public ReducerFunction(byte marker, int kind) {
        this.kind = kind;
    }

    // Always selects the last case
    public ReducerFunction(int ignored) {
        this.kind = 3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ChapterWithCount chapterWithCount = (ChapterWithCount) obj;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(chapterWithCount, "chapter");
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                Intrinsics.checkNotNullParameter(str, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // The first element starts the string without a separator: folding from "" over
                // elements X and Y gives "X", then "X, Y".
                if (str.length() == 0) {
                    return element.toString();
                }
                return str + ", " + element;
            default:
                return Unit.INSTANCE;
        }
    }
}
