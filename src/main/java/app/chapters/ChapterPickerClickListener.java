/*
 * Handles a click in a chapter-picker dialog by turning the clicked label back into a Chapter. For
 * each chapter in list order it rebuilds the label as the set category, " - " and the chapter
 * name, and it compares that with the adapter's item at the clicked position. The set comes from
 * setsById by the chapter's setId. On a match it passes the chapter id to onChapterPicked and
 * dismisses the dialog.
 */
package app.chapters;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import kotlin.jvm.internal.Intrinsics;
import app.home.tasks.ChapterSelectionCallback;

import java.util.Iterator;
import java.util.Map;
import java.util.List;

public final class ChapterPickerClickListener implements AdapterView.OnItemClickListener {
    public final ArrayAdapter adapter;
    public final List chapters;
    public final Map setsById;
    public final ChapterSelectionCallback onChapterPicked;
    public final androidx.appcompat.app.AlertDialog dialog;

    public ChapterPickerClickListener(ArrayAdapter arrayAdapter, List list, Map linkedHashMap, ChapterSelectionCallback chapterSelectionCallback, androidx.appcompat.app.AlertDialog dialog) {
        this.adapter = arrayAdapter;
        this.chapters = list;
        this.setsById = linkedHashMap;
        this.onChapterPicked = chapterSelectionCallback;
        this.dialog = dialog;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Chapter chapter;
        // The adapter's items must be built in the same "category - name" format as the loop
        // below, or no chapter will ever match.
        String selectedLabel = (String) this.adapter.getItem(position);
        Iterator it = this.chapters.iterator();
        while (true) {
            if (!it.hasNext()) {
                chapter = null;
                break;
            }
            Object next = it.next();
            Chapter chapterValue = (Chapter) next;
            Integer setId = chapterValue.getSetId();
            CardSet cardSetValue = (CardSet) this.setsById.get(setId);
            String label;
            // "Unknown" is used both when no set exists for the setId and when the set's category
            // is null. For example, a chapter named "Intro" whose set is missing gets "Unknown -
            // Intro".
            if (cardSetValue == null || (label = cardSetValue.getCategory()) == null) {
                label = "Unknown";
            }
            String str = label + " - " + chapterValue.getName();
            // The first chapter whose rebuilt label equals the selection wins. Two chapters that
            // produce the same label can't be told apart, and only the earlier one is picked.
            if (Intrinsics.areEqual(str, selectedLabel)) {
                chapter = chapterValue;
                break;
            }
        }
        Chapter picked = chapter;
        // When nothing matches, the callback is not called and the dialog stays open.
        if (picked != null) {
            Integer chapterId = picked.getChapterId();
            this.onChapterPicked.invoke(chapterId);
            this.dialog.dismiss();
        }
    }
}
