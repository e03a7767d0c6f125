/*
 * Records speech from the microphone into one cache file and turns it into categories.
 * onCreateView checks four children, keeps three with the root in a UiManager binding and fixes
 * the output path, and onViewCreated puts a DispatchingClickListener on the button.
 * toggleRecording flips between two states that share recorder, isRecording and binding. Starting
 * builds and starts a MediaRecorder. Stopping releases it, switches the UI to a busy state and
 * launches BuildCategoriesCoroutine on the IO dispatcher. onDestroyView releases any live recorder
 * and clears binding, which categoryBuildCoroutine checks before touching the screen.
 */
package com.brinetix.easyhefz.utils;

import app.aigeneration.callbacks.DispatchingClickListener;

import results.ResultCallback;

import app.helpers.UiManager;

import androidx.fragment.app.Fragment;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;


import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.content.Context;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

import com.brinetix.easyhefz.data.flashcard.repository.AvalaiSttRepository;

import java.io.IOException;

import kotlinx.coroutines.Dispatchers;

import app.media2.BuildCategoriesCoroutine;
import app.media2.SaveSpokenCategories;

import androidx.viewbinding.ViewBindings;

public final class AutoCategoryBuildFragment extends Fragment {

    /**
     * Set only after start succeeds, and cleared again on stop and in onDestroyView.
     */
    public MediaRecorder recorder;
    public String outputFilePath;
    /**
     * Chooses the branch in toggleRecording; true only between a successful start and the next
     * stop.
     */
    public boolean isRecording;
    public final AvalaiSttRepository repository = new AvalaiSttRepository();

    public UiManager binding;

    /**
     * Registered in a field initializer, so registration happens when the fragment is constructed,
     * before it is created, as the AndroidX result API requires.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultCallback<Boolean>(23, this));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131558434, container, false);
        // The four lookups are nested; the first missing child falls through to its matching
        // throw, whose message names that child's resource id.
        ImageButton button = (ImageButton) ViewBindings.findChildViewById(view, 2131362444);
        if (button != null) {
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362607);
            if (progressBar != null) {
                TextView statusText = (TextView) ViewBindings.findChildViewById(view, 2131362621);
                if (statusText != null) {
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362852);
                    if (textView != null) {
                        this.binding = new UiManager((LinearLayout) view, button, progressBar, statusText, 4);
                        // Every recording reuses this single file in the app's cache directory;
                        // with a cache dir of /cache the path is /cache/audio_record.m4a.
                        this.outputFilePath = requireContext().getCacheDir().getAbsolutePath() + "/audio_record.m4a";
                        UiManager binding = this.binding;
                        Intrinsics.checkNotNull(binding);
                        LinearLayout root = (LinearLayout) binding.root;
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                    int r11 = 2131362852;
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(r11)));
                }
                int r11 = 2131362621;
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(r11)));
            }
            int r11 = 2131362607;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(r11)));
        }
        int r11 = 2131362444;
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(r11)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releasing here keeps a running recording from outliving the view, and the recorder and
        // flag are reset so a new view starts idle.
        MediaRecorder mediaRecorder = this.recorder;
        if (mediaRecorder != null) {
            mediaRecorder.release();
        }
        this.recorder = null;
        this.isRecording = false;
        // Clearing binding is what makes categoryBuildCoroutine return early once the view is
        // gone.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // binding was filled by onCreateView just before, so it is non-null here.
        UiManager binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((ImageButton) binding.button).setOnClickListener(new DispatchingClickListener(23, this));
    }

    public final void toggleRecording() {
        // Stop branch; with isRecording set but no recorder it returns without touching the UI.
        if (this.isRecording) {
            if (this.recorder == null) {
                return;
            }
            // stop comes before release; the catches let a failing stop fall through to the reset
            // below, so the state and UI still leave recording.
            try {
                MediaRecorder mediaRecorder = this.recorder;
                Intrinsics.checkNotNull(mediaRecorder);
                mediaRecorder.stop();
                MediaRecorder mediaRecorder2 = this.recorder;
                Intrinsics.checkNotNull(mediaRecorder2);
                mediaRecorder2.release();
            } catch (IllegalStateException unused) {
            } catch (RuntimeException stoppedTooSoon) {
                // stop throws this when nothing was recorded yet.
            }
            this.recorder = null;
            this.isRecording = false;
            // Switches the screen to processing: a speak-now icon, a status text, a visible
            // progress bar (0 is VISIBLE) and a disabled button, so no new recording can start
            // while the transcript is handled.
            UiManager binding = this.binding;
            Intrinsics.checkNotNull(binding);
            ((ImageButton) binding.button).setImageResource(android.R.drawable.ic_btn_speak_now);
            UiManager binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            ((TextView) binding2.statusText).setText("در حال پردازش صوت...");
            UiManager binding3 = this.binding;
            Intrinsics.checkNotNull(binding3);
            ((ProgressBar) binding3.progressBar).setVisibility(0);
            UiManager binding4 = this.binding;
            Intrinsics.checkNotNull(binding4);
            ((ImageButton) binding4.button).setEnabled(false);
            // Process the recorded audio in the background
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BuildCategoriesCoroutine(this, null));
        } else {
            // Start branch: MediaRecorder needs its setters in this order, source before output
            // format before encoder, then prepare before start.
            try {
                MediaRecorder newRecorder;
                // The Context constructor exists from API 31; older releases only have the
                // no-argument one.
                if (Build.VERSION.SDK_INT >= 31) {
                    newRecorder = new MediaRecorder(requireContext());
                } else {
                    newRecorder = new MediaRecorder();
                }
                // 1, 2 and 3 are MediaRecorder's MIC source, MPEG_4 container and AAC encoder,
                // recorded here at 128000 bits per second and 44100 Hz.
                newRecorder.setAudioSource(1);
                newRecorder.setOutputFormat(2);
                newRecorder.setAudioEncoder(3);
                newRecorder.setAudioEncodingBitRate(128000);
                newRecorder.setAudioSamplingRate(44100);
                String str = this.outputFilePath;
                // outputFilePath is set in onCreateView, so it is null only if this runs before
                // the view exists.
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("outputFilePath");
                    throw null;
                }
                newRecorder.setOutputFile(str);
                newRecorder.prepare();
                newRecorder.start();
                // The recorder and flag are stored only after start returns, so a failed start
                // leaves the fragment idle.
                this.recorder = newRecorder;
                this.isRecording = true;
                UiManager binding5 = this.binding;
                Intrinsics.checkNotNull(binding5);
                ((ImageButton) binding5.button).setImageResource(android.R.drawable.ic_media_pause);
                UiManager binding6 = this.binding;
                Intrinsics.checkNotNull(binding6);
                ((TextView) binding6.statusText).setText("در حال ضبط...");
            } catch (IOException e) {
                // Only IOException, which prepare can throw, is caught here; the user sees a short
                // toast with its message.
                Toast.makeText(requireContext(), "خطا در شروع ضبط: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Starts the recording (DispatchingClickListener kind 23 once the microphone is allowed). */
    public final void beginVoiceInput() {
        toggleRecording();
    }

    /**
     * Last step of BuildCategoriesCoroutine, on the main thread: the categories that the transcript
     * names are built (SaveSpokenCategories), then ProgressResetLambda shows them, makes the button
     * ready for the next recording and deletes this one.
     */
    public final void categoryBuildCoroutine(String transcript) {
        // Returns without work once onDestroyView has cleared binding, since the follow-up step
        // changes views.
        if (this.binding == null) {
            return;
        }
        // Runs on the main dispatcher because SaveSpokenCategories ends by changing views; the
        // lifecycle scope ties it to this fragment.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new SaveSpokenCategories(this, transcript));
    }
}
