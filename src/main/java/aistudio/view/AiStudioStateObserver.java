/*
 * Reacts to the AI studio screen's observed values, one switch case per value. Depending on the
 * case it updates the bound views, shows toasts or dialogs, and resets the view-model value once
 * it has been handled. The branch number given at construction selects the case. Every case
 * reaches the screen through the shared host: its view models for current values, its UiManager
 * for the binding and the cached loading dialog, and its isProcessing and dialogDismissed flags.
 * Case 12 opens the loading dialog, cases 4 and 5 close it when an answer arrives, and case 12
 * resets both flags when loading ends.
 */
package aistudio.view;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.card.MaterialCardView;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import app.wellevex.WelleVexViewModel;
import app.wellevex.CardViewModel;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.flashcard.AiStudioViewModel;
import kotlin.text.StringsKt;
import app.ui.AiStudioBinding;

public final class AiStudioStateObserver implements Function1 {
    public final int branch;
    public final AiStudioDependencies host;

    public AiStudioStateObserver(AiStudioDependencies host, int i) {
        this.branch = i;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch reacts to a different observed value of the AI studio screen.
        switch (this.branch) {
            case 0:
                String errorMessage = (String) obj;
                // An empty message is ignored. A non-empty one is shown as a short toast (duration
                // 0 is Toast.LENGTH_SHORT) and then reset to an empty string, so the same error is
                // not shown again when the value is observed again.
                if (errorMessage.length() > 0) {
                    AiStudioDependencies host = this.host;
                    Toast.makeText(host.fragment.requireContext(), errorMessage, 0).show();
                    host.aiStudioViewModel.errorMessage.setValue("");
                    break;
                }
                break;
            case 1:
                // Here the observed number is the total: it becomes the progress bar maximum,
                // while the current count comes from progressData, or 0 when unset. For example,
                // progressData 3 and an observed 10 call setProgress(3), setMax(10) and
                // updateProgress(status, 3, 10).
                Integer num = (Integer) obj;
                AiStudioDependencies aiStudioDependencies = this.host;
                Integer num2 = (Integer) aiStudioDependencies.aiGenerationViewModel.progressData.getValue();
                int intValue = num2 != null ? num2.intValue() : 0;
                String str = (String) aiStudioDependencies.aiGenerationViewModel.statusMessageData.getValue();
                if (str == null) {
                    str = "";
                }
                int intValue2 = num.intValue();
                UiManager uiManager = aiStudioDependencies.uiManager;
                AiStudioBinding binding = (AiStudioBinding) uiManager.binding;
                binding.progressBar.setProgress(intValue);
                binding.progressBar.setMax(intValue2);
                uiManager.updateProgress(str, intValue, num.intValue());
                break;
            case 2:
                // The observed status text is written to progressText directly. It is also passed
                // to updateProgress along with the current progress and the flashcard count as the
                // total, each 0 when unset.
                String str2 = (String) obj;
                AiStudioDependencies aiStudioDependencies2 = this.host;
                UiManager uiManager2 = aiStudioDependencies2.uiManager;
                ((AiStudioBinding) uiManager2.binding).progressText.setText(str2);
                WelleVexViewModel welleVexViewModel = aiStudioDependencies2.aiGenerationViewModel;
                Integer num3 = (Integer) welleVexViewModel.progressData.getValue();
                int intValue3 = num3 != null ? num3.intValue() : 0;
                Integer num4 = (Integer) welleVexViewModel.flashcardCountData.getValue();
                uiManager2.updateProgress(str2, intValue3, num4 != null ? num4.intValue() : 0);
                break;
            case 3:
                String errorMessage2 = (String) obj;
                // Works like case 0, but for the generation view model, whose message is reset
                // through clearMessage rather than by setting an empty string.
                if (errorMessage2.length() > 0) {
                    AiStudioDependencies host2 = this.host;
                    Toast.makeText(host2.fragment.requireContext(), errorMessage2, 0).show();
                    host2.aiGenerationViewModel.clearMessage();
                    break;
                }
                break;
            case 4:
                String str3 = (String) obj;
                AiStudioDependencies aiStudioDependencies3 = this.host;
                // Nothing happens while ignoreResults is true or the value is null. Null also
                // marks an answer as already handled, because this case sets the value to null at
                // its end, so each answer is applied once.
                if (!Boolean.TRUE.equals(aiStudioDependencies3.aiStudioViewModel.ignoreResults.getValue()) && str3 != null) {
                    // While isProcessing is set, the short answer is not displayed, but it is
                    // still consumed below.
                    if (!aiStudioDependencies3.isProcessing) {
                        boolean blank = StringsKt.isBlank(str3);
                        UiManager uiManager3 = aiStudioDependencies3.uiManager;
                        // A blank answer is still displayed but leaves the loading dialog open.
                        // Only real text closes it and sets dialogDismissed, so that case 12 will
                        // not show the dialog again.
                        if (!blank) {
                            aiStudioDependencies3.dialogDismissed = true;
                            Dialog dialog = (Dialog) uiManager3.loadingDialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                        AiStudioBinding binding2 = (AiStudioBinding) uiManager3.binding;
                        binding2.shortAnswerText.setText(str3);
                        // Places the cursor at the end of the inserted text.
                        binding2.shortAnswerText.setSelection(str3.length());
                        // Shows the short-answer container and hides the full one; 0 is
                        // View.VISIBLE and 8 is View.GONE.
                        binding2.shortAnswerContainer.setVisibility(0);
                        binding2.fullAnswerContainer.setVisibility(8);
                    }
                    aiStudioDependencies3.aiGenerationViewModel.answerText.setValue(null);
                    break;
                }
                break;
            case 5:
                String str4 = (String) obj;
                AiStudioDependencies aiStudioDependencies4 = this.host;
                // Follows the same ignoreResults and null-as-handled rules as case 4, with the
                // explanation value cleared at the end.
                if (!Boolean.TRUE.equals(aiStudioDependencies4.aiStudioViewModel.ignoreResults.getValue()) && str4 != null) {
                    boolean z7 = aiStudioDependencies4.isProcessing;
                    UiManager uiManager4 = aiStudioDependencies4.uiManager;
                    // This mirrors case 4: here only a non-blank answer that arrives while
                    // isProcessing is true closes the loading dialog. The full answer is displayed
                    // either way.
                    if (z7 && !StringsKt.isBlank(str4)) {
                        aiStudioDependencies4.dialogDismissed = true;
                        Dialog dialog2 = (Dialog) uiManager4.loadingDialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                    }
                    AiStudioBinding binding3 = (AiStudioBinding) uiManager4.binding;
                    binding3.fullAnswerText.setText(str4);
                    binding3.fullAnswerText.setSelection(str4.length());
                    // Swaps the visible container: the full answer is shown and the short one is
                    // hidden.
                    binding3.shortAnswerContainer.setVisibility(8);
                    binding3.fullAnswerContainer.setVisibility(0);
                    aiStudioDependencies4.aiGenerationViewModel.explanation.setValue(null);
                    break;
                }
                break;
            case 6:
                // The observed pair supplies the two deck labels, and the number comes from the
                // studio view model's progress, or 0 when unset. Case 7 does the reverse, so a
                // change to either value redraws the same deck info.
                Pair pair = (Pair) obj;
                String str5 = (String) pair.getFirst();
                String str6 = (String) pair.getSecond();
                AiStudioDependencies aiStudioDependencies5 = this.host;
                Integer num5 = (Integer) aiStudioDependencies5.aiStudioViewModel.progress.getValue();
                aiStudioDependencies5.uiManager.updateDeckInfo(num5 != null ? num5.intValue() : 0, str5, str6);
                break;
            case 7:
                Integer num6 = (Integer) obj;
                AiStudioDependencies aiStudioDependencies6 = this.host;
                Pair pair2 = (Pair) aiStudioDependencies6.aiStudioViewModel.chapterLabel.getValue();
                // When no label pair is set yet, a fixed first label with a null second label is
                // used, so updateDeckInfo always gets a first label.
                if (pair2 == null) {
                    pair2 = new Pair("\u067e\u06cc\u0634\u200c\u0641\u0631\u0636", null);
                }
                String str7 = (String) pair2.getFirst();
                String str8 = (String) pair2.getSecond();
                aiStudioDependencies6.uiManager.updateDeckInfo(num6.intValue(), str7, str8);
                break;
            case 8:
                Flashcard flashcard = (Flashcard) obj;
                // A null card is ignored. A non-null card is stored as the studio view model's
                // selection, and its word and translation are written into the editable fields
                // with the cursor at the end of each.
                if (flashcard != null) {
                    AiStudioDependencies aiStudioDependencies7 = this.host;
                    AiStudioViewModel aiStudioViewModel = aiStudioDependencies7.aiStudioViewModel;
                    aiStudioViewModel.selectedFlashcard.setValue(flashcard);
                    aiStudioViewModel.hasSelectedFlashcard.setValue(Boolean.TRUE);
                    String englishWord = flashcard.getEnglishWord();
                    AiStudioBinding cardBinding = (AiStudioBinding) aiStudioDependencies7.uiManager.binding;
                    cardBinding.wordText.setText(englishWord);
                    cardBinding.wordText.setSelection(englishWord.length());
                    String translation = flashcard.getTranslation();
                    cardBinding.fullAnswerText.setText(translation);
                    cardBinding.fullAnswerText.setSelection(translation.length());
                    Toast.makeText(aiStudioDependencies7.fragment.requireContext(), "\u0645\u062a\u0646 \u06a9\u0627\u0631\u062a \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647 \u0628\u0647 \u0627\u06cc\u0646 \u0635\u0641\u062d\u0647 \u0645\u0646\u062a\u0642\u0644 \u0634\u062f", 0).show();
                    // Clearing the edit view model's selection and its event means the same card
                    // is not moved in again when these values are observed again.
                    CardViewModel cardViewModel = aiStudioDependencies7.editViewModel;
                    cardViewModel.selectedFlashcard.setValue(null);
                    cardViewModel.selectedFlashcardEvent.setValue(null);
                    break;
                }
                break;
            case 9:
                String str9 = (String) obj;
                // Only a non-empty message opens the dialog. The title view comes from
                // ReminderHelper. The positive button's DialogClickListener gets the NavController
                // and the dialog helper. The negative button has no listener, so it only dismisses
                // the dialog.
                if (str9 != null && str9.length() != 0) {
                    AiStudioDependencies aiStudioDependencies8 = this.host;
                    ReminderHelper dialogManager = aiStudioDependencies8.dialogManager;
                    TextView titleView = dialogManager.createTitleView("\u0627\u062a\u0645\u0627\u0645 \u0633\u0647\u0645\u06cc\u0647");
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(dialogManager.context);
                    builder.setCustomTitle(titleView);
                    builder.setMessage(str9);
                    builder.setPositiveButton("\u062e\u0631\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9", new DialogClickListener(0, aiStudioDependencies8.purchaseCoordinator, dialogManager));
                    builder.setNegativeButton("\u0641\u0639\u0644\u0627\u064b \u0646\u0647", null);
                    builder.show();
                    // Setting the warning to null means each message opens the dialog once.
                    aiStudioDependencies8.aiGenerationViewModel.warning.setValue(null);
                    break;
                }
                break;
            case 10:
                String str10 = (String) obj;
                AiStudioDependencies aiStudioDependencies9 = this.host;
                // The hint follows the same ignoreResults and null-as-handled rules as the answer
                // cases, but touches neither the loading dialog nor the containers.
                if (!Boolean.TRUE.equals(aiStudioDependencies9.aiStudioViewModel.ignoreResults.getValue()) && str10 != null) {
                    UiManager uiManager5 = aiStudioDependencies9.uiManager;
                    ((AiStudioBinding) uiManager5.binding).hintText.setText(str10);
                    aiStudioDependencies9.aiGenerationViewModel.hint.setValue(null);
                    break;
                }
                break;
            case 11:
                String str11 = (String) obj;
                // Any non-null message opens this dialog, even an empty one. Unlike case 9, the
                // value is not reset here; both button actions call clearDialog instead.
                if (str11 != null) {
                    AiStudioDependencies aiStudioDependencies10 = this.host;
                    ReminderHelper dialogManager = aiStudioDependencies10.dialogManager;
                    // Branch 0 is the confirm action, which launches the coroutine, and branch 1
                    // is the cancel action. Each is wrapped in a DialogClickHandler with its own
                    // code.
                    AiStudioRefreshAction confirmAction = new AiStudioRefreshAction(aiStudioDependencies10, 0);
                    AiStudioRefreshAction cancelAction = new AiStudioRefreshAction(aiStudioDependencies10, 1);
                    TextView titleView = dialogManager.createTitleView("\u062a\u0648\u062c\u0647 \u062f\u0631 \u0646\u0627\u0645\u200c\u06af\u0630\u0627\u0631\u06cc");
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(dialogManager.context);
                    builder.setCustomTitle(titleView);
                    builder.setMessage(str11);
                    builder.setPositiveButton("\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645\u060c \u0628\u0633\u0627\u0632", new DialogClickHandler(3, confirmAction));
                    builder.setNegativeButton("\u0627\u0646\u0635\u0631\u0627\u0641", new DialogClickHandler(4, cancelAction));
                    // A back press or an outside tap dismisses the dialog without running either
                    // action.
                    builder.setCancelable(true);
                    builder.show();
                    break;
                }
                break;
            case 12:
                Boolean bool = (Boolean) obj;
                AiStudioDependencies aiStudioDependencies11 = this.host;
                UiManager uiManager6 = aiStudioDependencies11.uiManager;
                boolean booleanValue = bool.booleanValue();
                ((AiStudioBinding) uiManager6.binding).aiAnswerButton.setText(booleanValue ? "Stop" : "\u062f\u0631\u06cc\u0627\u0641\u062a \u067e\u0627\u0633\u062e \u0647\u0648\u0634 \u0645\u0635\u0646\u0648\u0639\u06cc");
                // When loading is true and no answer has set dialogDismissed, the dialog is built
                // once, cached in uiManager.loadingDialog, and shown only if it is not already
                // showing. When loading is false, the dialog is dismissed and both flags are
                // reset, so the next request starts fresh.
                if (booleanValue) {
                    if (!aiStudioDependencies11.dialogDismissed) {
                        UiManager uiManager7 = aiStudioDependencies11.uiManager;
                        if (((Dialog) uiManager7.loadingDialog) == null) {
                            Context context = (Context) uiManager7.context;
                            Dialog dialog3 = new Dialog(context);
                            // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog shows only the
                            // card.
                            dialog3.requestWindowFeature(1);
                            // Not cancelable, so only code closes it: cases 4 and 5, or the false
                            // branch of this case.
                            dialog3.setCancelable(false);
                            Context context2 = dialog3.getContext();
                            MaterialCardView materialCardView = new MaterialCardView(context2, null);
                            // The value f = 16 dp is reused for the corner radius and the text's
                            // start margin. Each dp value is multiplied by display density; for
                            // example, 16 at density 2.0 gives 32 px.
                            float f = 16;
                            materialCardView.setRadius(materialCardView.getContext().getResources().getDisplayMetrics().density * f);
                            materialCardView.setCardElevation(materialCardView.getContext().getResources().getDisplayMetrics().density * 8.0f);
                            // The value -1 is opaque white as an ARGB int.
                            materialCardView.setCardBackgroundColor(-1);
                            Context context3 = dialog3.getContext();
                            LinearLayout linearLayout = new LinearLayout(context3);
                            // Orientation 0 is horizontal, and gravity 16 is
                            // Gravity.CENTER_VERTICAL, so the spinner and text sit side by side,
                            // centred vertically.
                            linearLayout.setOrientation(0);
                            linearLayout.setGravity(16);
                            // Applies 24 dp of padding on all four sides, converted to pixels and
                            // truncated to an int.
                            int i = (int) (24 * linearLayout.getContext().getResources().getDisplayMetrics().density);
                            linearLayout.setPadding(i, i, i, i);
                            Context context4 = dialog3.getContext();
                            ProgressBar progressBar = new ProgressBar(context4);
                            progressBar.setIndeterminate(true);
                            progressBar.setLayoutParams(new LinearLayout.LayoutParams((int) (40 * progressBar.getContext().getResources().getDisplayMetrics().density), (int) (40 * progressBar.getContext().getResources().getDisplayMetrics().density)));
                            Context context5 = dialog3.getContext();
                            TextView textView = new TextView(context5);
                            textView.setText("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u067e\u0627\u0633\u062e AI...");
                            textView.setTextSize(16.0f);
                            textView.setTextColor(Color.parseColor("#333333"));
                            // Style 1 is Typeface.BOLD. A null typeface keeps the default family.
                            textView.setTypeface(null, 1);
                            // The value -2 is WRAP_CONTENT for both width and height.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                            layoutParams.setMarginStart((int) (f * textView.getContext().getResources().getDisplayMetrics().density));
                            textView.setLayoutParams(layoutParams);
                            linearLayout.addView(progressBar);
                            linearLayout.addView(textView);
                            materialCardView.addView(linearLayout);
                            dialog3.setContentView(materialCardView);
                            Window window = dialog3.getWindow();
                            if (window != null) {
                                // A transparent window background, so that only the rounded card
                                // is visible; the 0.5 dim below darkens the screen behind it by
                                // half.
                                window.setBackgroundDrawable(new ColorDrawable(0));
                            }
                            Window window2 = dialog3.getWindow();
                            if (window2 != null) {
                                window2.setDimAmount(0.5f);
                            }
                            uiManager7.loadingDialog = dialog3;
                        }
                        Dialog dialog4 = (Dialog) uiManager7.loadingDialog;
                        if (dialog4 != null && !dialog4.isShowing()) {
                            Dialog dialog5 = (Dialog) uiManager7.loadingDialog;
                            if (dialog5 != null) {
                                dialog5.show();
                                break;
                            }
                        }
                    }
                } else {
                    Dialog dialog6 = (Dialog) aiStudioDependencies11.uiManager.loadingDialog;
                    if (dialog6 != null) {
                        dialog6.dismiss();
                    }
                    aiStudioDependencies11.isProcessing = false;
                    aiStudioDependencies11.dialogDismissed = false;
                    break;
                }
                break;
            case 13:
                Boolean bool2 = (Boolean) obj;
                UiManager uiManager8 = this.host.uiManager;
                boolean booleanValue2 = bool2.booleanValue();
                AiStudioBinding binding4 = (AiStudioBinding) uiManager8.binding;
                // While generating, the button switches to its stop label.
                binding4.generateButton.setText(booleanValue2 ? "Stop Generating" : "\u0633\u0627\u062e\u062a \u0641\u0644\u0634 \u06a9\u0627\u0631\u062a");
                // The progress bar and progress text are visible (0) only while generating and
                // gone (8) otherwise.
                int i2 = booleanValue2 ? 0 : 8;
                binding4.progressBar.setVisibility(i2);
                int i3 = booleanValue2 ? 0 : 8;
                binding4.progressText.setVisibility(i3);
                break;
            default:
                // This is the counterpart of case 1, and any branch above 13 lands here. The
                // observed number is the current progress and flashcardCountData is the total, or
                // 0 when unset. For example, an observed 4 with a count of 12 gives a bar of 4 of
                // 12.
                Integer num7 = (Integer) obj;
                AiStudioDependencies aiStudioDependencies12 = this.host;
                Integer num8 = (Integer) aiStudioDependencies12.aiGenerationViewModel.flashcardCountData.getValue();
                int intValue4 = num8 != null ? num8.intValue() : 0;
                String str12 = (String) aiStudioDependencies12.aiGenerationViewModel.statusMessageData.getValue();
                if (str12 == null) {
                    str12 = "";
                }
                int intValue5 = num7.intValue();
                UiManager uiManager9 = aiStudioDependencies12.uiManager;
                AiStudioBinding binding5 = (AiStudioBinding) uiManager9.binding;
                binding5.progressBar.setProgress(intValue5);
                binding5.progressBar.setMax(intValue4);
                uiManager9.updateProgress(str12, num7.intValue(), intValue4);
                break;
        }
        return Unit.INSTANCE;
    }
}
