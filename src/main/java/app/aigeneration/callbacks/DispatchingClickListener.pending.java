// Kind 24 of the merged DispatchingClickListener (a second stop button for the recorder of app.media2.MediaManager,
// whose fields it reads under names the built MediaManager keeps private), moved out unchanged: nothing in the build
// creates this kind; MediaManager stops its own recording. It goes back in when a screen creates it.

            case 24:
            /**
             * t must be the MediaManager whose recorder this button stops; a target of any other
             * type fails the cast before anything is touched.
             */
            MediaManager mediaManager = (MediaManager) t;
            // Stops, resets and releases the recorder in that order; the finally block clears the
            // recorder and flag even if stop throws, so a failed stop still leaves the recorder
            // and flag cleared.
            android.media.MediaRecorder recorder = mediaManager.recorder;
            /**
             * With no recorder the click does nothing at all: no toast, no dialog change, and
             * isRecording keeps whatever value it had.
             */
            if (recorder != null) {
                try {
                    // If stop throws, then reset, release, the toast, the dialog dismissal and the
                    // saved-path handoff below are all skipped, and only the catch and finally
                    // blocks run.
                    recorder.stop();
                    recorder.reset();
                    recorder.release();
                    mediaManager.recorder = null;
                    mediaManager.showToast("\u0636\u0628\u0637 \u0635\u062f\u0627 \u0645\u062a\u0648\u0642\u0641 \u0634\u062f.");
                    mediaManager.dismissRecordingDialog();
                    mediaManager.isRecording = false;
                    AddMediaDialogHelper recordControls = mediaManager.recordControls;
                    if (recordControls != null) {
                        // The path reaches recordControls only when one is set; with none, the
                        // recording still counts as stopped.
                        recordControls.onRecordingSaved(mediaManager.outputPath);
                    }
                    // Removes the timer callback only on success; when stop throws, the exception
                    // is logged and shown as a toast instead.
                    mediaManager.handler.removeCallbacks(mediaManager.timerRunnable);
                } catch (Exception e) {
                    android.util.Log.e("MediaManager", "\u062e\u0637\u0627 \u062f\u0631 \u062a\u0648\u0642\u0641 \u0636\u0628\u0637 \u0635\u062f\u0627", e);
                    // getMessage() may return null, which string concatenation shows as the text
                    // null after the fixed prefix.
                    mediaManager.showToast("\u062e\u0637\u0627 \u062f\u0631 \u062a\u0648\u0642\u0641 \u0636\u0628\u0637 \u0635\u062f\u0627: " + e.getMessage());
                } finally {
                    mediaManager.recorder = null;
                    mediaManager.isRecording = false;
                }
            }
            break;
