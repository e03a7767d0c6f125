/*
 * Coroutine body that copies the bytes behind a content uri into a file under the app's external
 * documents directory. MediaManager supplies the context, the file name through generateFileName,
 * and the lifecycle scope. On any exception it logs, launches CopyErrorNotifier on the main
 * dispatcher and does not rethrow. The caller receives a Pair of path and size, with an empty path
 * and zero size when nothing was copied.
 */
package app.media2;

import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.io.CloseableKt;

public final class CopyUriToFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri $uri;
    public final MediaManager this$0;

    public CopyUriToFileTask(MediaManager mediaManager, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mediaManager;
        this.$uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CopyUriToFileTask(this.this$0, this.$uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CopyUriToFileTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Copies the content behind the uri into the app's documents folder and returns its path and size.
    @Override
    public final Object invokeSuspend(Object obj) {
        Uri uri = this.$uri;
        MediaManager mediaManager = this.this$0;
        kotlin.ResultKt.throwOnFailure(obj);
        // These stay null and 0 unless the copy completes, so a null stream or any failure yields
        // the pair ("", 0).
        String absolutePath = null;
        long length = 0L;
        try {
            InputStream openInputStream = mediaManager.context.getContentResolver().openInputStream(uri);
            // A null stream skips both the copy and the error path, so no toast is shown in that
            // case.
            if (openInputStream != null) {
                try {
                    // Wrapping the name in File and taking getName keeps only the last path
                    // segment, so a generated name such as a/b/clip.mp3 becomes clip.mp3 and the
                    // file lands directly in the documents directory.
                    String name = new File(mediaManager.generateFileName(uri)).getName();
                    // Empty, dot and dot-dot names are rejected because they would resolve to the
                    // directory itself or its parent. The IOException falls into the outer catch
                    // and is reported like any other copy failure.
                    if (name.isEmpty() || name.equals(".") || name.equals("..")) {
                        throw new IOException("Invalid file name: " + name);
                    }
                    File file = new File(mediaManager.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), name);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        // Copies with an 8192-byte buffer. On failure the output stream is closed
                        // with the failure attached, and the failure is then rethrown.
                        kotlin.io.ByteStreamsKt.copyTo(openInputStream, fileOutputStream, 8192);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(fileOutputStream, th);
                        throw th;
                    }
                    fileOutputStream.close();
                    // Path and length are read only after the output stream is closed, so the
                    // length reflects the fully written file.
                    absolutePath = file.getAbsolutePath();
                    length = file.length();
                    Boxing.boxInt(Log.d("MediaManager", "فایل با موفقیت کپی شد: " + absolutePath));
                } catch (Throwable th2) {
                    // The input stream is closed on both the failure path and, further down, the
                    // success path.
                    CloseableKt.closeFinally(openInputStream, th2);
                    throw th2;
                }
                openInputStream.close();
            }
        } catch (Exception e) {
            Log.e("MediaManager", "خطا در کپی فایل: " + e.getMessage(), e);
            androidx.lifecycle.LifecycleCoroutineScope scope = mediaManager.scope;
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // The toast is launched in the manager's scope on the main dispatcher. This task does
            // not wait for it and goes on to return the empty result.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new CopyErrorNotifier(mediaManager, e, null));
        }
        // A null path is mapped to an empty string, so the first value of the pair is never null.
        return new Pair(absolutePath == null ? "" : absolutePath, Boxing.boxLong(length));
    }
}
