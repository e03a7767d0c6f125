/*
 * A dialog click listener that hands both edit fields, the home dependencies and the card to
 * QuickEdit.save. save trims the texts and rejects the edit with a toast when either side is
 * empty. Otherwise it sends a copy of the card to the home view model.
 */
package app.chapters

import android.content.DialogInterface
import android.widget.EditText
import android.widget.Toast
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard

/**
 * The quick-edit dialog's save button on the home list: the card takes the edited front and back
 * texts; a side left empty keeps the card unchanged and says so.
 */
class QuickEditDialogListener(
    private val front: EditText,
    private val back: EditText,
    private val dependencies: HomeDependencies,
    private val flashcard: Flashcard,
    private val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Runs for whichever button this listener is attached to; the returned card is not used
        // here.
        QuickEdit.save(front, back, dependencies, flashcard)
    }
}

internal object QuickEdit {
    /** Saves the edited texts; the edited card, or null when a side is empty. */
    fun save(front: EditText, back: EditText, dependencies: HomeDependencies, flashcard: Flashcard): Flashcard? {
        // Trimming makes a side that holds only spaces count as empty.
        val frontText = front.text.toString().trim()
        val backText = back.text.toString().trim()
        if (frontText.isEmpty() || backText.isEmpty()) {
            Toast.makeText(dependencies.context, "\u0645\u062a\u0646 \u0631\u0648 \u0648 \u067e\u0634\u062a \u06a9\u0627\u0631\u062a \u0646\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f.", Toast.LENGTH_SHORT).show()
            return null
        }
        // copy keeps the card's other fields, its id included, and replaces only the two texts.
        val edited = flashcard.copy(englishWord = frontText, translation = backText)
        dependencies.homeViewModel.updateFlashcard(edited)
        return edited
    }
}
