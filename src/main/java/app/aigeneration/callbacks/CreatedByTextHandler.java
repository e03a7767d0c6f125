/*
 * Reacts to values pushed from the fragment's AI-generation view model, with kind choosing which
 * value is handled. Kind 0 shows a message as a toast, 1 a warning dialog, 2 a confirmation
 * dialog, 3 toggles the loading UI, and 4 renders the result text. Kinds 5 and 6 set progress and
 * its maximum, and any other kind sets the status text. Kinds 1 and 4 set their view-model value
 * back to null after use, and their null checks skip that null. Every branch returns
 * Unit.INSTANCE, and an unset binding or late-initialized field throws.
 */
package app.aigeneration.callbacks;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.brinetix.easyhefz.aigeneration.CreatedByTextFragment;

import alerts.AlertDialogBuilder;
import app.wellevex.WelleVexViewModel;
import app.media2.MediaManager;
import app.ui.DragOffsetController;
import dialogs.AlertParams;
import dialogs.DialogBuilder;
import functions.Function1;
import lang.Unit;
import runtime.Intrinsics;
import textrender.TextRenderer;
import views.ViewUtils;

public final class CreatedByTextHandler implements Function1 {
    /**
     * Values from 7 upward all take the default status-text branch.
     */
    public final int kind;
    public final CreatedByTextFragment fragment;

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                String msg = (String) value;
                // A null message throws here, and only non-empty messages are shown and then
                // cleared through clearMessage.
                Intrinsics.checkNotNull(msg);
                if (msg.length() > 0) {
                    MediaManager manager = fragment.mediaManager;
                    if (manager == null) {
                        // mediaManager is late-initialized, so reading it before assignment throws
                        // an uninitialized-property exception.
                        Intrinsics.throwUninitializedPropertyAccessException("mediaManager");
                        throw null;
                    }
                    manager.showToast(msg);
                    WelleVexViewModel vm = fragment.aiGenerationViewModel;
                    if (vm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("aiGenerationViewModel");
                        throw null;
                    }
                    vm.clearMessage();
                }
                return Unit.INSTANCE;
            case 1:
                String msg1 = (String) value;
                // Null or empty warnings are skipped, so the null set on warning below does not
                // open a second dialog.
                if (msg1 != null && msg1.length() != 0) {
                    TextView tv = new TextView(fragment.requireContext());
                    tv.setText("\u0627\u062a\u0645\u0627\u0645 \u0633\u0647\u0645\u06cc\u0647");
                    // Direction 4 is View.TEXT_DIRECTION_RTL and alignment 5 is
                    // TEXT_ALIGNMENT_VIEW_START; the gravity value combines START with
                    // CENTER_VERTICAL, and the padding is in pixels.
                    tv.setTextDirection(4);
                    tv.setTextAlignment(5);
                    tv.setGravity(8388627);
                    tv.setPadding(72, 48, 72, 24);
                    ViewUtils.setTextAppearance(tv, android.R.style.TextAppearance_DeviceDefault_Large);

                    AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireContext());
                    AlertParams params = builder.params;
                    // The TextView is the dialog's custom view and the warning text is its
                    // message.
                    params.view = tv;
                    params.message = msg1;

                    // The positive button runs listener kind 2, while the negative button has no
                    // listener.
                    builder.setPositiveButton("\u062e\u0631\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9", new CreatedTextDialogClickListener(fragment, 2));
                    builder.setNegativeButton("\u0641\u0639\u0644\u0627\u064b \u0646\u0647", null);
                    builder.show();

                    WelleVexViewModel vm = fragment.aiGenerationViewModel;
                    if (vm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("aiGenerationViewModel");
                        throw null;
                    }
                    vm.warning.setValue(null);
                }
                return Unit.INSTANCE;
            case 2:
                String detail = (String) value;
                // Only a non-null detail opens a dialog; its positive button runs listener kind 0
                // and its negative button runs kind 1.
                if (detail != null) {
                    DialogBuilder alertDialog = new DialogBuilder(fragment.requireContext());
                    alertDialog.setTitle("\u062a\u0648\u062c\u0647 \u062f\u0631 \u0646\u0627\u0645\u200c\u06af\u0630\u0627\u0631\u06cc");
                    alertDialog.setMessage(detail);

                    alertDialog.setPositiveButton("\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645\u060c \u0628\u0633\u0627\u0632", new CreatedTextDialogClickListener(fragment, 0));
                    alertDialog.setNegativeButton("\u0627\u0646\u0635\u0631\u0627\u0641", new CreatedTextDialogClickListener(fragment, 1));
                    alertDialog.setCancelable(true);

                    alertDialog.show();
                }
                return Unit.INSTANCE;
            case 3: {
                // The value is unboxed, so a null Boolean would throw here.
                boolean isLoading = (Boolean) value;
                DragOffsetController binding = fragment.binding;
                Intrinsics.checkNotNull(binding);

                // The button label switches between two fixed texts depending on loading.
                String buttonText = isLoading ? "\u062a\u0648\u0642\u0641 \u062a\u0648\u0644\u06cc\u062f"
                    : "\u062a\u0648\u0644\u06cc\u062f \u06a9\u0627\u0631\u062a \u0627\u0632 \u0645\u062a\u0646";
                ((MaterialButton) binding.generateButton).setText(buttonText);

                DragOffsetController binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                // 0 and 8 are View.VISIBLE and View.GONE, so the bar and its text show only while
                // loading.
                int progressVisibility = isLoading ? 0 : 8;
                ((ProgressBar) binding2.progressBar).setVisibility(progressVisibility);

                DragOffsetController binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                int statusVisibility = isLoading ? 0 : 8;
                ((TextView) binding3.progressText).setVisibility(statusVisibility);

                // The progress card is hidden when loading ends but is never shown by this
                // handler.
                if (!isLoading) {
                    DragOffsetController binding4 = fragment.binding;
                    Intrinsics.checkNotNull(binding4);

                    ((MaterialCardView) binding4.progressCard).setVisibility(8);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                String resultText = (String) value;
                if (resultText != null) {
                    Context context = fragment.requireContext();
                    DragOffsetController binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    LinearLayout resultContainer = (LinearLayout) binding.contentLayout;

                    // Renders the result text into the binding's content layout.
                    TextRenderer.render(context, resultContainer, resultText);

                    // Reset the detail value once it has been shown
                    WelleVexViewModel vm = fragment.aiGenerationViewModel;
                    if (vm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("aiGenerationViewModel");
                        throw null;
                    }
                    vm.detail.setValue(null);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Kinds 5 and 6 set the bar's progress and maximum separately, each followed by
                // refreshProgress; a max of 10 and then a progress of 4 leaves the bar at 4 of 10.
                Integer progress = (Integer) value;
                DragOffsetController binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // A null progress throws before the bar is touched.
                Intrinsics.checkNotNull(progress);
                ProgressBar progressBar = (ProgressBar) binding.progressBar;
                progressBar.setProgress(progress);
                fragment.refreshProgress();
                return Unit.INSTANCE;
            }
            case 6: {
                Integer max = (Integer) value;
                DragOffsetController binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                Intrinsics.checkNotNull(max);
                ProgressBar progressBar = (ProgressBar) binding.progressBar;
                progressBar.setMax(max);
                fragment.refreshProgress();
                return Unit.INSTANCE;
            }
            default: {
                // The status text goes straight to the progress text view.
                String status = (String) value;
                DragOffsetController binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((TextView) binding.progressText).setText(status);
                return Unit.INSTANCE;
            }
        }
    }

    public CreatedByTextHandler(CreatedByTextFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }
}
