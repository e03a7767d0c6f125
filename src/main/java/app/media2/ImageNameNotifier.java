/*
 * Coroutine body that shows a toast naming the image on display. The toast is built from a fixed
 * prefix and the last path segment of the image path passed in at construction.
 */
package app.media2;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ImageNameNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaManager this$0;
    public final String $imageFilePath;

    public ImageNameNotifier(MediaManager mediaManager, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mediaManager;
        this.$imageFilePath = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The manager and the path are copied into every new instance, so each launch shows the
        // same name.
        return new ImageNameNotifier(this.this$0, this.$imageFilePath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageNameNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        kotlin.ResultKt.throwOnFailure(obj);
        // Only the file name is shown: for /data/files/photo.jpg the toast ends with photo.jpg.
        // The file itself is never opened or checked.
        this.this$0.showToast("نمایش تصویر: " + new File(this.$imageFilePath).getName());
        return unit;
    }
}
