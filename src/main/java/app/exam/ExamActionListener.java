/*
 * Click handler shared by several exam screen controls, with the action code choosing the
 * behaviour. Code 0 opens the chapter picker. Code 1 offers a review-period choice once a chapter
 * is selected. Any other value toggles audio recording. Every branch reads or drives state held on
 * ExamFragment, such as the chapter picker helper, the selected chapter id and the recording flag.
 */
package app.exam;

import android.view.View;
import android.widget.Toast;

import app.aigeneration.callbacks.DialogDismissListener;
import dialogs.ChapterSelectionDialogHelper;
import anki.DialogClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.brinetix.easyhefz.exam.ExamFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ExamActionListener implements View.OnClickListener {
    /**
     * Fixed at construction; every value other than 0 and 1 falls through to the recording toggle.
     */
    public final int action;
    public final ExamFragment fragment;

    public ExamActionListener(ExamFragment examFragment, int i) {
        this.action = i;
        this.fragment = examFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ExamFragment examFragment = this.fragment;
        switch (this.action) {
            case 0:
                ChapterSelectionDialogHelper chapterSelectionDialogHelper = examFragment.chapterSelectionDialogHelper;
                // The helper is a late-initialized property of the fragment, so a click before it
                // is assigned throws instead of silently doing nothing.
                if (chapterSelectionDialogHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chapterSelectionDialogHelper");
                    throw null;
                }
                chapterSelectionDialogHelper.show();
                return;
            case 1:
                // -1 marks that no chapter has been selected yet, so the period dialog is withheld
                // and a short toast is shown instead.
                if (examFragment.selectedChapterId == -1) {
                    Toast.makeText(examFragment.requireContext(), "لطفاً ابتدا یک فصل را انتخاب کنید.", 0).show();
                    return;
                }
                // Period choices; -1 means no date limit.
                String[] strArr = {"3 روز پیش", "هفته گذشته", "ماه گذشته", "همه کارت\u200cها"};
                // Matched to the labels by index, and both arrays go to the item listener together
                // with the fragment. Reordering one array without the other would pair a label
                // with the wrong day count.
                Long[] lArr = {3L, 7L, 30L, -1L};
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(examFragment.requireContext()).setTitle("انتخاب دوره زمانی");
                builder.setItems(strArr, new DialogClickListener(lArr, strArr, examFragment, 3));
                builder.setNegativeButton("لغو", new DialogDismissListener(5));
                builder.show();
                return;
            default:
                // Each click flips between the two states according to the fragment's current
                // isRecording flag.
                if (examFragment.isRecording) {
                    examFragment.stopRecording();
                    return;
                } else {
                    examFragment.startRecording();
                    return;
                }
        }
    }
}
