/*
 * One callback class serving as several observers for CreateByTopicFragment; actionId picks the
 * case, and each invoke call receives a single value. String cases show a dialog for a non-empty
 * warning, show a notice dialog whose buttons go to CreateByTopicDialogClickListener, render
 * detail HTML into a card, set the status label, and toast non-empty messages. Boolean and Integer
 * cases switch the loading views and set the progress bar's value and maximum. Cases that consume
 * a warning, detail or message then call back into aiGenerationViewModel.
 */
package app.aigeneration.callbacks;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.brinetix.easyhefz.aigeneration.CreateByTopicFragment;

import app.wellevex.WelleVexViewModel;
import app.media2.MediaManager;
import richtext.TextRenderer;

public final class GenerationResultHandler implements a7.c_2 {

    // Selects which observer this shared callback acts as.
    public final int actionId;
    public final CreateByTopicFragment fragment;

    public GenerationResultHandler(CreateByTopicFragment createByTopicFragment, int i) {
        this.actionId = i;
        this.fragment = createByTopicFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.actionId;
        CreateByTopicFragment createByTopicFragment = this.fragment;
        // obj is cast to the type its case expects, so an instance must only receive that type:
        // String for 0, 1, 3, 6 and the default, Boolean for 2, Integer for 4 and 5.
        switch (i) {
            case 0:
                String message = (String) obj;
                // A null or empty message skips the dialog and leaves the view model's warning
                // untouched.
                if (message != null && message.length() != 0) {
                    TextView textView = new TextView(createByTopicFragment.h0());
                    textView.setText("اتمام سهمیه");
                    textView.setTextDirection(4);
                    textView.setTextAlignment(5);
                    textView.setGravity(8388627);
                    textView.setPadding(72, 48, 72, 24);
                    d7.a_2.T(textView, android.R.style.TextAppearance_DeviceDefault_Large);
                    U4.b_2 alertDialogBuilder = new U4.b_2(createByTopicFragment.h0());
                    k.d_2 alertParams = alertDialogBuilder.a;
                    alertParams.e = textView;
                    alertParams.f = message;
                    // The button set here runs action 0 of CreateByTopicDialogClickListener, which
                    // dismisses and opens the subscription screen; the other button is given no
                    // listener.
                    alertDialogBuilder.h("خرید اشتراک", new CreateByTopicDialogClickListener(createByTopicFragment, 0));
                    alertDialogBuilder.g("فعلاً نه", null);
                    alertDialogBuilder.e();
                    WelleVexViewModel welleVexViewModel = createByTopicFragment.aiGenerationViewModel;
                    if (welleVexViewModel == null) {
                        b7.j_2.m("aiGenerationViewModel");
                        throw null;
                    }
                    welleVexViewModel.warning.k(null);
                }
                return N6.p_2.a;
            case 1:
                String notice = (String) obj;
                if (notice != null) {
                    // The buttons map to listener actions 1, which launches generation, and 2,
                    // which only clears and dismisses; a null notice shows nothing.
                    new k.g_2(createByTopicFragment.h0()).setTitle("توجه در نام‌گذاری").b(notice).d("متوجه شدم، بساز", new CreateByTopicDialogClickListener(createByTopicFragment, 1)).c("انصراف", new CreateByTopicDialogClickListener(createByTopicFragment, 2)).a(true).e();
                }
                return N6.p_2.a;
            case 2:
                Boolean isLoading = (Boolean) obj;
                // isLoading picks between two fixed labels for the secondary button, and the same
                // flag drives every view below.
                b7.j_2.c(createByTopicFragment.binding);
                ((MaterialButton) createByTopicFragment.binding.secondaryButton).setText(isLoading.booleanValue() ? "توقف تولید" : "تولید کارت");
                // true shows the progress bar and label (visibility 0) and false hides them (8); a
                // null isLoading throws on unboxing.
                b7.j_2.c(createByTopicFragment.binding);
                ((ProgressBar) createByTopicFragment.binding.progressBar).setVisibility(isLoading.booleanValue() ? 0 : 8);
                b7.j_2.c(createByTopicFragment.binding);
                ((TextView) createByTopicFragment.binding.label).setVisibility(isLoading.booleanValue() ? 0 : 8);
                // The result card is hidden only when loading stops; starting a load leaves it as
                // it is, and case 3 is what makes it visible.
                if (!isLoading.booleanValue()) {
                    b7.j_2.c(createByTopicFragment.binding);
                    ((MaterialCardView) createByTopicFragment.binding.card).setVisibility(8);
                }
                return N6.p_2.a;
            case 3:
                String detail = (String) obj;
                if (detail != null) {
                    b7.j_2.c(createByTopicFragment.binding);
                    ((MaterialCardView) createByTopicFragment.binding.card).setVisibility(0);
                    Context context = createByTopicFragment.h0();
                    b7.j_2.c(createByTopicFragment.binding);
                    // The detail text is rendered into the binding's container inside the card
                    // made visible just above.
                    TextRenderer.renderHtml(context, (LinearLayout) createByTopicFragment.binding.container, detail);
                    WelleVexViewModel welleVexViewModel2 = createByTopicFragment.aiGenerationViewModel;
                    if (welleVexViewModel2 == null) {
                        b7.j_2.m("aiGenerationViewModel");
                        throw null;
                    }
                    welleVexViewModel2.detail.k(null);
                }
                return N6.p_2.a;
            case 4:
                Integer progress = (Integer) obj;
                b7.j_2.c(createByTopicFragment.binding);
                b7.j_2.c(progress);
                ((ProgressBar) createByTopicFragment.binding.progressBar).setProgress(progress.intValue());
                // updateProgress runs after the bar already holds the new value, in both the
                // progress case and the maximum case.
                createByTopicFragment.updateProgress();
                return N6.p_2.a;
            case 5:
                Integer max = (Integer) obj;
                b7.j_2.c(createByTopicFragment.binding);
                b7.j_2.c(max);
                ((ProgressBar) createByTopicFragment.binding.progressBar).setMax(max.intValue());
                createByTopicFragment.updateProgress();
                return N6.p_2.a;
            case 6:
                // obj goes to setText as it is, so a null string reaches the label unchanged.
                b7.j_2.c(createByTopicFragment.binding);
                ((TextView) createByTopicFragment.binding.label).setText((String) obj);
                return N6.p_2.a;
            default:
                b7.j_2.c(obj);
                String text = (String) obj;
                // Empty strings become null so only non-empty messages reach the toast; e.g. ""
                // shows nothing and clearMessage is not called, while "Saved" is toasted and then
                // clearMessage is called.
                if (text.length() <= 0) {
                    text = null;
                }
                String toastText = text;
                if (toastText != null) {
                    MediaManager mediaManager = createByTopicFragment.mediaManager;
                    if (mediaManager == null) {
                        b7.j_2.m("mediaManager");
                        throw null;
                    }
                    mediaManager.showToast(toastText);
                    WelleVexViewModel welleVexViewModel3 = createByTopicFragment.aiGenerationViewModel;
                    if (welleVexViewModel3 == null) {
                        b7.j_2.m("aiGenerationViewModel");
                        throw null;
                    }
                    welleVexViewModel3.clearMessage();
                }
                return N6.p_2.a;
        }
    }
}
