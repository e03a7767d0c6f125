/*
 * Serves three uses, and each constructor fills only the fields of its own: profile DAO and API
 * client, database and review_progress preferences, or application context and kind. A method
 * works only on an instance built for it, because reading a lateinit field that was never set
 * throws; for example, scheduleReminder on a profile instance fails. Reminders are keyed by card
 * id, so scheduling and cancelling one card address the same alarm.
 */
package app.helpers

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.brinetix.easyhefz.utils.ReminderReceiver
import java.util.concurrent.TimeUnit
import app.flashcard.dao.ProfileDao
import com.brinetix.easyhefz.api.ApiService
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import retrofit2.HttpException

/**
 * Repository form: the local profile table together with the backend client, handed to the view
 * models that read or write the signed-in user's profile (login saves it through profileDao).
 * Review form: the database and the review's own preferences (the ids marked reviewed today).
 * Alarm form (a context, kind 23): sets and cancels a card's reminder with the AlarmManager; when
 * it goes off, ReminderReceiver shows the word reminder for the card.
 */
class AlarmHelper {
    lateinit var profileDao: ProfileDao
    lateinit var apiService: ApiService
    /**
     * Set only by the review constructor; saveReview's !! throws on an instance made any other
     * way.
     */
    var database: AppDatabase? = null
    /**
     * Holds the review_progress SharedPreferences typed as Any?, so readers must cast it; null in
     * the other forms.
     */
    var preferences: Any? = null
    lateinit var context: Context
    /**
     * Stays 0 unless the context constructor ran, where it defaults to 23.
     */
    var kind: Int = 0

    constructor(profileDao: ProfileDao, apiService: ApiService) {
        this.profileDao = profileDao
        this.apiService = apiService
    }

    constructor(application: Application, database: AppDatabase) {
        this.database = database
        preferences = application.getSharedPreferences("review_progress", Context.MODE_PRIVATE)
    }

    @JvmOverloads
    constructor(context: Context, kind: Int = 23) {
        // The application context is kept instead of the one passed in, so a helper outliving an
        // activity does not hold it.
        this.context = context.applicationContext
        this.kind = kind
    }

    /** The broadcast that shows [card]'s reminder; one per card id, so cancel finds the one set. */
    private fun reminderIntent(card: Flashcard): PendingIntent {
        val intent = Intent(context, ReminderReceiver::class.java).apply {
            action = ReminderReceiver.ACTION_SHOW_REMINDER
            putExtra(ReminderReceiver.EXTRA_WORD_ID, card.id)
            putExtra(ReminderReceiver.EXTRA_NOTIFICATION_ID, card.id)
            putExtra(ReminderReceiver.EXTRA_TITLE, card.englishWord)
            putExtra(ReminderReceiver.EXTRA_CONTENT, card.translation)
        }
        // The card id is the request code, so each card has its own PendingIntent;
        // FLAG_UPDATE_CURRENT puts the current word and translation into one that already exists.
        return PendingIntent.getBroadcast(
            context, card.id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /** Sets [card]'s reminder to go off [delayMs] from now, replacing one set before. */
    @JvmOverloads
    fun scheduleReminder(card: Flashcard, delayMs: Long = TimeUnit.MINUTES.toMillis(10)) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP counts on wall-clock time and wakes the device; with the 10-minute default
        // the trigger is now plus 600000 ms, and set lets the system deliver it later.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMs, reminderIntent(card))
    }

    /** Takes [card]'s reminder off, if one is set. */
    fun cancel(card: Flashcard) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Extras take no part in matching a PendingIntent, so one rebuilt from the same card id
        // and action finds the alarm even if the card's text changed.
        alarmManager.cancel(reminderIntent(card))
    }

    fun cancelReminder(card: Flashcard) = cancel(card)

    fun cancelAlarm(card: Flashcard) = cancel(card)

    companion object {
        // The static forms always use the 10-minute default delay.
        @JvmStatic
        fun scheduleReminder(helper: AlarmHelper, card: Flashcard) = helper.scheduleReminder(card)

        @JvmStatic
        fun schedule(helper: AlarmHelper, card: Flashcard) = helper.scheduleReminder(card)
    }

    /** Writes the card with its review fields as they stand now. */
    suspend fun saveReview(card: Flashcard) {
        database!!.flashcardDao.updateFlashcard(card)
    }

    /**
     * Reads the signed-in user's profile from the server (api/user/profile) into the stored
     * profile: name, e-mail, plan, premium flag, expiry and usage counts. A failed request throws.
     */
    suspend fun fetchProfile() {
        val response = apiService.getProfile()
        val remote = response.body()
        // A successful status with an empty body also throws, carrying that response.
        if (!response.isSuccessful || remote == null) throw HttpException(response)
        // Without a stored profile the fetched data is dropped and nothing is written.
        val local = profileDao.getProfile() ?: return
        // Fields not listed keep their local values.
        profileDao.updateProfile(
            local.copy(
                username = remote.username,
                email = remote.email,
                currentSubscriptionPlanId = remote.subscriptionPlanId,
                isPremium = remote.isPremium,
                subscriptionExpiryDate = remote.subscriptionExpiryDate,
                AITxtFlashcardsUsed = remote.AITxtFlashcardsUsed,
                AITtsUsed = remote.AITtsUsed,
                AISttUsed = remote.AISttUsed,
                dictionaryMediaDownloadsUsed = remote.dictionaryMediaDownloadsUsed
            )
        )
    }

    /** Counts one more dictionary media download on the stored profile; without a profile it does nothing. */
    suspend fun recordProfileUsage() {
        val local = profileDao.getProfile() ?: return
        // A stored count of 4 becomes 5; only the local row changes, and the server is not called.
        profileDao.updateProfile(local.copy(dictionaryMediaDownloadsUsed = local.dictionaryMediaDownloadsUsed + 1))
    }
}
