/*
 * Copies one of the two answer fields to the clipboard on click: branch 0 takes the short answer,
 * and any other value takes the full answer. The field text is read through UiManager's binding at
 * click time and passed to copyToClipboard with a fixed confirmation message.
 */
package aistudio.view;

import android.view.View;

import app.ui.AiStudioBinding;

public final class CopyClickListener implements View.OnClickListener {
    public final int branch;
    public final UiManager uiManager;

    public CopyClickListener(UiManager uiManager, int i) {
        this.branch = i;
        this.uiManager = uiManager;
    }

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                UiManager uiManager = this.uiManager;
                // String.valueOf turns a null getText() result into the text "null" instead of
                // throwing.
                uiManager.copyToClipboard(String.valueOf(((AiStudioBinding) uiManager.binding).shortAnswerText.getText()), "\u067e\u0627\u0633\u062e \u06a9\u0648\u062a\u0627\u0647 \u06a9\u067e\u06cc \u0634\u062f \u2713");
                return;
            default:
                UiManager uiManager2 = this.uiManager;
                uiManager2.copyToClipboard(String.valueOf(((AiStudioBinding) uiManager2.binding).fullAnswerText.getText()), "\u067e\u0627\u0633\u062e \u062c\u0627\u0645\u0639 \u06a9\u067e\u06cc \u0634\u062f \u2713");
                return;
        }
    }
}
