/*
 * Runs one home-screen action, chosen by `index`, when invoked with no arguments. Index 0 shows a
 * toast. Indexes 1, 2 and 6 open the chapter selection dialog. Indexes 3 and 5 create an image or
 * video file, wrap it in a FileProvider uri and launch capture into it. Index 4 calls
 * startRecording. Any other index opens the add-card dialog, or shows a hint first if no chapter
 * is selected. Each case reads the fragment's helper fields at call time and throws
 * UninitializedPropertyAccessException if the one it needs is unset.
 */
package app.home.tasks;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import android.net.Uri;

import dialogs.ChapterSelectionDialogHelper;

import app.flashcard.view.AddMediaDialog;

import app.media2.MediaManager;

import app.ui3.MediaItemBinder;

import com.brinetix.easyhefz.home.view.HomeFragment;

import flashcards.limit.HomeViewModel;

import java.io.File;

import app.media2.MediaLauncher;

public final class HomeFragmentAction implements kotlin.jvm.functions.Function0 {
    /**
     * Values 0 to 6 have their own cases; any other value runs the add-card path in default.
     */
    public final int index;
    public final HomeFragment fragment;

    public HomeFragmentAction(HomeFragment fragment, int i8) {
        this.index = i8;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.fragment.showThrottledToast("پخش ویدیو شروع شد. برای تمام صفحه روی دکمه پلیر کلیک کنید.", true);
                return kotlin.Unit.INSTANCE;
            case 1:
                ChapterSelectionDialogHelper chapterSelectionDialogHelper = this.fragment.chapterSelectionDialogHelper;
                if (chapterSelectionDialogHelper != null) {
                    chapterSelectionDialogHelper.show();
                    return kotlin.Unit.INSTANCE;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("chapterSelectionDialogHelper");
                throw null;
            case 2:
                ChapterSelectionDialogHelper chapterSelectionDialogHelper2 = this.fragment.chapterSelectionDialogHelper;
                if (chapterSelectionDialogHelper2 != null) {
                    chapterSelectionDialogHelper2.show();
                    return kotlin.Unit.INSTANCE;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("chapterSelectionDialogHelper");
                throw null;
            case 3:
                MediaLauncher mediaLauncher = this.fragment.mediaHandler;
                if (mediaLauncher != null) {
                    // The launcher's own fragment supplies the context for both the FileProvider
                    // lookup and the package name.
                    final Fragment apiConfig = mediaLauncher.fragment;
                    try {
                        File imageFile = mediaLauncher.createImageFile();
                        // The authority is the package name plus ".fileprovider"; for package
                        // "a.b" it is "a.b.fileprovider". It must match a declared FileProvider
                        // whose paths cover the file, or getUriForFile throws. That error is
                        // caught below.
                        Uri uriForFile = FileProvider.getUriForFile(apiConfig.requireContext(), apiConfig.requireContext().getApplicationContext().getPackageName() + ".fileprovider", imageFile);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(...)");
                        // The capture result is written into the file behind this uri, not
                        // returned as data.
                        mediaLauncher.takePhotoLauncher.launch(uriForFile);
                    } catch (Exception unused) {
                        mediaLauncher.mediaManager.showToast("Error creating image file.");
                    }
                    return kotlin.Unit.INSTANCE;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mediaHandler");
                throw null;
            case 4:
                MediaManager mediaManager = this.fragment.mediaManager;
                if (mediaManager != null) {
                    mediaManager.startRecording();
                    return kotlin.Unit.INSTANCE;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mediaManager");
                throw null;
            case 5:
                MediaLauncher mediaLauncher2 = this.fragment.mediaHandler;
                if (mediaLauncher2 != null) {
                    final Fragment apiConfig2 = mediaLauncher2.fragment;
                    try {
                        // Same flow as the photo case, but with a video file and the video
                        // launcher.
                        File videoFile = mediaLauncher2.createVideoFile();
                        Uri uriForFile2 = FileProvider.getUriForFile(apiConfig2.requireContext(), apiConfig2.requireContext().getApplicationContext().getPackageName() + ".fileprovider", videoFile);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uriForFile2, "getUriForFile(...)");
                        mediaLauncher2.recordVideoLauncher.launch(uriForFile2);
                    } catch (Exception unused2) {
                        mediaLauncher2.mediaManager.showToast("Error creating video file.");
                    }
                    return kotlin.Unit.INSTANCE;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mediaHandler");
                throw null;
            case 6:
                ChapterSelectionDialogHelper chapterSelectionDialogHelper3 = this.fragment.chapterSelectionDialogHelper;
                if (chapterSelectionDialogHelper3 != null) {
                    chapterSelectionDialogHelper3.show();
                    return kotlin.Unit.INSTANCE;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("chapterSelectionDialogHelper");
                throw null;
            default:
                final HomeFragment homeFragment = this.fragment;
                HomeViewModel homeViewModel = homeFragment.homeViewModel;
                if (homeViewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
                    throw null;
                }
                // A chapterId of 0 or below takes the hint path. For example, 0 shows the hint,
                // while 3 opens the add-card dialog.
                if (homeViewModel.chapterId <= 0) {
                    MediaItemBinder mediaItemBinder = homeFragment.initializationManager;
                    if (mediaItemBinder != null) {
                        // The hint asks the user to create a category and then a chapter. Its
                        // follow-up action is a new HomeFragmentAction with index 1, which opens
                        // the chapter selection dialog.
                        mediaItemBinder.showHintDialog("مرحله اول: ساخت پوشه", "برای ساخت فلش‌کارت، ابتدا باید آن را داخل یک فصل قرار دهیم.\nلطفاً در پنجره‌ای که باز می‌شود، روی «افزودن دسته جدید» کلیک کنید و بعد از آن یک «فصل جدید» بسازید.", "tut_add_card_btn", new HomeFragmentAction(homeFragment, 1));
                        return kotlin.Unit.INSTANCE;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("initializationManager");
                    throw null;
                }
                AddMediaDialog addMediaDialog = homeFragment.addCardSection;
                if (addMediaDialog != null) {
                    // Reached only when a chapter is selected, meaning chapterId is greater than
                    // 0.
                    addMediaDialog.showDialog();
                    return kotlin.Unit.INSTANCE;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("addCardSection");
                throw null;
        }
    }
}
