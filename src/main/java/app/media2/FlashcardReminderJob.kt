/*
 * Loads one flashcard by id. When the card exists and the device runs API 23 or newer, it
 * schedules a reminder for it with a ten-minute (600000 ms) value; otherwise nothing happens.
 */
package app.media2

import app.helpers.AlarmHelper
import android.os.Build
import app.flashcard.dao.FlashcardDao
import java.util.concurrent.TimeUnit

class
FlashcardReminderJob(
	private val repository: FlashcardDao,
	private val flashcardId: Int,
	private val reminderScheduler: AlarmHelper,
) {
	suspend fun
			execute() {
		val flashcard = repository.getFlashcardById(flashcardId)
		flashcard?.let {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				val tenMinutesInMillis = TimeUnit.MINUTES.toMillis(10)
				reminderScheduler.scheduleReminder(
					it,
					tenMinutesInMillis
				)
			}
		}
	}
}
