/*
 * Confirms a media deletion with a short toast that shows the item's description. If the
 * fragment's media dialog is still showing, the dialog is hidden and the media for that item's
 * card and side is refreshed. create copies the fragment and item into a new instance for each
 * launch, and invoke runs that instance once with Unit.
 */
package anki;

import android.app.Dialog;
import android.widget.Toast;

import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;
import com.brinetix.easyhefz.drawer.LibraryFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MediaDeleteAction extends SuspendLambda implements Function2 {
    public final LibraryFragment libraryFragment;
    public final MediaItem mediaItem;

    public MediaDeleteAction(LibraryFragment libraryFragment, MediaItem mediaItem, Continuation continuation) {
        super(2, continuation);
        this.libraryFragment = libraryFragment;
        this.mediaItem = mediaItem;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new MediaDeleteAction(this.libraryFragment, this.mediaItem, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MediaDeleteAction r0 = (MediaDeleteAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        r0.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object p0) {
        android.support.v4.media.session.b_2.a0(p0);
        LibraryFragment libraryFragment = this.libraryFragment;
        Toast.makeText(libraryFragment.h0(), "مدیا '" + this.mediaItem.getDescription() + "' حذف شد.", 0).show();
        Dialog dialog = libraryFragment.mediaDialog;
        // A null or already closed dialog skips both steps, so nothing is refreshed once the user
        // has closed it. hideDialog runs before refreshMedia.
        if (dialog != null && dialog.isShowing()) {
            libraryFragment.hideDialog();
            // Card id and side both come from the deleted item, so the refresh targets the face
            // that the item belonged to.
            libraryFragment.refreshMedia(this.mediaItem.getCardId(), this.mediaItem.getSide());
        }
        return Unit.INSTANCE;
    }
}
