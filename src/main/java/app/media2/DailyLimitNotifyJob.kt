/*
 * Reads every flashcard, derives two counts from them and, when the first is positive, shows a
 * reminder whose text depends on the second. The broadcast's pending result is always finished.
 */
package app.media2

import android.content.BroadcastReceiver
import app.flashcard.dao.FlashcardDao
import aistudio.view.ReminderHelper

class
DailyLimitNotifyJob(
	private val repository : FlashcardDao,
	private val notifier: ReminderHelper,
	private val pendingResult: BroadcastReceiver.PendingResult,
) {
	suspend fun
			execute() {
		try {
			val allFlashcards = repository.getAllFlashcards()
			val (todayCount,urgentCount) = d7.a_2.r(allFlashcards)
			if (todayCount > 0) {
				val notificationTitle = "وقت مرور روزانه است!"
				val notificationMessage =
					when {
						urgentCount>0->
							"شما $todayCount کارت برای مرور دارید که $urgentCount عدد آن معوقه است."
						else ->
							"شما $todayCount کارت برای مرور امروز دارید. آفرین!"
					}

				notifier.showWordReminder(
					1001,
					-1,
					notificationTitle,
					notificationMessage
				)
			}
		} finally {
			// This runs in finally, so the broadcast is released even when loading or notifying
			// throws.
			pendingResult.finish()
		}
	}
}
