/*
 * One class serves several activity-result registrations: kind picks the branch, and target is the
 * screen, cast to the type that branch needs. Case 6 expects the ActivityResult of a document pick
 * and launches the zip import in the fragment's lifecycle scope on the IO dispatcher, so the job
 * ends with the fragment. Case 23 expects the Boolean of a permission request. Any other kind does
 * nothing.
 */
package results;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.brinetix.easyhefz.drawer.OtherSetFragment;
import com.brinetix.easyhefz.utils.AutoCategoryBuildFragment;

import anki.ZipImportTask;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Activity-result callback chosen by kind; kind 6 takes the zip picked on the other-set screen and
 * imports it off the main thread.
 */
public final class ResultCallback<T> implements ActivityResultCallback<T> {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(T result) {
        switch (this.kind) {
            case 6: {
                // The cast throws if target isn't an OtherSetFragment, so the kind must match the
                // registration it was made for.
                OtherSetFragment fragment = (OtherSetFragment) this.target;
                ActivityResult activityResult = (ActivityResult) result;
                Intent data = activityResult.getData();
                // A cancelled pick, or one without a document, imports nothing.
                if (activityResult.getResultCode() != Activity.RESULT_OK || data == null || data.getData() == null) {
                    return;
                }
                Uri uri = data.getData();
                // The uri is read before the launch, so the coroutine captures a value already
                // checked to be non-null; the import then runs off the main thread.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new ZipImportTask(fragment, uri).run(continuation));
                return;
            }
            case 23: {
                // The microphone permission asked for by the voice-category screen: granted starts
                // the recording, refused says why nothing happens.
                AutoCategoryBuildFragment fragment = (AutoCategoryBuildFragment) this.target;
                // Boolean.TRUE.equals treats a null result the same as false, so both count as
                // refused.
                if (Boolean.TRUE.equals(result)) {
                    fragment.beginVoiceInput();
                } else {
                    Toast.makeText(fragment.requireContext(), "برای ضبط صدا به دسترسی میکروفون نیاز است.", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default:
                return;
        }
    }
}
