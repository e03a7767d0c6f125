/*
 * Opens the system file picker and the camera for photos and videos, and owns the three result
 * launchers whose ActivityResultHandler callbacks deliver outcomes to formHost. Each launch first
 * stores what its callback will need: the slot code in pendingSelectionType, or the absolute path
 * of a freshly created temp file in pendingPhotoPath or pendingVideoPath. The camera gets a
 * FileProvider content Uri for that file, while the callback later rebuilds a file Uri from the
 * stored path. Failures while preparing a capture become toasts through mediaManager.
 */
package app.media2;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import com.brinetix.easyhefz.home.view.HomeFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class MediaLauncher {

    public final HomeFragment fragment;
    public final AddMediaDialogHelper formHost;
    public final MediaManager mediaManager;
    /**
     * The slot code of the picker last opened. It is -1 until the first launchPicker, then the
     * requestCode it was given, e.g. 3 for video.
     */
    public int pendingSelectionType;

    /**
     * The absolute path of the last file created for a photo. The photo callback reads it to
     * report the result and clears it on failure; pendingVideoPath plays the same role for videos.
     */
    public java.lang.String pendingPhotoPath;
    public java.lang.String pendingVideoPath;

    /**
     * Each launcher is created once in the constructor and reused for every later launch of its
     * kind.
     */
    public final ActivityResultLauncher filePickerLauncher;
    public final ActivityResultLauncher takePhotoLauncher;
    public final ActivityResultLauncher recordVideoLauncher;

    /**
     * AndroidX allows registerForActivityResult only before the fragment is started. This object
     * must therefore be built during the fragment's setup, not in response to a click.
     */
    public MediaLauncher(
        HomeFragment fragment,
        AddMediaDialogHelper formHost,
        MediaManager mediaManager) {
        super();
        this.fragment = fragment;
        this.formHost = formHost;
        this.mediaManager = mediaManager;
        // -1 matches none of the codes the dialog passes (1, 2 or 3).
        this.pendingSelectionType = -1;

        // Register for File Picker (Image, Audio, Video)
        ActivityResultLauncher launcher =
            this.fragment
                .registerForActivityResult((ActivityResultContract) (new ActivityResultContracts.StartActivityForResult()),
                    (ActivityResultCallback) (new ActivityResultHandler(this, 0)));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.filePickerLauncher = launcher;

        // Register for Camera (TakePhoto)
        launcher = this.fragment.registerForActivityResult((ActivityResultContract)
                (new ActivityResultContracts.TakePicture()), (ActivityResultCallback)
                (new ActivityResultHandler(this, 1)));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.takePhotoLauncher = launcher;

        // Register for Camera (RecordVideo)
        launcher = this.fragment.registerForActivityResult((ActivityResultContract)
                (new ActivityResultContracts.CaptureVideo()), (ActivityResultCallback)
                (new ActivityResultHandler(this, 2)));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.recordVideoLauncher = launcher;
    }

    // Opens the file picker for one kind of media; the result goes to the slot requestCode names
    public final void launchPicker(int requestCode, java.lang.String mimeType) {
        // Stored before launching because the picker result carries only the chosen Uri, not which
        // slot asked for it.
        this.pendingSelectionType = requestCode;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        // CATEGORY_OPENABLE limits the choices to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        this.filePickerLauncher.launch(intent);
    }

    // Opens the camera for a photo into a new file under the app's file provider
    public final void takePhoto() {
        try {
            // Creating the file also stores pendingPhotoPath, so the callback knows the target
            // even though TakePicture returns only a Boolean.
            File imageFile = createImageFile();
            // The file is shared with the camera as a content Uri. The authority, package name
            // plus ".fileprovider", must match a provider declared in the manifest, or
            // getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getApplicationContext().getPackageName() + ".fileprovider", imageFile);
            this.takePhotoLauncher.launch(uri);
        } catch (Exception unused) {
            // Reached for IO failures rethrown from createImageFile as well as provider or launch
            // errors. The user sees only this toast, and no launch happens.
            this.mediaManager.showToast("Error creating image file.");
        }
    }

    // Opens the camera for a video into a new file under the app's file provider
    public final void recordVideo() {
        try {
            File videoFile = createVideoFile();
            Uri uri = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getApplicationContext().getPackageName() + ".fileprovider", videoFile);
            // Same flow as takePhoto: createVideoFile stores pendingVideoPath first, then the
            // camera receives the content Uri.
            this.recordVideoLauncher.launch(uri);
        } catch (Exception unused) {
            this.mediaManager.showToast("Error creating video file.");
        }
    }

    // Creates a temporary photo file and remembers its path
    public final File createImageFile() {
        try {
            // The stamp in yyyyMMdd_HHmmss form is only the name prefix. createTempFile adds a
            // random part before the suffix, so two photos in the same second still get distinct
            // files.
            java.lang.String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())).format(new Date());
            Intrinsics.checkNotNullExpressionValue(timeStamp, "format(...)");
            // The app-specific external Pictures directory. If it is null, File.createTempFile
            // falls back to the system temp directory.
            File storageDir = this.fragment.requireContext()
                    .getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File imageFile = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
            // The path is saved only after the file exists, so a failed creation leaves the
            // previous value untouched.
            this.pendingPhotoPath = imageFile.getAbsolutePath();
            return imageFile;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Creates a temporary video file and remembers its path
    public final File createVideoFile() {
        try {
            java.lang.String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())).format(new Date());
            Intrinsics.checkNotNullExpressionValue(timeStamp, "format(...)");
            File storageDir = this.fragment.requireContext()
                    .getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            File videoFile = File.createTempFile("MP4_" + timeStamp + "_", ".mp4", storageDir);
            // Set here rather than in recordVideo so the path always names the file actually
            // created.
            this.pendingVideoPath = videoFile.getAbsolutePath();
            return videoFile;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
