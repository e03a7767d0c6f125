/*
 * Dispatches checkbox changes for three kinds of owner, and the kind fixes what the three Object
 * fields hold. Kinds 0 and 1 treat owner as a FlashcardAdapter and adapter as a
 * FlashcardViewHolder, and forward the item, the new checked state and the row's current position
 * to the flag or reminder callback. Any other kind treats owner as a CheckItem, item as its
 * CheckGroup and adapter as a CheckAdapter. It then updates the selection flags and redraws the
 * whole list.
 */
package app.flashcard.ui2;

import android.widget.CompoundButton;

import java.util.Iterator;
import java.util.List;

import app.backup.CheckAdapter;
import app.backup.CheckGroup;
import app.backup.CheckItem;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Object adapter;

    public CheckedChangeListener(Object owner, Object item, Object adapter, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.adapter = adapter;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                ((FlashcardAdapter) this.owner).onFlagClicked.invoke(this.item, Boolean.valueOf(isChecked), Integer.valueOf(((FlashcardViewHolder) this.adapter).c()));
                return;
            case 1:
                ((FlashcardAdapter) this.owner).onReminderClicked.invoke(this.item, Boolean.valueOf(isChecked), Integer.valueOf(((FlashcardViewHolder) this.adapter).c()));
                return;
            default:
                ((CheckItem) this.owner).isSelected = isChecked;
                CheckGroup checkGroup = (CheckGroup) this.item;
                List list = checkGroup.chapters;
                // the group is checked when all of its items are checked
                boolean allChecked = true;
                // An empty chapter list marks the group selected outright. With three chapters
                // where two are already selected, checking the third lets the loop finish with
                // allChecked true; unchecking any one stops it at false.
                if (list != null && list.isEmpty()) {
                    checkGroup.isSelected = true;
                } else {
                    Iterator it = list.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (!((CheckItem) it.next()).isSelected) {
                                allChecked = false;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    checkGroup.isSelected = allChecked;
                }
                ((CheckAdapter) this.adapter).notifyDataSetChanged();
                return;
        }
    }
}
