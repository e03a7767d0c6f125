/*
 * Dispatches chapter-list callbacks for a ChapterListFragment by a kind chosen at construction.
 * Kind 0 pushes a new chapter list into the fragment's adapter. Kind 1 shows a two-item dialog for
 * choosing how to review a chapter. Kind 2 asks for delete confirmation and shows the chapter's
 * card count. Any other kind shows a padded EditText for renaming. Follow-up clicks go to
 * ChapterDialogClickListener (kind 0 for the item choice, kind 1 for delete) or to
 * DialogClickListener for the rename.
 */
package anki;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brinetix.easyhefz.data.flashcard.entity.ChapterWithCount;
import com.brinetix.easyhefz.drawer.ChapterListFragment;

import app.flashcard.ui2.ChapterAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

public final class ChapterActionHandler implements Function1 {
    public final int kind;

    public final ChapterListFragment fragment;

    public ChapterActionHandler(ChapterListFragment chapterListFragment, int kind) {
        this.kind = kind;
        this.fragment = chapterListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object obj2 = obj;
        // Kind 0 receives a List while the other kinds receive a ChapterWithCount, so one class
        // serves both the list update and the row actions.
        switch (kind) {
            case 0:
                ChapterAdapter dictionaryAdapter = this.fragment.chapterAdapter;
                // chapterAdapter is assigned by the fragment; if this runs before that, a Kotlin
                // uninitialized-property exception is thrown instead of a NullPointerException.
                if (dictionaryAdapter != null) {
                    dictionaryAdapter.submitList((List) obj2);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("chapterAdapter");
                // throw null is never reached, because the Intrinsics call always throws; it only
                // ends the branch for the compiler.
                throw null;
            case 1:
                Intrinsics.checkNotNullParameter((ChapterWithCount) obj2, "chapter");
                // Item order matters: ChapterDialogClickListener treats which 0 as opening the
                // study screen and which 1 as building the audio playlist dialog.
                String[] options = {"مطالعه کارت ها", "پخش صوتی کارت‌ها (در پس‌زمینه)"};
                ChapterListFragment chapterListFragment = this.fragment;
                MaterialAlertDialogBuilder optionsBuilder = new MaterialAlertDialogBuilder(chapterListFragment.requireContext()).setTitle("انتخاب نوع مرور");
                optionsBuilder.setItems(options, new ChapterDialogClickListener(chapterListFragment, (ChapterWithCount) obj2, 0));
                optionsBuilder.show();
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((ChapterWithCount) obj2, "chapter");
                ChapterWithCount chapterWithCount = (ChapterWithCount) obj2;
                ChapterListFragment chapterListFragment2 = this.fragment;
                MaterialAlertDialogBuilder deleteBuilder = new MaterialAlertDialogBuilder(chapterListFragment2.requireContext()).setTitle("حذف فصل");
                String chapter = chapterWithCount.getChapter();
                // An empty chapter name is shown as the general label, the same substitution
                // ChapterDeletedToast makes.
                if (chapter.length() == 0) {
                    chapter = "عمومی";
                }
                // For a chapter "A" with 12 cards, the message embeds both the name and the number
                // 12 taken from getFlashcardCount().
                String str = "آیا از حذف فصل '" + chapter + "' و تمام " + chapterWithCount.getFlashcardCount() + " فلش‌کارت آن مطمئن هستید؟ این عمل قابل بازگشت نیست.";
                deleteBuilder.setMessage(str);
                deleteBuilder.setNegativeButton("لغو", null);
                // The listener receives the original ChapterWithCount, not the display name, so
                // deletion targets the real chapter even when it was shown under the general
                // label.
                deleteBuilder.setPositiveButton("حذف", new ChapterDialogClickListener(chapterListFragment2, (ChapterWithCount) obj2, 1));
                deleteBuilder.show();
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((ChapterWithCount) obj2, "chapter");
                ChapterWithCount chapterWithCount2 = (ChapterWithCount) obj2;
                ChapterListFragment chapterListFragment3 = this.fragment;
                chapterListFragment3.getClass();
                // The variable is declared as TextView, but it holds the EditText that the rename
                // listener later reads.
                TextView editText = new EditText(chapterListFragment3.requireContext());
                editText.setText(chapterWithCount2.getChapter());
                editText.setHint("نام جدید فصل");
                FrameLayout frameLayout = new FrameLayout(chapterListFragment3.requireContext());
                // 20dp horizontal, 10dp vertical padding
                int padding = (int) (20 * frameLayout.getResources().getDisplayMetrics().density);
                // Converts 20 dp to pixels and halves it for the vertical padding. Density 2.0
                // gives 40 and 20; density 1.5 gives 30 and 15, because the int cast truncates.
                int halfPadding = padding / 2;
                frameLayout.setPadding(padding, halfPadding, padding, halfPadding);
                // The padded FrameLayout is what insets the field; the EditText itself gets no
                // padding.
                frameLayout.addView(editText);
                MaterialAlertDialogBuilder renameBuilder = new MaterialAlertDialogBuilder(chapterListFragment3.requireContext()).setTitle("ویرایش نام فصل").setView(frameLayout);
                renameBuilder.setNegativeButton("لغو", null);
                // DialogClickListener receives the field and the chapter with kind 1 and reads the
                // text on save; cancel dismisses without reading it.
                renameBuilder.setPositiveButton("ذخیره", new DialogClickListener(editText, chapterWithCount2, chapterListFragment3, 1));
                renameBuilder.show();
                return Unit.INSTANCE;
        }
    }
}
