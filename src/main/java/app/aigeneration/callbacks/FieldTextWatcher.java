/*
 * Reacts to edits in a text field in one of three ways chosen by kind. Kind 0 passes the finished
 * text to a CreatedByTextFragment's chunk-count dropdown, kind 1 re-runs a UiManager's state
 * update, and kind 3 filters a CheckAdapter's groups and chapters by the typed text while it
 * changes. beforeTextChanged does nothing for any kind. A target of the wrong type for its kind
 * fails with ClassCastException when its callback first runs.
 */
package app.aigeneration.callbacks;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

import com.brinetix.easyhefz.aigeneration.CreatedByTextFragment;
import com.brinetix.easyhefz.drawer.LibraryFragment;

import app.backup.CheckAdapter;
import app.backup.CheckGroup;
import app.backup.CheckItem;
import dialogs.ChapterSelectionDialogHelper;
import aistudio.view.UiManager;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** One TextWatcher shared by several screens; kind selects the behaviour and target its owner. */
public final class FieldTextWatcher implements TextWatcher {
    /**
     * Owner object, cast according to kind: CreatedByTextFragment for 0, UiManager for 1,
     * CheckAdapter for 3.
     */
    public final Object target;
    /**
     * Fixed selector; a kind not matched in a switch makes that callback do nothing.
     */
    public final int kind;
    public FieldTextWatcher(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    private final void afterTextChangedForCheckAdapter(Editable editable) {}

    private final void afterTextChangedForSearchView(Editable editable) {}

    private final void afterTextChangedForSelection(Editable editable) {}

    private final void beforeTextChangedForTextFragment(int start, int count, int after, CharSequence sequence) {}

    private final void beforeTextChangedForUiManager(int start, int count, int after, CharSequence sequence) {}

    private final void beforeTextChangedForLibrary(int start, int count, int after, CharSequence sequence) {}

    private final void beforeTextChangedForCheckAdapter(int start, int count, int after, CharSequence sequence) {}

    private final void beforeTextChangedForSearchView(int start, int count, int after, CharSequence sequence) {}

    private final void beforeTextChangedForSelection(int start, int count, int after, CharSequence sequence) {}

    private final void onTextChangedForTextFragment(int start, int before, int count, CharSequence sequence) {}

    private final void onTextChangedForUiManager(int start, int before, int count, CharSequence sequence) {}

    private final void onTextChangedForLibrary(int start, int before, int count, CharSequence sequence) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                {
                    String text;
                    // A null Editable, or a null toString result, falls back to an empty string,
                    // so the fragment always receives non-null text.
                    if (editable == null || (text = editable.toString()) == null) {
                        text = "";
                    }
                    ((CreatedByTextFragment) this.target).setupChunkCountDropdown(text);
                    return;
                }
            case 1:
                {
                    UiManager manager = (UiManager) this.target;
                    // Passes the manager's current state straight back into updateState,
                    // re-running it after every completed edit.
                    manager.updateState(manager.currentState());
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int kind = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Kinds 0 to 2 react only in afterTextChanged or not at all; filtering for kind 3 runs
        // here, while the text is changing.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                {
                    // String.valueOf turns a null sequence into the text "null", which is then
                    // used as the query.
                    String text = String.valueOf(charSequence);
                    CheckAdapter adapter = (CheckAdapter) this.target;
                    // Query and names are both lowercased with the default locale, so the
                    // case-sensitive contains calls still match regardless of case.
                    String query = text.toLowerCase(Locale.getDefault());
                    List categories = adapter.categories;
                    // An empty query skips filtering and shows adapter.categories itself, so every
                    // group reappears.
                    if (query.length() != 0) {
                        ArrayList filtered = new ArrayList<>();
                        for (CheckGroup group : (List<CheckGroup>) categories) {
                            Iterable chapters = group.chapters;
                            ArrayList matches = new ArrayList<>();
                            // shownChapters starts as the matching chapters and is swapped for the
                            // full list only when the group name matches.
                            List shownChapters = matches;
                            for (Object item : chapters) {
                                String chapterName = ((CheckItem) item).chapter.getName().toLowerCase(Locale.getDefault());
                                if (StringsKt.contains(chapterName, query, false)) {
                                    matches.add(item);
                                }
                            }
                            String name = group.name;
                            CheckGroup result;
                            // Example with query "bio": a group "Chemistry" with chapters
                            // "Biochem" and "Acids" is kept with only "Biochem"; a group "Physics"
                            // with no matching chapter is dropped.
                            if (!StringsKt.contains(name.toLowerCase(Locale.getDefault()), query, false) && matches.isEmpty()) {
                                result = null;
                            } else {
                                // A matching category name keeps all of its chapters
                                if (StringsKt.contains(name.toLowerCase(Locale.getDefault()), query, false)) {
                                    shownChapters = group.chapters;
                                }
                                // The rebuilt group copies the original name and isSelected flag.
                                result = new CheckGroup(shownChapters, name, group.isSelected);
                            }
                            if (result != null) {
                                filtered.add(result);
                            }
                        }
                        categories = filtered;
                    }
                    // With an empty query, visibleCategories becomes the same list object as
                    // categories, not a copy.
                    adapter.visibleCategories = categories;
                    // A full data-set refresh, since groups may have been added, removed or
                    // rebuilt.
                    adapter.notifyDataSetChanged();
                    break;
                }
        }
    }
}
