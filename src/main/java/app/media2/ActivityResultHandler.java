/*
 * Routes results from the three launchers MediaLauncher registers into that launcher's form host.
 * The index set at construction picks the branch. Index 0 reads the picker Intent and forwards the
 * chosen Uri under the slot code saved in pendingSelectionType. Index 1, or any higher value,
 * forwards the file the camera wrote at pendingPhotoPath or pendingVideoPath under codes 4 and 5.
 * A failed capture clears that pending path and shows a toast.
 */
package app.media2;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

// Handles the results of the file picker, photo and video launchers
public final class ActivityResultHandler implements ActivityResultCallback {

  public final int index;
  public final MediaLauncher owner;

  public ActivityResultHandler(
      MediaLauncher owner,
      int index) {
    this.index = index;
    this.owner = owner;
  }

  @Override
  public final void onActivityResult(Object result) {
    // Branch choice is fixed when the handler is built: 0 for the file picker, 1 for TakePicture,
    // any other value for CaptureVideo.
    switch (this.index) {
      case 0:
        ActivityResult activityResult = (ActivityResult) result;
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // -1 is Activity.RESULT_OK. A cancelled picker, or one returning no Intent or no data Uri,
        // does nothing, not even a toast.
        if (activityResult.getResultCode() == -1) {
          Intent data = activityResult.getData();
          if (data != null) {
            Uri uri = data.getData();
            if (uri != null) {
              java.lang.String fileName = owner.mediaManager.generateFileName(uri);
              // pendingSelectionType still holds the code launchPicker stored before opening the
              // picker, e.g. 2 after an image pick.
              owner.formHost.onMediaPicked(owner.pendingSelectionType, fileName, uri);
              java.lang.String message = "File selected successfully: ".concat(fileName);
              owner.mediaManager.showToast(message);
            }
          }
        }

        break;
      case 1:
        // TakePicture reports only a Boolean, so the picture is taken from the file created before
        // launch, found through the stored path.
        boolean success = ((Boolean) result).booleanValue();
        if (success) {
          java.lang.String photoPath = owner.pendingPhotoPath;
          if (photoPath != null) {
            java.lang.String filename = new File(photoPath).getName();
            Intrinsics.checkNotNullExpressionValue(filename, "getName(...)");
            Uri uri = Uri.fromFile(new File(photoPath));
            Intrinsics.checkNotNullExpressionValue(uri, "fromFile(...)");
            // 4 marks a captured photo, as 5 below marks a captured video, apart from the picker
            // codes 1 to 3.
            owner.formHost.onMediaPicked(4, filename, uri);
          }
        } else {
          // The path of the unused file is dropped, so no stale target is left behind after a
          // cancelled or failed capture.
          owner.pendingPhotoPath = null;
          owner.mediaManager.showToast("Taking photo was canceled or failed.");
        }
        break;
      default:
        boolean videoSuccess = ((Boolean) result).booleanValue();
        if (videoSuccess) {
          java.lang.String videoPath = owner.pendingVideoPath;
          if (videoPath != null) {
            java.lang.String filename = new File(videoPath).getName();
            Intrinsics.checkNotNullExpressionValue(filename, "getName(...)");
            Uri uri = Uri.fromFile(new File(videoPath));
            Intrinsics.checkNotNullExpressionValue(uri, "fromFile(...)");
            owner.formHost.onMediaPicked(5, filename, uri);
          }
        } else {
          owner.pendingVideoPath = null;
          owner.mediaManager.showToast("Video recording was canceled or failed.");
        }
    }
  }
}
