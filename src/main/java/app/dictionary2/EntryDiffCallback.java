/*
 * Tells a list adapter's diff whether two dictionary entries are the same item and whether their
 * shown content changed. EntryListAdapter uses the ENTRY_CALLBACK instance when it lists entries.
 */
package app.dictionary2;

import androidx.recyclerview.widget.DiffUtil;

import com.brinetix.easyhefz.dic.data.DictionaryEntry;

import kotlin.jvm.internal.Intrinsics;

public final class EntryDiffCallback extends DiffUtil.ItemCallback {
    public static final EntryDiffCallback ENTRY_CALLBACK = new EntryDiffCallback(0);
    public static final EntryDiffCallback EMPTY_CALLBACK = new EntryDiffCallback(1);
    // 0 compares dictionary entries; any other value rejects every item.
    public final int type;

    public EntryDiffCallback(int type) {
        this.type = type;
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // Identity is the full equals() of the two entries.
                return ((DictionaryEntry) obj).equals((DictionaryEntry) obj2);
            default:
                throw new ClassCastException();
        }
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                {
                    DictionaryEntry entry = (DictionaryEntry) obj;
                    DictionaryEntry other = (DictionaryEntry) obj2;
                    // Contents count as unchanged when the English text matches, even if the
                    // translation differs. Intrinsics.areEqual is null-safe, so two null English
                    // values also compare equal.
                    return Intrinsics.areEqual(entry.getEnglish(), other.getEnglish());
                }
            default:
                throw new ClassCastException();
        }
    }
}
