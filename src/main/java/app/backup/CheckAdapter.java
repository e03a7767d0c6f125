/*
 * Adapter that fills an ExpandableListView with two levels: CheckGroup rows, each with a checkbox
 * and a name, and beneath them CheckItem rows with a checkbox and the chapter name. Every getter
 * reads visibleCategories, which starts as the same list as categories and can be reassigned to
 * show a subset; after assigning it, notifyDataSetChanged is needed for the view to redraw. A
 * group checkbox flips the group and all its chapters through CheckedListener kind 0 and refreshes
 * the list, while chapter checkboxes are wired to CheckedChangeListener. Selection lives in the
 * CheckGroup and CheckItem objects, not in the views.
 */
package app.backup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.flashcard.ui2.CheckedChangeListener;

public final class CheckAdapter extends BaseExpandableListAdapter {

    /**
     * The full list of groups given at construction; the rows are built from visibleCategories
     * instead.
     */
    public final List<CheckGroup> categories;

    public final Context context;

    /**
     * The list the view currently shows. Every position passed to the methods below indexes into
     * it, so changing it must be followed by notifyDataSetChanged.
     */
    public List<CheckGroup> visibleCategories;

    public CheckAdapter(Context context, List<CheckGroup> categories) {
        this.context = context;
        this.categories = categories;
        this.visibleCategories = categories;
    }

    @Override // android.widget.ExpandableListAdapter
    public Object getChild(int groupPosition, int childPosition) {
        return this.visibleCategories.get(groupPosition).chapters.get(childPosition);
    }

    @Override // android.widget.ExpandableListAdapter
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids come from the chapter's own id, so a chapter keeps its id when filtering moves
        // it to another position.
        return this.visibleCategories.get(groupPosition).chapters.get(childPosition).chapter.getChapterId();
    }

    @Override // android.widget.ExpandableListAdapter
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CheckItem checkItem = this.visibleCategories.get(groupPosition).chapters.get(childPosition);
        CheckGroup checkGroup = this.visibleCategories.get(groupPosition);
        // A new row is built on every call, so each redraw, including the one after
        // notifyDataSetChanged, reads isSelected afresh.
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(0);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        // A left padding of 80 indents chapters under their group row.
        linearLayout.setPadding(80, 8, 8, 8);
        CheckBox checkBox = new CheckBox(this.context);
        // A focusable checkbox inside a list row takes focus and keeps row clicks from reaching
        // the list, so it is made non-focusable.
        checkBox.setFocusable(false);
        // The checked state is set before the listener is attached, so filling in the row does not
        // fire it.
        checkBox.setChecked(checkItem.isSelected);
        // The listener receives the chapter, its group and this adapter.
        checkBox.setOnCheckedChangeListener(new CheckedChangeListener(checkItem, checkGroup, this, 2));
        TextView textView = new TextView(this.context);
        textView.setText(checkItem.chapter.getName());
        textView.setTextSize(16.0f);
        textView.setPadding(8, 0, 0, 0);
        linearLayout.addView(checkBox);
        linearLayout.addView(textView);
        return linearLayout;
    }

    @Override // android.widget.ExpandableListAdapter
    public int getChildrenCount(int groupPosition) {
        return this.visibleCategories.get(groupPosition).chapters.size();
    }

    @Override // android.widget.ExpandableListAdapter
    public Object getGroup(int groupPosition) {
        return this.visibleCategories.get(groupPosition);
    }

    @Override // android.widget.ExpandableListAdapter
    public int getGroupCount() {
        return this.visibleCategories.size();
    }

    @Override // android.widget.ExpandableListAdapter
    public long getGroupId(int groupPosition) {
        // Group ids are plain positions, so, unlike child ids, they shift when visibleCategories
        // changes.
        return groupPosition;
    }

    @Override // android.widget.ExpandableListAdapter
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CheckGroup checkGroup = this.visibleCategories.get(groupPosition);
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(0);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        linearLayout.setPadding(8, 8, 8, 8);
        linearLayout.setGravity(Gravity.END);
        CheckBox checkBox = new CheckBox(this.context);
        checkBox.setFocusable(false);
        checkBox.setChecked(checkGroup.isSelected);
        // Kind 0 toggles the group and all its chapters, then calls notifyDataSetChanged on this
        // adapter so the child rows redraw with the new state.
        checkBox.setOnCheckedChangeListener(new CheckedListener(0, checkGroup, this));
        TextView textView = new TextView(this.context);
        textView.setText(checkGroup.name);
        textView.setTextSize(18.0f);
        textView.setPadding(8, 0, 0, 0);
        // Adding the text before the checkbox, with END gravity, places the checkbox after the
        // name.
        linearLayout.addView(textView);
        linearLayout.addView(checkBox);
        return linearLayout;
    }

    @Override // android.widget.ExpandableListAdapter
    public boolean hasStableIds() {
        return true;
    }

    @Override // android.widget.ExpandableListAdapter
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive selection and click events.
        return true;
    }
}
