/*
 * One click listener serves many different dialogs: the integer action picks a branch, and the
 * three untyped slots source, value and context are cast to whatever that branch needs. The
 * branches rename categories and chapters, start a backup export, pick an exam chapter, set a
 * preference flag, start a card set, read a number, apply review display modes, route chapter-menu
 * choices, and edit chapter or card-set names. Whoever builds the dialog must pass arguments of
 * exactly the types its branch casts to, or the cast throws a ClassCastException when the button
 * is clicked.
 */
package anki

import android.content.DialogInterface
import android.content.SharedPreferences
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.lifecycle.Observer

import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import com.brinetix.easyhefz.data.flashcard.entity.ChapterWithCount
import com.brinetix.easyhefz.drawer.CardCategoriesFragment
import com.brinetix.easyhefz.drawer.ChapterListFragment
import com.brinetix.easyhefz.drawer.backup.BackupFragment
import com.brinetix.easyhefz.exam.ExamFragment
import com.brinetix.easyhefz.review.view.ReviewFragment

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import app.flashcard.ui.DismissAction
import app.backup.CheckAdapter
import bindings.CategoryNameDialogBinding
import bindings.ChapterNameDialogBinding
import dialogs.ChapterSelectionDialogHelper
import app.exam.FlashcardLoader
import app.chapters.HomeDependencies
import reviewdialog.DialogManager

/**
 * source, value and context have no fixed meaning; each branch of onClick decides what they are.
 * Any action outside 0 to 9 falls to the final else branch.
 */
class DialogClickListener(
    val source: Any?,
    val value: Any?,
    val context: Any?,
    val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> {
                val input = (source as EditText).text.toString().trim()
                val category = context as CardCategoriesFragment
                // The comparison uses the trimmed input, so an unchanged name does nothing and
                // shows no toast. For example, with value "Math", the input "  Math " trims to
                // "Math" and matches, so no update is made.
                if (input.isNotEmpty() && input != value as String) {
                    category.cardCategoryViewModel.updateCategory(
                        value,
                        input
                    )
                    Toast.makeText(
                        category.requireContext(),
                        "نام دسته ویرایش شد.",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (input.isEmpty()) {
                    Toast.makeText(
                        category.requireContext(),
                        "نام دسته نمی‌تواند خالی باشد.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            1 -> {
                val input = (source as EditText).text.toString().trim()
                val fragment = context as ChapterListFragment
                // The same rule applies to chapters, comparing against the chapter string of the
                // ChapterWithCount. The rename itself is left to the fragment.
                if (input.isNotEmpty() && input != (value as ChapterWithCount).chapter) {
                    fragment.renameChapter(value, input)
                } else if (input.isEmpty()) {
                    Toast.makeText(
                        fragment.requireContext(),
                        "نام فصل نمی‌تواند خالی باشد.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            2 -> {
                val adapter = source as CheckAdapter
                // Chapters selected under any category in the adapter are gathered into one list.
                val selected = adapter.categories.flatMap { it.chapters }
                    .filter { it.isSelected }.map { it.chapter }.toMutableList()
                val backup = value as BackupFragment
                if (selected.isNotEmpty()) {
                    // The chosen chapter ids are stored on the fragment before the export launcher
                    // starts.
                    backup.pendingItems = selected.mapTo(ArrayList()) { it.chapterId }
                    val sets = context as List<CardSet>
                    val date = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                    // Each chapter's category is found through its setId in sets. Chapters whose
                    // set is missing are dropped, and distinct makes several chapters from one
                    // category count only once.
                    val categories = selected.mapNotNull { chapter ->
                        sets.find { it.setId == chapter.setId }?.category
                    }.distinct()
                    // Only exactly one category gives a named file. Zero matches, like two or
                    // more, gives the "multiple" name.
                    val defaultName = if (categories.size == 1) {
                        val category = categories.single()
                        // Every character other than ASCII letters, digits, underscore, dot and
                        // hyphen becomes an underscore. For example, "Juz 30" becomes "Juz_30",
                        // and Persian letters are replaced one underscore each.
                        val sanitized = Pattern.compile("[^a-zA-Z0-9_.-]").matcher(category)
                            .replaceAll("_")
                        "easyhefz_backup_${sanitized}_$date.zip"
                    } else {
                        "easyhefz_backup_multiple_$date.zip"
                    }
                    backup.exportLauncher.launch(defaultName)
                } else {
                    Toast.makeText(
                        backup.context,
                        "هیچ فصلی انتخاب نشد.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            3 -> {
                val ids = source as Array<Long>
                val names = value as Array<String>
                val fragment = context as ExamFragment
                with(fragment.binding()) {
                    // which is the index of the tapped item and reads both names and ids, so the
                    // two arrays must be in the same order.
                    askButton.text = "سوال بپرس! (${names[which]})"
                    answerInput.text?.clear()
                    resultText.text = ""
                }
                // Flashcards are loaded only when the fragment is attached and has a current exam.
                // Each emission of words, bound to the view lifecycle, loads cards for the chosen
                // id.
                if (fragment.isAdded && fragment.currentExam != null) {
                    fragment.wordViewModel.words.observe(
                        fragment.viewLifecycleOwner,
                        Observer { FlashcardLoader(fragment, ids[which]).invoke(it) }
                    )
                }
                dialog?.dismiss()
            }
            4 -> {
                (source as SharedPreferences).edit().putBoolean(value as String, true).apply()
                (context as (() -> Unit)?)?.invoke()
            }
            5 -> {
                val deps = source as HomeDependencies
                val onDone = context as DismissAction
                // onDone is handed on only after startSetCards invokes its completion lambda.
                deps.homeViewModel.startSetCards(value as CardSet) { deps.onSetCardsStarted(onDone) }
            }
            6 -> {
                // toIntOrNull gives null for empty text, non-digits or numbers beyond Int range.
                // For example, "12a" shows the error message instead. Preferences are refreshed in
                // both cases.
                val input = (source as EditText).text.toString().toIntOrNull()
                val deps = context as HomeDependencies
                if (input != null) {
                    (value as (Int) -> Unit).invoke(input)
                } else {
                    deps.messages.show("لطفاً یک عدد معتبر وارد کنید.")
                }
                deps.preferences.refresh()
            }
            7 -> {
                val frontGroup = source as RadioGroup
                // checkedRadioButtonId is -1 when nothing is checked, and then the mode falls back
                // to "TEXT". Otherwise the checked button's tag names the mode.
                val front = if (frontGroup.checkedRadioButtonId != -1) {
                    frontGroup.findViewById<RadioButton>(frontGroup.checkedRadioButtonId)!!.tag.toString()
                } else {
                    "TEXT"
                }
                val backGroup = value as RadioGroup
                val back = if (backGroup.checkedRadioButtonId != -1) {
                    backGroup.findViewById<RadioButton>(backGroup.checkedRadioButtonId)!!.tag.toString()
                } else {
                    "TEXT"
                }
                // The ReviewFragment is reached through the manager's activity property.
                val fragment = (context as DialogManager).activity as ReviewFragment
                fragment.updateDisplayPreferences(front, back)
                val tutorialManager = fragment.tutorialManager
                // The session is restarted only when no tutorial is shown. The tutorial path
                // leaves the current session running.
                if (tutorialManager.shouldShowTutorial()) {
                    tutorialManager.startReviewLayoutTutorial()
                    // The overlay is raised above the review layout while the tutorial runs
                    with(fragment.binding().tutorialOverlay.root) {
                        visibility = View.VISIBLE
                        elevation = 100f
                        translationZ = 100f
                        bringToFront()
                        setOnTouchListener { view, event -> fragment.handleTutorialTouch(view, event) }
                    }
                } else {
                    fragment.viewModel.restartSession()
                }
            }
            8 -> {
                val helper = source as ChapterSelectionDialogHelper
                val chapter = value as Chapter
                // which 0 opens the chapter by id, and which 1 reviews it with the CardSet passed
                // as context. Any other index only dismisses the clicked dialog.
                when (which) {
                    1 -> {
                        helper.actions.onReviewChapter(chapter, context as CardSet)
                        // The helper's own dialog is closed as well as the clicked one.
                        helper.dialog?.dismiss()
                    }
                    0 -> {
                        helper.actions.onChapterSelected(chapter.chapterId)
                        helper.dialog?.dismiss()
                    }
                }
                dialog?.dismiss()
            }
            9 -> {
                val input = (source as ChapterNameDialogBinding).nameInput.text.toString().trim()
                val helper = value as ChapterSelectionDialogHelper
                if (input.isNotEmpty()) {
                    // Only the name is replaced in the copied chapter; all other fields are kept.
                    helper.actions.onEditChapter(
                        (context as Chapter).copy(name = input),
                        DismissAction(helper, 1)
                    )
                } else {
                    helper.actions.showMessage("نام فصل نمی‌تواند خالی باشد.")
                }
                // The dialog closes even after an empty name, once the message has been shown.
                dialog?.dismiss()
            }
            else -> {
                // This branch catches every action that is not 0 to 9, and it edits a card-set
                // category in the same way as branch 9 edits a chapter name.
                val input = (source as CategoryNameDialogBinding).nameInput.text.toString().trim()
                val helper = value as ChapterSelectionDialogHelper
                if (input.isNotEmpty()) {
                    helper.actions.onEditCardSet(
                        (context as CardSet).copy(category = input),
                        DismissAction(helper, 2)
                    )
                } else {
                    helper.actions.showMessage("نام دسته‌بندی نمی‌تواند خالی باشد.")
                }
                dialog?.dismiss()
            }
        }
    }
}
