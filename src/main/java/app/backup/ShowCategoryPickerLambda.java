/*
 * Coroutine body that lets the user choose which categories to back up. With no categories it only
 * shows a toast. Otherwise it puts a search field above an ExpandableListView backed by a
 * CheckAdapter over the given groups, wraps both in a titled Material dialog and shows it. The
 * positive button hands the adapter, the fragment and $selectedCategories to DialogClickListener,
 * and the negative button only closes the dialog. Selection state lives in the CheckGroup and
 * CheckItem objects, so anything that reads them afterwards sees the user's choice.
 */
package app.backup;

import app.aigeneration.callbacks.FieldTextWatcher;
import anki.DialogClickListener;

import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.TextViewCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.brinetix.easyhefz.drawer.backup.BackupFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowCategoryPickerLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final List<CheckGroup> $categories;
    public final List $selectedCategories;
    public final BackupFragment this$0;

    public ShowCategoryPickerLambda(List<CheckGroup> categories, BackupFragment backupFragment, List selectedCategories, Continuation continuation) {
        super(2, continuation);
        this.$categories = categories;
        this.this$0 = backupFragment;
        this.$selectedCategories = selectedCategories;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowCategoryPickerLambda(this.$categories, this.this$0, this.$selectedCategories, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ShowCategoryPickerLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // An empty list returns early, so a dialog with nothing to pick never appears.
        if (this.$categories.isEmpty()) {
            Toast.makeText(this.this$0.E(), "هیچ دسته‌بندی برای پشتیبان‌گیری وجود ندارد.", 0).show();
            return Unit.INSTANCE;
        }
        final ExpandableListView listView = new ExpandableListView(this.this$0.h0());
        // All categories start visible, and every chapter starts checked because each CheckItem is
        // built selected.
        final CheckAdapter checkAdapter = new CheckAdapter(this.this$0.h0(), this.$categories);
        listView.setAdapter(checkAdapter);
        final EditText searchField = new EditText(this.this$0.h0());
        searchField.setHint("جستجو...");
        // The watcher receives this same adapter, so any filtering it does acts on the list shown
        // below.
        searchField.addTextChangedListener(new FieldTextWatcher(3, checkAdapter));
        LinearLayout linearLayout = new LinearLayout(this.this$0.h0());
        // Vertical, so the search field sits above the list.
        linearLayout.setOrientation(1);
        linearLayout.setPadding(48, 24, 48, 24);
        linearLayout.addView(searchField);
        linearLayout.addView(listView);
        TextView textView = new TextView(this.this$0.h0());
        textView.setText("انتخاب دسته‌بندی برای پشتیبان‌گیری");
        textView.setTextDirection(4);
        textView.setTextAlignment(5);
        textView.setGravity(8388627);
        textView.setPadding(72, 48, 72, 24);
        TextViewCompat.setTextAppearance(textView, android.R.style.TextAppearance_Material_Title);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.this$0.h0());
        // A custom title view, rather than setTitle, lets the title's direction, alignment,
        // padding and text appearance be set.
        builder.setCustomTitle(textView);
        MaterialAlertDialogBuilder setView = builder.setView(linearLayout);
        BackupFragment backupFragment = this.this$0;
        setView.setPositiveButton("تایید", new DialogClickListener(checkAdapter, backupFragment, this.$selectedCategories, 2));
        // A null listener still closes the dialog on tap and does nothing else.
        setView.setNegativeButton("لغو", null);
        setView.show();
        return Unit.INSTANCE;
    }
}
