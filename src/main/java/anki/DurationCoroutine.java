/*
 * Computes the total play length, in milliseconds, of a list of media files as a Kotlin suspend
 * lambda. It reuses one MediaMetadataRetriever for every file and returns the sum as a boxed Long.
 * The runtime calls create to bind a continuation, and invokeSuspend then computes the whole sum
 * in one pass without suspending.
 */
package anki;

import android.media.MediaMetadataRetriever;
import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.List;

public final class DurationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<String> filePaths;

    public DurationCoroutine(List<String> list, Continuation continuation) {
        super(2, continuation);
        this.filePaths = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DurationCoroutine(this.filePaths, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DurationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Sums the durations of all existing files; unreadable files count as zero
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            long totalDuration = 0;
            // An empty list yields 0, and paths that do not exist are skipped without logging.
            for (String str : this.filePaths) {
                try {
                    if (new File(str).exists()) {
                        mediaMetadataRetriever.setDataSource(str);
                        // 9 is MediaMetadataRetriever.METADATA_KEY_DURATION, a millisecond count
                        // returned as text.
                        String strExtractMetadata = mediaMetadataRetriever.extractMetadata(9);
                        Long duration;
                        long fileDuration;
                        // Missing or non-numeric metadata counts as 0, so files of 1500 ms,
                        // unknown length and 2500 ms sum to 4000.
                        if (strExtractMetadata != null && (duration = StringsKt.toLongOrNull(strExtractMetadata)) != null) {
                            fileDuration = duration;
                        } else {
                            fileDuration = 0L;
                        }
                        totalDuration += fileDuration;
                    }
                } catch (Exception e) {
                    // A failure on one file is logged and the loop continues, so the other files
                    // still count; the value Log.e returns is boxed and discarded.
                    Boxing.boxInt(Log.e("ChapterListFragment", "Could not get duration for file: " + str, e));
                }
            }
            // The retriever is released once, after all files have been read.
            mediaMetadataRetriever.release();
            return Boxing.boxLong(totalDuration);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // release() declares IOException; rethrow it unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without a throws clause; the
        // RuntimeException return type lets callers write throw sneakyThrow(...), although the
        // method never returns.
        throw (T) thrown;
    }
}
