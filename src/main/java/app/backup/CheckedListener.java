/*
 * Checkbox change listener shared by two uses, picked by kind. Kind 0 treats first as a CheckGroup
 * and second as its CheckAdapter: it writes the new state to the group and to each of its
 * chapters, then refreshes the adapter so the chapter rows redraw. Any other kind treats first as
 * a DispatchingLambda and second as a ChapterWithCount, and hands the chapter and the new checked
 * state to that lambda. The casts rely on callers passing the matching types; a mismatch throws
 * ClassCastException on the first change.
 */
package app.backup;

import android.widget.CompoundButton;

import com.brinetix.easyhefz.data.flashcard.entity.ChapterWithCount;

import java.util.Iterator;

import app.dictionary.DispatchingLambda;

public final class CheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    // 0: category checkbox that toggles all of its chapters; otherwise the chapter and state go to a callback.
    public final int kind;
    public final Object first;
    public final Object second;

    public CheckedListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                CheckGroup checkGroup = (CheckGroup) this.first;
                checkGroup.isSelected = isChecked;
                Iterator<CheckItem> it = checkGroup.chapters.iterator();
                while (it.hasNext()) {
                    ((CheckItem) it.next()).isSelected = isChecked;
                }
                ((CheckAdapter) this.second).notifyDataSetChanged();
                break;
            default:
                // isChecked is boxed because invoke takes objects.
                Boolean checked = isChecked;
                ChapterWithCount chapter = (ChapterWithCount) this.second;
                ((DispatchingLambda) this.first).invoke(chapter, checked);
                break;
        }
    }
}
