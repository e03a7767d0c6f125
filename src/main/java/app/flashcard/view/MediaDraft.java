/*
 * Runs one of the add-card form's actions per click, working directly on the AddMediaDialog's
 * fields and fragment, which it shares with the form's other listeners. Kind 0 builds a language
 * dialog on the spot and hands the trimmed front text to the fragment's AI view model. Kind 1
 * resets the answer state in place. Kind 2 defers to a coroutine, and any other kind dismisses the
 * form.
 */
package app.flashcard.view;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.wellevex.AiRequest;
import app.wellevex.WelleVexViewModel;

import app.home.tasks.UpgradePromptCoroutineKt;

import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The add-card form's buttons; kind picks the action: 0 asks the AI for a short answer to the
 * front text (the answer language is chosen first, as app.chapters.InputConfirmListener's default
 * mode does for this form), 1 clears the shown answer, 2 saves the card (within the daily limit), 3 closes
 * the form.
 */
public final class MediaDraft implements View.OnClickListener {
    public final AddMediaDialog dialog;
    public final int kind;

    public MediaDraft(AddMediaDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        AddMediaDialog form = this.dialog;
        switch (kind) {
            case 0: {
                // A missing input counts as empty, and trimming means text of only spaces also
                // gets the toast and sends no request.
                String front = form.frontTextInput != null ? StringsKt.trim((CharSequence) String.valueOf(form.frontTextInput.getText())).toString() : "";
                if (front.length() == 0) {
                    form.mediaManager.showToast("لطفاً متن روی کارت را وارد کنید.");
                    return;
                }
                // Spinner positions index this array, so the language sent is the entry at the
                // selected position; the first entry stays selected until the user changes it.
                String[] languages = {"فارسی", "English"};
                // Views and dialogs are built from requireContext, which throws if the fragment
                // has been detached by the time of the click.
                Spinner spinner = new Spinner(form.fragment.requireContext());
                spinner.setAdapter(new ArrayAdapter<>(form.fragment.requireContext(), android.R.layout.simple_spinner_dropdown_item, languages));
                LinearLayout container = new LinearLayout(form.fragment.requireContext());
                container.setPadding(48, 24, 48, 0);
                container.addView(spinner);
                new MaterialAlertDialogBuilder(form.fragment.requireContext())
                        .setTitle("زبان پاسخ")
                        .setView(container)
                        .setPositiveButton("دریافت پاسخ", (d, which) -> {
                            // front and the spinner are captured when the dialog is built, so the
                            // language is read only on the tap; without a view model nothing is
                            // requested.
                            WelleVexViewModel viewModel = form.fragment.aiGenerationViewModel;
                            if (viewModel != null) {
                                viewModel.generateAiAnswer(front, AiRequest.SHORT, languages[spinner.getSelectedItemPosition()]);
                            }
                        })
                        .setNegativeButton("لغو", null)
                        .show();
                return;
            }
            case 1:
                // The stored answer is emptied along with its views, and each view is touched only
                // if the form has created it.
                form.answer = "";
                if (form.answerLayout != null) {
                    form.answerLayout.removeAllViews();
                }
                if (form.answerCard != null) {
                    form.answerCard.setVisibility(View.GONE);
                }
                if (form.answerPanel != null) {
                    form.answerPanel.setVisibility(View.GONE);
                }
                return;
            // The launch lives in the fragment's lifecycle scope on the main dispatcher, so it
            // ends when the fragment is destroyed.
            case 2:
                // The free plan's daily limit is checked first; the card is saved only when it allows one more.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(form.fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> UpgradePromptCoroutineKt.upgradePromptCoroutine(form.fragment, new MediaSourceCallback(form, 2), continuation));
                return;
            default:
                // Every kind other than 0, 1 and 2 closes the form; a null dialog is skipped.
                AlertDialog shown = form.dialog;
                if (shown != null) {
                    shown.dismiss();
                }
        }
    }
}
