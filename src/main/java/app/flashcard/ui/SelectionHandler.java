/*
 * Two-argument callback behind the chapter-selection dialog; mode chooses among three jobs on the
 * shared helper. Mode 0 handles a tap on a list item at a position. In card-set view it selects
 * the set and switches to chapters. In chapter view it marks the chapter and moves the adapter's
 * highlight, then either returns the chapter id at once in pick mode or opens an options dialog.
 * Mode 1 forwards a chapter move with a completion callback. Any other mode stores fresh card-set
 * and chapter lists and re-applies the current state.
 */
package app.flashcard.ui;

import dialogs.FlashcardActionListener;

import forms.ItemDialogListener;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chapters.ActionLambda;

import dialogs.ChapterSelectionDialogHelper;

import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

import java.util.List;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.collections.CollectionsKt;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionHandler implements Function2<Object, Object, Object> {
    public final int mode;
    public final ChapterSelectionDialogHelper state;

    public SelectionHandler(ChapterSelectionDialogHelper chapterSelectionDialogHelper, int i) {
        this.mode = i;
        this.state = chapterSelectionDialogHelper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object item = obj;
        int count = 0;
        ChapterSelectionDialogHelper chapterSelectionDialogHelper = state;
        switch (mode) {
            case 0:
                int position = (Integer) obj2;
                Intrinsics.checkNotNullParameter(item, "item");
                // Ordinal 0 is card-set view and 1 is chapter view.
                int ordinal = ((BrowseState) chapterSelectionDialogHelper.browseState).ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        Chapter chapter = (Chapter) item;
                        chapterSelectionDialogHelper.selectedChapter = chapter;
                        MediaManager mediaManager = (MediaManager) chapterSelectionDialogHelper.selectionAdapter;
                        if (mediaManager != null) {
                            // Both the old and the new position get notifyItemChanged so the
                            // highlight moves. For example, moving from 2 to 5 redraws rows 2 and
                            // 5. A previous value of -1 means nothing was highlighted and is
                            // skipped.
                            int previous = mediaManager.selectedPosition;
                            mediaManager.selectedPosition = position;
                            if (previous != -1) {
                                mediaManager.notifyItemChanged(previous);
                            }
                            int i2 = mediaManager.selectedPosition;
                            // This guards against a tapped position of -1, which has no row to
                            // redraw.
                            if (i2 != -1) {
                                mediaManager.notifyItemChanged(i2);
                            }
                            // In pick mode, the selection ends the dialog straight away; otherwise
                            // the chapter gets a menu of actions.
                            if (chapterSelectionDialogHelper.pickMode) {
                                ((FlashcardActionListener) chapterSelectionDialogHelper.actions).onChapterSelected(chapter.getChapterId());
                                AlertDialog alertDialog = (AlertDialog) chapterSelectionDialogHelper.dialog;
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                            } else {
                                CardSet cardSet = (CardSet) chapterSelectionDialogHelper.selectedCardSet;
                                // Without a selected card set no menu opens, even though the
                                // highlight has already moved.
                                if (cardSet != null) {
                                    // Two options, each with an icon resource id. Only the second
                                    // carries a tint colour; the first keeps the drawable's own
                                    // colours.
                                    List models = CollectionsKt.listOf((Object[]) new DialogOption[]{new DialogOption(2131230983, "\u0645\u0634\u0627\u0647\u062f\u0647 \u0644\u06cc\u0633\u062a \u0641\u0644\u0634 \u06a9\u0627\u0631\u062a\u200c\u0647\u0627", "\u0645\u062f\u06cc\u0631\u06cc\u062a\u060c \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0648 \u0645\u0634\u0627\u0647\u062f\u0647 \u062a\u0645\u0627\u0645 \u06a9\u0627\u0631\u062a\u200c\u0647\u0627\u06cc \u0627\u06cc\u0646 \u0641\u0635\u0644", null), new DialogOption(2131231130, "\u0631\u0641\u062a\u0646 \u0628\u0647 \u0635\u0641\u062d\u0647 \u0645\u0631\u0648\u0631", "\u0645\u0631\u0648\u0631 \u0641\u0644\u0634\u200c\u06a9\u0627\u0631\u062a\u200c\u0647\u0627 \u0628\u0627 \u062c\u0639\u0628\u0647 \u0644\u0627\u06cc\u062a\u0646\u0631", "#FF5B1BA2")});
                                    Context context = (Context) chapterSelectionDialogHelper.context;
                                    // Converts 28 dp to pixels with the screen density, e.g. 28 ×
                                    // 2.75 = 77 px. The int cast truncates any fraction.
                                    int dpToPx = (int) (28 * context.getResources().getDisplayMetrics().density);
                                    DialogOptionAdapter adapter = new DialogOptionAdapter(dpToPx, context, models);
                                    LinearLayout content = new LinearLayout(context);
                                    content.setOrientation(1);
                                    // Orientation 1 is vertical, and gravity 17 centres in both
                                    // directions.
                                    content.setGravity(17);
                                    content.setPadding(0, 60, 0, 20);
                                    TextView title = new TextView(context);
                                    title.setText(chapter.getName());
                                    title.setGravity(17);
                                    title.setTextSize(20.0f);
                                    title.setTextColor(-16777216);
                                    title.setTypeface(null, 1);
                                    TextView hint = new TextView(context);
                                    hint.setText("\u0644\u0637\u0641\u0627\u064b \u06cc\u06a9 \u0639\u0645\u0644\u06cc\u0627\u062a \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f:");
                                    hint.setGravity(17);
                                    hint.setTextSize(14.0f);
                                    hint.setTextColor(Color.parseColor("#666666"));
                                    hint.setPadding(0, 12, 0, 0);
                                    content.addView(title);
                                    content.addView(hint);
                                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                                    builder.setView(content);
                                    // A tap on an option goes to ItemDialogListener code 8 with
                                    // the helper, chapter and card set.
                                    ItemDialogListener listener = new ItemDialogListener(chapterSelectionDialogHelper, chapter, cardSet, 8);
                                    builder.setAdapter(adapter, listener);
                                    builder.setNegativeButton("\u0644\u063a\u0648", null);
                                    builder.show();
                                }
                            }
                        } else {
                            // selectionAdapter is a late-initialised property, so reaching here
                            // before it is set throws UninitializedPropertyAccessException.
                            Intrinsics.throwUninitializedPropertyAccessException("selectionAdapter");
                            throw null;
                        }
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    // The set is stored first because the count below filters chapters by this
                    // set's id.
                    chapterSelectionDialogHelper.selectedCardSet = (CardSet) item;
                    chapterSelectionDialogHelper.setState(BrowseState.SHOWING_CHAPTERS);
                    List list = (List) chapterSelectionDialogHelper.chapters;
                    // Count the chapters that belong to the selected card set
                    if (list == null || !list.isEmpty()) {
                        for (Chapter chapter2 : (List<Chapter>) list) {
                            CardSet cardSet2 = (CardSet) chapterSelectionDialogHelper.selectedCardSet;
                            // ++count < 0 only catches int overflow, which throwCountOverflow
                            // reports. selectedCardSet is read again on every pass.
                            if (cardSet2 != null && chapter2.getSetId() == cardSet2.getSetId() && ++count < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // refreshChapters runs only when no cached chapter belongs to the set, such as
                    // an empty list. A set with 3 cached chapters skips the reload.
                    if (count == 0) {
                        chapterSelectionDialogHelper.refreshChapters();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Chapter chapter3 = (Chapter) item;
                // Here the second argument is the completion callback. It is wrapped in
                // ActionLambda mode 2 together with the helper before onMoveChapter receives it.
                Function0 onComplete = (Function0) obj2;
                Intrinsics.checkNotNullParameter(chapter3, "chapter");
                Intrinsics.checkNotNullParameter(onComplete, "onComplete");
                ((FlashcardActionListener) chapterSelectionDialogHelper.actions).onMoveChapter(chapter3, new ActionLambda(2, chapterSelectionDialogHelper, onComplete));
                return Unit.INSTANCE;
            default:
                List cardSets = (List) obj;
                List chapters = (List) obj2;
                Intrinsics.checkNotNullParameter(cardSets, "cardSets");
                Intrinsics.checkNotNullParameter(chapters, "chapters");
                chapterSelectionDialogHelper.cardSets = cardSets;
                chapterSelectionDialogHelper.chapters = chapters;
                // Passes the current state back to setState, so that state's handling runs again
                // on the newly stored lists.
                chapterSelectionDialogHelper.setState((BrowseState) chapterSelectionDialogHelper.browseState);
                return Unit.INSTANCE;
        }
    }
}
