/*
 * Handles clicks for many unrelated dialogs through one DialogInterface.OnClickListener, choosing
 * the behaviour from the integer kind fixed at construction. owner and payload are untyped, and
 * each branch casts them to the types it needs, so a kind paired with the wrong owner or payload
 * fails with ClassCastException only when the click arrives. The clicked index i is read only by
 * the list branches (2, 4 and 6). Branches act on views or preferences directly, or pass the work
 * on to view models, repositories, navigation or callbacks carried in payload.
 */
package aistudio.view

import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.cardedit.ChapterEditListener
import app.chapters.ActionLambda
import app.chapters.DismissListener
import app.chapters.FlashcardClickListener
import app.chapters.HomeDependencies
import app.chapters.QuickEditDialogListener
import app.flashcard.ui.CardSetCreatedHandler
import app.flashcard.ui.ItemActionHandler
import dialogs.ChapterSelectionDialogHelper
import bindings.ChapterNameDialogBinding as ApiConfig
import app.helpers.FlashcardRepository
import bindings.CategoryNameDialogBinding
import helpers.StoreRepository as UiManager
import app.media2.AddMediaDialogHelper
import app.media2.MediaActions
import app.media2.MediaSelectionListener
import app.media2.PermissionToastAction as ToastLambda
import app.review.card.ReviewCardController
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.brinetix.easyhefz.R
import com.brinetix.easyhefz.api.models.StoreItemDto
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem
import com.brinetix.easyhefz.drawer.CardCategoriesFragment
import com.brinetix.easyhefz.drawer.LibraryFragment

/**
 * kind picks the branch in onClick; 3 has no branch of its own, so it, like any negative value or
 * any value above 13, falls into the else branch that adds a chapter.
 */
class DialogClickListener(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : DialogInterface.OnClickListener {

    /**
     * i is the index of the tapped list item or the button constant, depending on how the dialog
     * was built.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> { // AiStudioDialogManager: open the subscription page
                // Dismissing before navigating means the dialog closes whether or not navigation
                // succeeds.
                di.dismiss()
                (owner as NavController?)?.let { nav ->
                    try {
                        nav.navigate(R.id.nav_home, null, null)
                    } catch (e: Exception) {
                        // payload is cast only inside this catch, so it must be a ReminderHelper
                        // only for the toast to work when navigate throws.
                        android.util.Log.e("AiStudioDialogManager", "Navigation error: ${e.message}")
                        android.widget.Toast.makeText((payload as ReminderHelper).context, "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0635\u0641\u062d\u0647 \u062e\u0631\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9", android.widget.Toast.LENGTH_SHORT).show()
                    }
                }
            }
            1 -> { // CardCategoriesFragment: delete the category
                val f = owner as CardCategoriesFragment
                val categoryName = payload as String
                // Deletion is handed to the view model by name, and the toast appears at once
                // without waiting for any result.
                f.cardCategoryViewModel.deleteCategory(categoryName)
                android.widget.Toast.makeText(f.requireContext(), "\u062f\u0633\u062a\u0647 '$categoryName' \u062d\u0630\u0641 \u0634\u062f.", android.widget.Toast.LENGTH_SHORT).show()
            }
            2 -> { // LibraryFragment: pick an entry from the list
                val paths = payload as ArrayList<String>
                // i must be a valid index into payload, so the list must have the same order as
                // the dialog's items.
                val selPath = paths[i]
                val f = owner as LibraryFragment
                f.selectedName = selPath
                // Only whether the first entry was picked is recorded: index 0 gives -1 and any
                // other index, e.g. 3, gives -2; the chosen name is kept in selectedName.
                f.selectedIndex = if (i == 0) -1 else -2
                // screenViews must be non-null here, or the !! throws.
                f.screenViews!!.titleText.text = f.selectedName
                f.screenViews!!.inputField.text?.clear()
                di.dismiss()
            }
            4 -> { // Flashcard menu: quick edit or send to the AI screen
                val e = payload as Flashcard
                val f = owner as HomeDependencies
                when (i) {
                    0 -> { // ویرایش سریع
                        val context = f.context
                        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_quick_edit_card, null)
                        val etFront = dialogView.findViewById<TextInputEditText>(R.id.et_front)
                        val etBack = dialogView.findViewById<TextInputEditText>(R.id.et_back)
                        val tvFrontTts = dialogView.findViewById<MaterialButton>(R.id.tv_front_tts)
                        val tvBackTts = dialogView.findViewById<MaterialButton>(R.id.tv_back_tts)
                        val voiceSelectionDropdown = dialogView.findViewById<AutoCompleteTextView>(R.id.voice_selection_dropdown)
                        // The layout's save button gets its own ChapterEditListener, apart from
                        // the dialog's positive button set below.
                        val tilVoice = dialogView.findViewById<MaterialButton>(R.id.btn_save)

                        etFront.setText(e.englishWord)
                        etBack.setText(e.translation)

                        // voiceOptions must be a Map<String, String>; its keys, in the map's
                        // iteration order, become the dropdown entries.
                        val voices = (f.voiceOptions as Map<String, String>).keys.toTypedArray()
                        val voiceAdapter = ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, voices)
                        voiceSelectionDropdown.setAdapter(voiceAdapter)

                        // Preselect the first voice containing "Nova", or nothing
                        val voiceKey = voices.firstOrNull { it.contains("Nova") }
                        // filter=false sets the text without filtering the dropdown list; a null
                        // voiceKey leaves the field empty.
                        voiceSelectionDropdown.setText(voiceKey, false)

                        tilVoice.setOnClickListener(ChapterEditListener(etFront, etBack, voiceSelectionDropdown, f, e, 2))

                        val builder = MaterialAlertDialogBuilder(context)
                            .setView(dialogView)
                            .setTitle("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0633\u0631\u06cc\u0639 \u06a9\u0627\u0631\u062a")
                        // The positive button saves through QuickEditDialogListener, which
                        // receives both text fields and the card.
                        builder.setPositiveButton("\u0630\u062e\u06cc\u0631\u0647", QuickEditDialogListener(etFront, etBack, f, e, 0))
                        builder.setNegativeButton("\u0644\u063a\u0648", null)
                        builder.setOnDismissListener(DismissListener(f, 0))
                        val dialog = builder.create()
                        // Code 0 is given to the front TTS button and 1 to the back one, with the
                        // same host and card.
                        tvFrontTts.setOnClickListener(FlashcardClickListener(f, e, 0))
                        tvBackTts.setOnClickListener(FlashcardClickListener(f, e, 1))
                        dialog.show()
                    }
                    1 -> {
                        val englishWord = e.englishWord
                        val translation = e.translation
                        val bundle = Bundle()
                        // Word and translation become two labelled sections separated by a blank
                        // line, passed to the chat screen as its initial text.
                        bundle.putString("initialTextKey", "\u0633\u0648\u0627\u0644:\n$englishWord\n\n\u067e\u0627\u0633\u062e:\n$translation")
                        f.fragment.findNavController().navigate(R.id.nav_ai_chat, bundle, null)
                        // The host is notified only after navigate returns, so an exception from
                        // navigate skips this call.
                        f.host.onNavigatedAway()
                    }
                }
                // Runs for every index, including unhandled ones; for choice 0 the quick-edit
                // dialog is already showing when the menu closes.
                di.dismiss()
            }
            5 -> { // Checked radio button's tag goes to the callback, 2 when none is checked
                val g = owner as RadioGroup
                val selectedId = g.checkedRadioButtonId
                var sortType = 2
                // -1 is RadioGroup's value for no checked button.
                if (selectedId != -1) {
                    val selectedRb = g.findViewById<RadioButton>(selectedId)
                    // Each radio button's tag must be an Int, or this cast throws.
                    sortType = selectedRb.tag as Int
                }
                @Suppress("UNCHECKED_CAST")
                (payload as (Int) -> Unit).invoke(sortType)
            }
            6 -> { // Font size choice
                // Index to scale: 0 is 0.85, 1 is 1.0, 2 is 1.2, 3 is 1.4, and any other index
                // falls back to 1.0.
                val scale = when (i) {
                    0 -> 0.85f
                    1 -> 1.0f
                    2 -> 1.2f
                    3 -> 1.4f
                    else -> 1.0f
                }
                (owner as SharedPreferences).edit().putFloat("key_font_size_scale", scale).apply()
                (payload as ReviewCardController).applyFontScale()
                di.dismiss()
            }
            7 -> { // Media text dialog: update the given item or add a new one
                val h = owner as AddMediaDialogHelper
                val d = h.textInput
                // The trimmed description is stored on temporaryData before either path below, so
                // both see it.
                h.temporaryData.description = d.text.toString().trim()
                val media = payload as MediaItem?
                val listener = h.mediaView
                // A non-null payload updates that existing item from temporaryData; a null payload
                // makes the listener update temporaryData only. mediaView must implement
                // MediaActions in both cases.
                media?.let {
                    (listener as MediaActions).applyMediaItem(h.temporaryData, it)
                } ?: (listener as MediaActions).updateTemporaryData(h.temporaryData)
            }
            8 -> { // Confirm for a flashcard
                (owner as MediaSelectionListener).let { complete ->
                    complete.onFlashcardUpdated(payload as Flashcard)
                    // Dismissal follows the callback, so it does not happen if the callback
                    // throws.
                    di.dismiss()
                }
            }
            9 -> { // Confirm for a media item
                (owner as MediaSelectionListener).let { complete ->
                    complete.onMediaItemSelected(payload as MediaItem)
                    di.dismiss()
                }
            }
            10 -> { // Camera permission
                val host = owner as UiManager
                @Suppress("UNCHECKED_CAST")
                host.requestPermissions(arrayOf(android.Manifest.permission.CAMERA), payload as () -> Unit, ToastLambda(host, 3))
            }
            11 -> { // Microphone permission
                val host = owner as UiManager
                @Suppress("UNCHECKED_CAST")
                host.requestPermissions(arrayOf(android.Manifest.permission.RECORD_AUDIO), payload as () -> Unit, ToastLambda(host, 2))
            }
            12 -> { // New category name
                // Trimming means a name made only of whitespace is treated as empty.
                val text = (owner as CategoryNameDialogBinding).nameInput.text.toString().trim()
                (payload as ChapterSelectionDialogHelper).let { action ->
                    if (text.isNotEmpty()) {
                        val repository = action.repository as FlashcardRepository
                        val launcher = CardSetCreatedHandler(action, text)
                        // The new name and a CardSetCreatedHandler built from the helper and that
                        // name go to addCategory.
                        repository.addCategory(text, launcher)
                    } else {
                        action.actions.showMessage("\u0646\u0627\u0645 \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc \u0646\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f.")
                    }
                    // The dialog closes both after a valid name and after the empty-name message.
                    di.dismiss()
                }
            }
            13 -> { // Chapter confirmed
                val f = owner as ChapterSelectionDialogHelper
                val e = payload as Chapter
                // The chapter and an ActionLambda built with code 3 from the same helper and
                // chapter go to onDeleteChapter.
                f.actions.onDeleteChapter(e, ActionLambda(3, f, e))
                di.dismiss()
            }
            else -> { // New chapter name in the current card set
                val f = owner as ApiConfig
                val text = f.nameInput.text.toString().trim()
                (payload as ChapterSelectionDialogHelper).let { action ->
                    val parent = action.selectedCardSet
                    // Both a non-empty name and a selected card set are needed; without a selected
                    // set, the empty-name message is shown even when text was entered.
                    if (text.isNotEmpty() && parent != null) {
                        val setId = parent.setId
                        val callback = ItemActionHandler(action, 0)
                        val repository = action.repository as FlashcardRepository
                        // The chapter is added under the selected set's id, with an
                        // ItemActionHandler built with code 0 as the callback.
                        repository.addChapter(setId, text, callback)
                    } else {
                        action.actions.showMessage("\u0646\u0627\u0645 \u0641\u0635\u0644 \u0646\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f.")
                    }
                    di.dismiss()
                }
            }
        }
    }
}
