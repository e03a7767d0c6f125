/*
 * Handles clicks for several buttons of a CreatedBySpeach fragment, picking the action by the mode
 * fixed at construction: 0 requests generation, 1 shows the chapter dialog, 2 starts or stops
 * recording, 3 toggles pause, and any other value stops an active recording before transcribing.
 * The fragment owns all the shared state (its recorder, file path and recording flags), which
 * these branches read and write.
 */
package app.aigeneration.callbacks;

import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.Toast;

import com.brinetix.easyhefz.aigeneration.CreatedBySpeach;

import app.wellevex.WelleVexViewModel;
import app.helpers.CreatedBySpeachBinding;
import dialogs.ChapterSelectionDialogHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SpeechClickListener implements View.OnClickListener {
    // Selects which of the fragment's buttons this instance handles.
    public final int mode;
    public final CreatedBySpeach fragment;

    public SpeechClickListener(CreatedBySpeach createdBySpeach, int mode) {
        this.mode = mode;
        this.fragment = createdBySpeach;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                CreatedBySpeach createdBySpeach = this.fragment;
                WelleVexViewModel welleVexViewModel = createdBySpeach.aiGenerationViewModel;
                // The view model is a late-initialized property; reading it before it is set makes
                // Intrinsics throw, and the throw null after that call is never reached.
                if (welleVexViewModel != null) {
                    welleVexViewModel.onGenerateRequested();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("aiGenerationViewModel");
                    throw null;
                }
            }
            case 1: {
                ChapterSelectionDialogHelper chapterSelectionDialogHelper = this.fragment.chapterSelectionDialogHelper;
                if (chapterSelectionDialogHelper != null) {
                    chapterSelectionDialogHelper.show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("chapterSelectionDialogHelper");
                    throw null;
                }
            }
            case 2: {
                CreatedBySpeach createdBySpeach = this.fragment;
                if (createdBySpeach.isRecording) {
                    createdBySpeach.stopRecording();
                    return;
                }
                // Zero is PackageManager.PERMISSION_GRANTED; without the grant the permission is
                // requested and nothing starts, so the user has to press again after granting.
                if (ActivityCompat.checkSelfPermission(createdBySpeach.requireContext(), "android.permission.RECORD_AUDIO") != 0) {
                    ActivityCompat.requestPermissions(createdBySpeach.requireActivity(), new String[]{"android.permission.RECORD_AUDIO"}, 1001);
                    return;
                }
                try {
                    Toast.makeText(createdBySpeach.requireContext(), "شروع ضبط...", 0).show();
                    String format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                    File externalFilesDir = createdBySpeach.requireContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                    // createTempFile adds a unique random part between the REC_ timestamp prefix
                    // and .m4a, so presses in the same second get distinct files; a null music
                    // directory falls back to the system temp directory.
                    createdBySpeach.audioFilePath = File.createTempFile("REC_" + format + "_", ".m4a", externalFilesDir).getAbsolutePath();
                    // The Context-taking MediaRecorder constructor exists only from API 31, so
                    // older releases use the no-argument one.
                    MediaRecorder recorder = Build.VERSION.SDK_INT >= 31 ? ApiCompatExtras.createMediaRecorder(createdBySpeach.requireContext()) : new MediaRecorder();
                    recorder.setOnInfoListener(new MaxDurationListener(createdBySpeach));
                    // MediaRecorder needs this order: source, then output format, then encoder and
                    // its settings, then prepare and start; here 1 is MIC, 2 is MPEG_4 and 3 is
                    // AAC, at 128 kbit/s and 44.1 kHz.
                    recorder.setAudioSource(1);
                    recorder.setOutputFormat(2);
                    recorder.setAudioEncoder(3);
                    recorder.setAudioEncodingBitRate(128000);
                    recorder.setAudioSamplingRate(44100);
                    // 300000 ms caps a take at five minutes; the info listener set above is what
                    // receives the limit event.
                    recorder.setMaxDuration(300000);
                    recorder.setOutputFile(createdBySpeach.audioFilePath);
                    recorder.prepare();
                    recorder.start();
                    // The recorder and flags are stored only after start returns, so a failed
                    // prepare leaves isRecording false.
                    createdBySpeach.mediaRecorder = recorder;
                    createdBySpeach.isRecording = true;
                    createdBySpeach.isPaused = false;
                    CreatedBySpeachBinding binding = createdBySpeach.getBinding();
                    Intrinsics.checkNotNull(binding);
                    ((Chronometer) binding.recordingChronometer).setBase(SystemClock.elapsedRealtime());
                    binding = createdBySpeach.getBinding();
                    Intrinsics.checkNotNull(binding);
                    ((Chronometer) binding.recordingChronometer).start();
                    createdBySpeach.updateRecordingNotification();
                    return;
                } catch (IOException e) {
                    Log.e("CreatedBySpeechFragment", "startRecording failed", e);
                    Toast.makeText(createdBySpeach.requireContext(), "خطا در شروع ضبط.", 0).show();
                    return;
                }
            }
            case 3: {
                CreatedBySpeach createdBySpeach = this.fragment;
                if (createdBySpeach.isPaused) {
                    createdBySpeach.resumeRecording();
                } else {
                    createdBySpeach.pauseRecording();
                }
                return;
            }
            default: {
                // An active recording is stopped before transcribeAudio is called; when none is
                // active, transcribeAudio runs directly.
                CreatedBySpeach createdBySpeach = this.fragment;
                if (createdBySpeach.isRecording) {
                    createdBySpeach.stopRecording();
                }
                createdBySpeach.transcribeAudio();
                return;
            }
        }
    }
}
