/*
 * Counts flashcards whose addedDate equals today's date as yyyy-MM-dd text. It first runs one
 * COUNT query on the flashcards table, and if that throws, it filters every card the DAO returns.
 */
package app.review

import N3.s_2
import android.os.Build
import app.ui.ReminderController
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

suspend fun countTodayAddedFlashcards(database: ReminderController): Int {
    // Both branches produce the same yyyy-MM-dd text. java.time needs API 26, so older devices
    // format the date with SimpleDateFormat in Locale.US.
    val today = if (Build.VERSION.SDK_INT >= 26) {
        LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
    } else {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
    }

    return try {
        val cursor = database.database.k().f0().o(
            s_2("SELECT COUNT(*) FROM flashcards WHERE addedDate = ?", arrayOf(today))
        )
        cursor.moveToFirst()
        val count = cursor.getInt(0)
        cursor.close()
        count
    } catch (e: Exception) {
        // Fall back to counting over all loaded cards when the direct query fails.
        val dao = database.database.getSubscriptionPaymentDao()
        dao.getAllFlashcards().count { it.addedDate == today }
    }
}
