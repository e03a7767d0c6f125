/*
 * No-argument callback that closes the chapter-selection dialog through its helper. Every mode
 * value leads to the same dismiss call, so mode does not change what it does.
 */
package app.flashcard.ui;

import kotlin.jvm.functions.Function0;

import dialogs.ChapterSelectionDialogHelper;

import kotlin.Unit;

public final class DismissAction implements Function0 {
    public final int mode;
    public final ChapterSelectionDialogHelper helper;

    public DismissAction(ChapterSelectionDialogHelper chapterSelectionDialogHelper, int i) {
        this.mode = i;
        this.helper = chapterSelectionDialogHelper;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                this.helper.dismiss();
                return Unit.INSTANCE;
            case 1:
                this.helper.dismiss();
                return Unit.INSTANCE;
            default:
                this.helper.dismiss();
                return Unit.INSTANCE;
        }
    }
}
