/*
 * Click handler that copies a fixed string to the system clipboard as plain text and shows a short
 * toast confirming the copy. The type field changes only the clip label and the toast wording,
 * never the copied content.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

class ClipboardCopyListener(
    private val type: Int, // 0 copies code, any other value an equation
    private val context: Context,
    private val content: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        when (type) {
            0 -> {
                val clip = ClipData.newPlainText("AI Code", content)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, "کد کپی شد", Toast.LENGTH_SHORT).show()
            }
            else -> {
                val clip = ClipData.newPlainText("AI Math Equation", content)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, "معادله کپی شد", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
