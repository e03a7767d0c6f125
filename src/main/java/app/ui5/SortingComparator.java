/*
 * Orders objects of many unrelated types, with the kind given to the constructor fixing one rule
 * that every compare call applies. Each case casts both arguments to the type it expects, so a
 * list must hold only that type or a ClassCastException follows. Most cases sort ascending on one
 * key, either by int subtraction or through compareNullable. A few swap their arguments to sort
 * descending, and the task and depth cases rank by more than one field.
 */
package app.ui5;

import app.backup.CheckGroup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import app.recycler.OrderedEntry;
import app.recycler.RecyclerTask;

import app.checks.NullChecks;

import app.keys.KeyedItem;
import app.names.NamedEntry;
import app.pool.PooledItem;
import app.sorting.ValueComparisons;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import app.items.RecordItem;
import app.items.ValueItem;

import app.views.ViewDepth;
import app.views.ViewState;

public final class SortingComparator implements Comparator {

    public final int kind;

    public SortingComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int result;
        switch (kind) {
            case 0:
                // Int keys are subtracted directly, so a negative difference puts obj first; e.g.
                // ranks 2 and 5 give -3.
                return ((RankedItem) obj).rank - ((RankedItem) obj2).rank;
            case 1:
                return ((int[]) obj)[0] - ((int[]) obj2)[0];
            case 2:
                return ValueComparisons.compareNullable(((KeyedItem) obj).key, ((KeyedItem) obj2).key);
            case 3: {
                // Both file names are lower-cased with Locale.ROOT before they are compared, so
                // letter case never decides the order and the result does not depend on the device
                // language.
                String name = ((File) obj).getName();
                NullChecks.checkNotNullValue(name, "getName(...)");
                String lowerCase = name.toLowerCase(Locale.ROOT);
                NullChecks.checkNotNullValue(lowerCase, "toLowerCase(...)");
                String otherName = ((File) obj2).getName();
                NullChecks.checkNotNullValue(otherName, "getName(...)");
                String lowerCase2 = otherName.toLowerCase(Locale.ROOT);
                NullChecks.checkNotNullValue(lowerCase2, "toLowerCase(...)");
                return ValueComparisons.compareNullable(lowerCase, lowerCase2);
            }
            case 4: {
                String name = ((File) obj).getName();
                NullChecks.checkNotNullValue(name, "getName(...)");
                String lowerCase3 = name.toLowerCase(Locale.ROOT);
                NullChecks.checkNotNullValue(lowerCase3, "toLowerCase(...)");
                String otherName = ((File) obj2).getName();
                NullChecks.checkNotNullValue(otherName, "getName(...)");
                String lowerCase4 = otherName.toLowerCase(Locale.ROOT);
                NullChecks.checkNotNullValue(lowerCase4, "toLowerCase(...)");
                return ValueComparisons.compareNullable(lowerCase3, lowerCase4);
            }
            case 5:
                return ValueComparisons.compareNullable(((Chapter) obj).getChapterId(), ((Chapter) obj2).getChapterId());
            case 6:
                return ValueComparisons.compareNullable(((CheckGroup) obj).name, ((CheckGroup) obj2).name);
            case 7:
                // Views sort by ascending top position within their parent, so upper views come
                // first.
                return ((View) obj).getTop() - ((View) obj2).getTop();
            case 8:
                return ((PooledItem) obj).order - ((PooledItem) obj2).order;
            case 9:
                return ValueComparisons.compareNullable(((Flashcard) obj).getOrderIndex(), ((Flashcard) obj2).getOrderIndex());
            case 10:
                return ValueComparisons.compareNullable(((Flashcard) obj).getOrderIndex(), ((Flashcard) obj2).getOrderIndex());
            case 11:
                return ValueComparisons.compareNullable(((Flashcard) obj).getOrderIndex(), ((Flashcard) obj2).getOrderIndex());
            case 12:
                return ((OrderedEntry) obj).index - ((OrderedEntry) obj2).index;
            case 13:
                RecyclerTask task = (RecyclerTask) obj;
                RecyclerTask otherTask = (RecyclerTask) obj2;
                RecyclerView recyclerView = task.recyclerView;
                // Tasks without a RecyclerView sort last
                if ((recyclerView == null) != (otherTask.recyclerView == null)) {
                    if (recyclerView == null) {
                        return 1;
                    }
                } else {
                    // Among tasks that match on RecyclerView presence, urgent tasks come first,
                    // then higher speed, then smaller distance; e.g. speeds 5 and 3 give 3 - 5 =
                    // -2, which places the faster task first.
                    boolean urgent = task.urgent;
                    if (urgent == otherTask.urgent) {
                        int difference = otherTask.speed - task.speed;
                        if (difference != 0) {
                            return difference;
                        }
                        difference = task.distance - otherTask.distance;
                        if (difference != 0) {
                            return difference;
                        }
                        return 0;
                    }
                    if (!urgent) {
                        return 1;
                    }
                }
                // Reached when only the other task lacks a RecyclerView, or when only this task is
                // urgent; both cases put obj first.
                return -1;
            case 14:
                WeakHashMap weakHashMap = ViewState.registry;
                // Greater depth sorts first, and equal depths compare as 0.
                float firstDepth = ViewDepth.getDepth((View) obj);
                float secondDepth = ViewDepth.getDepth((View) obj2);
                if (firstDepth > secondDepth) {
                    return -1;
                }
                return firstDepth < secondDepth ? 1 : 0;
            case 15:
                // The arguments are swapped, which gives descending order index; case 20 does the
                // same.
                return ValueComparisons.compareNullable(((Flashcard) obj2).getOrderIndex(), ((Flashcard) obj).getOrderIndex());
            case 16:
                // Map entries must have Integer keys, and they sort ascending by key.
                return ValueComparisons.compareNullable((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 17:
                return ValueComparisons.compareNullable((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 18:
                return ValueComparisons.compareNullable(((RecordItem) obj).sortKey, ((RecordItem) obj2).sortKey);
            case 19:
                return ValueComparisons.compareNullable(((ValueItem) obj).sortKey, ((ValueItem) obj2).sortKey);
            case 20:
                return ValueComparisons.compareNullable(((Flashcard) obj2).getOrderIndex(), ((Flashcard) obj).getOrderIndex());
            case 21:
                NamedEntry entry = (NamedEntry) obj;
                NamedEntry otherEntry = (NamedEntry) obj2;
                // Each side uses its display name when it has one, otherwise its name, compared
                // ignoring case; e.g. display name "beta" sorts after plain name "Alpha".
                result = (entry.displayName != null ? entry.displayName : entry.name).compareToIgnoreCase(otherEntry.displayName != null ? otherEntry.displayName : otherEntry.name);
                break;
            default:
                // Any kind not listed sorts flashcards ascending by order index, the same rule
                // kinds 9 to 11 use.
                return ValueComparisons.compareNullable(((Flashcard) obj).getOrderIndex(), ((Flashcard) obj2).getOrderIndex());
        }
        return result;
    }
}
