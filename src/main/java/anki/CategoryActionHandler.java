/*
 * Turns a card-set callback into one of three actions on a CardCategoriesFragment, chosen by the
 * kind fixed at construction. Kind 0 navigates to the chapter list and passes the category name in
 * a Bundle. Kind 1 opens a rename dialog whose EditText is prefilled with the category. Any other
 * kind opens a delete confirmation. The rename and delete buttons hand their work to two different
 * DialogClickListener classes, one from anki and one from aistudio.view. Every branch returns
 * Unit.INSTANCE, as Function1 requires.
 */
package anki;

import android.os.Bundle;
import android.widget.EditText;

import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.flashcard.entity.CardSetWithCount;
import com.brinetix.easyhefz.drawer.CardCategoriesFragment;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import aistudio.view.DialogClickListener;

public final class CategoryActionHandler implements Function1 {
    public final int kind;

    public final CardCategoriesFragment fragment;

    public CategoryActionHandler(CardCategoriesFragment cardCategoriesFragment, int kind) {
        this.kind = kind;
        this.fragment = cardCategoriesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        CardSetWithCount cardSetWithCount = (CardSetWithCount) obj;
        // kind is not range-checked, so any value other than 0 or 1, negative ones included, falls
        // through to the delete dialog.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(cardSetWithCount, "cardSetWithCount");
                Bundle bundle = new Bundle();
                // Only the category string reaches the chapter-list destination, under the key
                // "categoryName"; the card set and its count are not passed.
                bundle.putString("categoryName", cardSetWithCount.getCardSet().getCategory());
                NavHostFragment.findNavController(this.fragment).navigate(R.id.action_cardCategoriesFragment_to_chapterListFragment, bundle, null);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(cardSetWithCount, "cardSetWithCount");
                String category = cardSetWithCount.getCardSet().getCategory();
                CardCategoriesFragment cardCategoriesFragment = this.fragment;
                cardCategoriesFragment.getClass();
                EditText editText = new EditText(cardCategoriesFragment.requireContext());
                editText.setText(category);
                // Puts the cursor after the last character, so typing appends: for a 5-character
                // category the selection index is 5.
                editText.setSelection(category.length());
                // The save listener gets the EditText itself and the old category captured now, so
                // the new text is read only when save is clicked; the null cancel listener just
                // dismisses.
                new AlertDialog.Builder(cardCategoriesFragment.requireContext()).setTitle("ویرایش نام دسته").setView(editText).setPositiveButton("ذخیره", new anki.DialogClickListener(editText, category, cardCategoriesFragment, 0)).setNegativeButton("لغو", null).show();
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(cardSetWithCount, "cardSetWithCount");
                String category2 = cardSetWithCount.getCardSet().getCategory();
                CardCategoriesFragment cardCategoriesFragment2 = this.fragment;
                // The category name is embedded in the confirmation text; deletion can only start
                // from the positive button's listener, so cancelling or dismissing leaves the data
                // untouched.
                new AlertDialog.Builder(cardCategoriesFragment2.requireContext()).setTitle("حذف دسته").setMessage("آیا از حذف دسته '" + category2 + "' و تمام فلش‌کارت‌های آن مطمئن هستید؟").setPositiveButton("حذف", new DialogClickListener(1, cardCategoriesFragment2, category2)).setNegativeButton("لغو", null).show();
                return Unit.INSTANCE;
        }
    }
}
