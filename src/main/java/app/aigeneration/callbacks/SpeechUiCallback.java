/*
 * Serves as a Kotlin Function1 observer for a CreatedBySpeach fragment, with the mode chosen at
 * construction deciding which value type arrives and what it updates. Integer modes set the
 * progress bar maximum (0) or current value (7 and up), String modes set the label, show toasts or
 * open quota and naming dialogs, the Boolean mode toggles generation controls, and mode 6 renders
 * a result. Several branches reset the view-model value they handled, and every branch returns
 * Unit.INSTANCE.
 */
package app.aigeneration.callbacks;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.brinetix.easyhefz.aigeneration.CreatedBySpeach;

import kotlin.jvm.functions.Function1;
import app.wellevex.WelleVexViewModel;
import app.helpers.CreatedBySpeachBinding;
import app.media2.MediaManager;
import app.text.TextRenderer;
import androidx.core.widget.TextViewCompat;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import kotlin.Unit;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class SpeechUiCallback implements Function1<Object, Object> {
    // Selects which of the fragment's observers this instance acts as.
    public final int mode;
    public final CreatedBySpeach fragment;

    /**
     * obj must match the mode's type (Integer, String or Boolean); a mismatch fails with
     * ClassCastException at the cast.
     */
    public SpeechUiCallback(CreatedBySpeach createdBySpeach, int mode) {
        this.mode = mode;
        this.fragment = createdBySpeach;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                Integer num = (Integer) obj;
                CreatedBySpeach createdBySpeach = this.fragment;
                CreatedBySpeachBinding binding = createdBySpeach.getBinding();
                // Both the binding and the value must be non-null; checkNotNull throws otherwise,
                // so this mode cannot take a null maximum.
                Intrinsics.checkNotNull(binding);
                Intrinsics.checkNotNull(num);
                ((ProgressBar) binding.progressBar).setMax(num.intValue());
                // updateProgressLabel runs after every change to the bar's maximum or progress,
                // here and in the default branch.
                createdBySpeach.updateProgressLabel();
                return Unit.INSTANCE;
            }
            case 1: {
                String message = (String) obj;
                CreatedBySpeachBinding binding = this.fragment.getBinding();
                Intrinsics.checkNotNull(binding);
                ((TextView) binding.progressLabel).setText(message);
                return Unit.INSTANCE;
            }
            case 2: {
                String message = (String) obj;
                Intrinsics.checkNotNull(message);
                // An empty message neither toasts nor clears; only non-empty text reaches
                // mediaManager and then clearMessage on the view model.
                if (message.length() > 0) {
                    CreatedBySpeach createdBySpeach = this.fragment;
                    MediaManager mediaManager = createdBySpeach.mediaManager;
                    if (mediaManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaManager");
                        throw null;
                    }
                    mediaManager.showToast(message);
                    WelleVexViewModel welleVexViewModel = createdBySpeach.aiGenerationViewModel;
                    if (welleVexViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("aiGenerationViewModel");
                        throw null;
                    }
                    welleVexViewModel.clearMessage();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String message = (String) obj;
                // Null and empty values return early, so once the dialog below resets warning to
                // null, a null that arrives later shows nothing.
                if (message == null || message.length() == 0) {
                    return Unit.INSTANCE;
                }
                CreatedBySpeach createdBySpeach = this.fragment;
                TextView titleView = new TextView(createdBySpeach.requireContext());
                titleView.setText("اتمام سهمیه");
                // 4 is TEXT_DIRECTION_RTL, 5 is TEXT_ALIGNMENT_VIEW_START and 8388627 is
                // Gravity.START | CENTER_VERTICAL (8388611 + 16), so the custom title reads right
                // to left at the start edge; the padding values are raw pixels.
                titleView.setTextDirection(4);
                titleView.setTextAlignment(5);
                titleView.setGravity(8388627);
                titleView.setPadding(72, 48, 72, 24);
                TextViewCompat.setTextAppearance(titleView, android.R.style.TextAppearance_DeviceDefault_Large);
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(createdBySpeach.requireContext());
                dialogBuilder.setCustomTitle(titleView);
                dialogBuilder.setMessage(message);
                dialogBuilder.setPositiveButton("خرید اشتراک", new DialogClickListener(createdBySpeach, 0));
                dialogBuilder.setNegativeButton("فعلاً نه", null);
                dialogBuilder.show();
                // warning is cleared only after show(), and only once the view model is confirmed
                // set; a missing view model throws after the dialog is already on screen.
                WelleVexViewModel welleVexViewModel = createdBySpeach.aiGenerationViewModel;
                if (welleVexViewModel != null) {
                    welleVexViewModel.warning.setValue(null);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("aiGenerationViewModel");
                throw null;
            }
            case 4: {
                String message = (String) obj;
                // Only null is skipped here; an empty string still opens the naming dialog with an
                // empty message.
                if (message == null) {
                    return Unit.INSTANCE;
                }
                CreatedBySpeach createdBySpeach = this.fragment;
                // Confirm maps to DialogClickListener mode 1 and cancel to mode 2; the dialog is
                // cancelable, and dismissing it by back or an outside touch calls neither.
                new AlertDialog.Builder(createdBySpeach.requireContext()).setTitle("توجه در نام\u200cگذاری").setMessage(message).setPositiveButton("متوجه شدم، بساز", new DialogClickListener(createdBySpeach, 1)).setNegativeButton("انصراف", new DialogClickListener(createdBySpeach, 2)).setCancelable(true).show();
                return Unit.INSTANCE;
            }
            case 5: {
                Boolean generating = (Boolean) obj;
                // generating is unboxed without a null check, so this mode expects a non-null
                // Boolean.
                CreatedBySpeach createdBySpeach = this.fragment;
                CreatedBySpeachBinding binding = createdBySpeach.getBinding();
                Intrinsics.checkNotNull(binding);
                ((MaterialButton) binding.generateButton).setText(generating.booleanValue() ? "توقف تولید" : "تولید کارت از متن");
                binding = createdBySpeach.getBinding();
                Intrinsics.checkNotNull(binding);
                ((ProgressBar) binding.progressBar).setVisibility(generating.booleanValue() ? 0 : 8);
                binding = createdBySpeach.getBinding();
                Intrinsics.checkNotNull(binding);
                ((TextView) binding.progressLabel).setVisibility(generating.booleanValue() ? 0 : 8);
                // The result card is hidden only when generation ends; showing it is left to mode
                // 6.
                if (!generating.booleanValue()) {
                    binding = createdBySpeach.getBinding();
                    Intrinsics.checkNotNull(binding);
                    ((MaterialCardView) binding.card).setVisibility(8);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                String result = (String) obj;
                if (result == null) {
                    return Unit.INSTANCE;
                }
                CreatedBySpeach createdBySpeach = this.fragment;
                CreatedBySpeachBinding binding = createdBySpeach.getBinding();
                Intrinsics.checkNotNull(binding);
                ((MaterialCardView) binding.card).setVisibility(0);
                Context context = createdBySpeach.requireContext();
                binding = createdBySpeach.getBinding();
                Intrinsics.checkNotNull(binding);
                // The card is made visible before TextRenderer fills the container, and detail is
                // reset to null afterwards, which the null check above turns into a no-op.
                TextRenderer.render(context, (LinearLayout) binding.container, result);
                WelleVexViewModel welleVexViewModel = createdBySpeach.aiGenerationViewModel;
                if (welleVexViewModel != null) {
                    welleVexViewModel.detail.setValue(null);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("aiGenerationViewModel");
                throw null;
            }
            default: {
                Integer num = (Integer) obj;
                CreatedBySpeach createdBySpeach = this.fragment;
                CreatedBySpeachBinding binding = createdBySpeach.getBinding();
                Intrinsics.checkNotNull(binding);
                Intrinsics.checkNotNull(num);
                ((ProgressBar) binding.progressBar).setProgress(num.intValue());
                createdBySpeach.updateProgressLabel();
                return Unit.INSTANCE;
            }
        }
    }
}
