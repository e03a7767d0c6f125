/*
 * Backs up and restores the app's flashcard data from a screen with a progress bar and buttons.
 * The primary button runs chapterGroupingCoroutine on the IO dispatcher, the tertiary button opens
 * a zip picker whose URI goes to backupStartCoroutine, and a created document's URI goes to
 * backupUriCoroutine. importBackupEntities inserts backup rows from parents to children, profiles,
 * card sets, chapters, flashcards and then media, and maps each backup ID to a local ID so that
 * child rows point at local parents. mergeBackup wraps mediaPathRemapCoroutine with the callback's
 * start, finish and error steps. The binding exists only between onCreateView and onDestroyView,
 * and db is set in onViewCreated, so code that uses either must run inside those windows.
 */
package com.brinetix.easyhefz.drawer.backup

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.backup.BackupCallback
import app.backup.BackupMetadata
import aistudio.actions.BackPressCallback
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.data.flashcard.entity.Profile
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.helpers.BackupBinding
import androidx.viewbinding.ViewBindings
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.backup.backupStartCoroutine
import app.backup.backupUriCoroutine
import app.backup.chapterGroupingCoroutine
import app.backup.mediaPathRemapCoroutine

class BackupFragment :

    Fragment() {
    /**
     * Non-null only from onCreateView until onDestroyView; the !! reads in onViewCreated and
     * setProgressVisible depend on being called inside that window.
     */
    @JvmField var binding: BackupBinding? = null
    /**
     * Assigned in onViewCreated, so any earlier use, including through the database getter, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var db: AppDatabase

    val gson: Gson = GsonBuilder().setPrettyPrinting().create()
    val logTag = "BackupFragment_LOG"

    var pendingItems: ArrayList<Int>? = null

    /**
     * Registered while the fragment is constructed, as registerForActivityResult requires; a null
     * URI means the picker was cancelled, and then nothing runs.
     */
    val exportLauncher = registerForActivityResult(ActivityResultContracts.CreateDocument("application/zip")) { uri ->
        if (uri != null) lifecycleScope.launch { backupUriCoroutine(uri) }
    }

    /**
     * The chosen URI is handed to backupStartCoroutine on lifecycleScope, so the job is cancelled
     * if the fragment is destroyed.
     */
    private val importLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) lifecycleScope.launch { backupStartCoroutine(uri) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558483, container, false)
        // missingId tracks the view being checked, so when a lookup fails the exception names the
        // first absent view; each check runs only if the previous one passed.
        var missingId = 2131361942
        val button = ViewBindings.findChildViewById<View>(view, 2131361942) as MaterialButton?
        if (button != null) {
            missingId = 2131362607
            val bar = ViewBindings.findChildViewById<View>(view, 2131362607) as ProgressBar?
            if (bar != null) {
                missingId = 2131362641
                val button1 = ViewBindings.findChildViewById<View>(view, 2131362641) as MaterialButton?
                if (button1 != null) {
                    missingId = 2131362751
                    // This fourth view is only checked for presence and is not kept in the
                    // binding.
                    if (ViewBindings.findChildViewById<View>(view, 2131362751) as TextView? != null) {
                        // The cast assumes the inflated root is a ConstraintLayout.
                        val layout = view as ConstraintLayout
                        binding = BackupBinding(layout, button, bar, button1)
                        return layout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView(); binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not added twice on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback(9, this),
        )
        db = AppDatabase.getDatabase(requireContext())

        (binding!!.primaryView as MaterialButton).setOnClickListener { lifecycleScope.launch(Dispatchers.IO) { chapterGroupingCoroutine() } }
        (binding!!.tertiaryView as MaterialButton).setOnClickListener { importData() }

    }

    private fun exportData() {
        // Locale.US keeps the timestamp digits ASCII whatever the device locale, so the file name
        // has a stable shape.
        val timestamp = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(Date())
        val fileName = "backup_$timestamp.json"
        exportLauncher.launch(fileName)
    }

    private fun importData() {
        importLauncher.launch(arrayOf("application/zip"))
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no layout space.
     */
    fun setProgressVisible(visible: Boolean) {
        (binding!!.secondaryView as ProgressBar).visibility = if (visible) View.VISIBLE else View.GONE

    }

    // Removes all stored data, dependent tables first
    private suspend fun clearAllData() {
        // The order follows the references used on import: media items point at flashcards,
        // flashcards at chapters, chapters at card sets and card sets at profiles.
        db.mediaItemDao.deleteAll()
        db.flashcardDao.deleteAll()
        db.chapterDao.deleteAll()
        db.cardSetDao.deleteAll()
        db.profileDao.deleteAll()
    }

    suspend fun mergeBackup(
        metadata: BackupMetadata,
        mediaData: Map<String, String>,
        allowDuplicates:Boolean,
        keepOriginalDate: Boolean,
        callback: BackupCallback
    ) {
        try {
            // The callback runs on Main and the work on IO; an exception from any step, onStart
            // included, reaches the catch, which hides the bar and reports through onError.
            withContext(Dispatchers.Main) { callback.onStart() }
            withContext(Dispatchers.IO) {
                mediaPathRemapCoroutine(metadata, mediaData, true, keepOriginalDate, callback)
            }
            withContext(Dispatchers.Main) {
                setProgressVisible(false)
                callback.onFinish()
            }
        } catch (e: Exception) {
            Log.e(logTag, "خطا در اجرای بازیابی", e)
            withContext(Dispatchers.Main) {
                setProgressVisible(false)
                callback.onError(e)
            }
        }
    }

    suspend fun importBackupEntities(
        metadata: BackupMetadata,
        mediaItems: ArrayList<MediaItem>,
        keepOriginalDate: Boolean,
        onProgress: suspend (String, Int) -> Unit
    ) {
        // Every backup row counts, including rows skipped later because their parent was not
        // mapped, since reportProgress runs for each row either way.
        val totalItems = metadata.profiles.size + metadata.cardSets.size + metadata.chapters.size +
                metadata.flashcards.size + mediaItems.size
        var processedCount = 0
        var lastProgress = -1

        Log.i(logTag, "=== شروع عملیات ذخیره و تطبیق اطلاعات ===")

        // Each map goes from a backup ID to the local ID used for it, and later loops look up
        // parents in them.
        val profileMap = mutableMapOf<Int, Int>()
        val setMap = mutableMapOf<Int, Int>()
        val chapterMap = mutableMapOf<Int, Int>()
        val cardMap = mutableMapOf<Int, Int>()

        suspend fun reportProgress(section: String) {
            processedCount++
            val safeTotal = if (totalItems > 0) totalItems else 1
            // Integer percentage; with 7 items, the third call gives 300 / 7 = 42.
            val progress = (processedCount * 100) / safeTotal
            // onProgress fires only when the percentage changes, so 250 items give about 100 calls
            // instead of 250.
            if (progress != lastProgress) {
                lastProgress = progress
                onProgress("در حال بررسی $section...", progress)
            }
        }

        // 1. مدیریت هوشمندانه پروفایل‌ها
        val currentProfiles = listOfNotNull(db.profileDao.getProfile())
        for (p in metadata.profiles as List<Profile>) {
            // The local profile is read once before the loop; if one exists, every backup profile
            // maps to it, and if none exists, each backup profile is inserted because
            // currentProfiles is never refreshed.
            val localProfile = currentProfiles.firstOrNull()
            val finalProfileId: Int

            if (localProfile != null) {
                Log.i(
                    logTag,
                    "پروفایل محلی پیدا شد (ID=${localProfile.profileId}). از همین استفاده میکنیم."
                )
                finalProfileId = localProfile.profileId
            } else {
                Log.i(logTag, "هیچ پروفایلی محلی یافت نشد. ساخت پروفایل جدید...")
                // The returned row ID of the insert becomes the local profile ID.
                val profileCopy = p.copy(profileId = 0)
                finalProfileId = db.profileDao.insertProfile(profileCopy).toInt()
            }
            profileMap[p.profileId] = finalProfileId
            reportProgress("پروفایل\u200cها")
        }

        // 2. مدیریت نام‌های تکراری دسته‌بندی‌ها
        val cardSetDao = db.cardSetDao
        for (s in metadata.cardSets as List<CardSet>) {
            // A set whose profile was not mapped is left out of setMap, so its chapters, cards and
            // media are skipped as well.
            val newOwnerId = profileMap[s.profileId]
            if (newOwnerId != null) {
                // The match is by category name alone, across all local sets, whatever profile
                // owns them.
                val existingSet = cardSetDao.getChapterByName(s.category)

                val finalSetId = if (existingSet != null) {
                    Log.i(
                        logTag,
                        "دسته\u200cبندی [${s.category}] تکراری بود (شناسه ${existingSet.setId})."
                    )
                    existingSet.setId
                } else {
                    Log.i(logTag, "ساخت دسته\u200cبندی جدید: [${s.category}].")
                    val setCopy = s.copy(setId = 0, profileId = newOwnerId)
                    cardSetDao.saveSet(setCopy).toInt()
                }
                setMap[s.setId] = finalSetId
            }
            reportProgress("دسته\u200cبندی\u200cها")
        }

        // A snapshot taken once: chapters inserted in the loop below are not in it, so two backup
        // chapters with the same name and mapped set are both inserted.
        val currentChapters = db.chapterDao.getAllChapters()

        for (c in metadata.chapters as List<Chapter>) {
            val newParentSetId = setMap[c.setId]
            if (newParentSetId != null) {
                // A chapter is a duplicate only if both its name and its mapped parent set match.
                val existingChapter =
                    currentChapters.find { it.setId == newParentSetId && it.name == c.name }

                val finalChapterId: Int
                if (existingChapter != null) {
                    Log.i(
                        logTag,
                        "فصل [${c.name}] در این دسته وجود داشت (شناسه ${existingChapter.chapterId})."
                    )
                    finalChapterId = existingChapter.chapterId
                } else {
                    Log.i(logTag, "ساخت فصل جدید: [${c.name}].")
                    val chapterCopy = c.copy(chapterId = 0, setId = newParentSetId)
                    finalChapterId = db.chapterDao.insertChapter(chapterCopy).toInt()
                }
                chapterMap[c.chapterId] = finalChapterId
            }
            reportProgress("فصل\u200cها")
        }

        val flashcardDao = db.flashcardDao

        for (c in metadata.flashcards as List<Flashcard>) {
            val newChapterId = chapterMap[c.chapterId]
            if (newChapterId != null) {
                // The chapter is queried again for each card, so cards inserted earlier in this
                // import count as duplicates; trimming and ignoring case make " Apple" match
                // "apple".
                val existingCardInChapter = flashcardDao.getFlashcardsByChapter(newChapterId)
                    .find { it.englishWord.trim().equals(c.englishWord.trim(), ignoreCase = true) }

                val finalCardId: Int

                if (existingCardInChapter != null) {
                    Log.i(logTag, "کلمه [${c.englishWord}] تکراری بود و رد شد.")
                    // The duplicate still goes into cardMap, so the backup card's media attach to
                    // the existing local card.
                    finalCardId = existingCardInChapter.id
                } else {
                    Log.i(logTag, "اضافه کردن کلمه جدید: [${c.englishWord}].")
                    // Without keepOriginalDate the review state starts over
                    val newCard = if (keepOriginalDate) {
                        // All other fields, including review dates and done flags, are kept as
                        // they were in the backup.
                        c.copy(id = 0, chapterId = newChapterId)
                    } else {
                        c.copy(
                            id = 0,
                            chapterId = newChapterId,
                            addedDate = Flashcard.getCurrentDate(),
                            day1 = null,
                            day3 = null,
                            day7 = null,
                            day15 = null,
                            day30 = null,
                            isDay1ReviewDone = false,
                            isDay3ReviewDone = false,
                            isDay7ReviewDone = false,
                            isDay15ReviewDone = false,
                            isDay30ReviewDone = false
                        )
                    }
                    finalCardId = flashcardDao.insertFlashcard(newCard).toInt()
                }

                cardMap[c.id] = finalCardId
            }
            reportProgress("فلش\u200cکارت\u200cها")
        }

        for (m in mediaItems) {
            // Media whose card was not mapped are dropped; mapped media are always inserted, with
            // no duplicate check.
            val newCardId = cardMap[m.cardId]
            if (newCardId != null) {
                val mediaCopy = m.copy(mediaId = 0, cardId = newCardId)
                db.mediaItemDao.insertMediaItem(mediaCopy)
            }
            reportProgress("فایل\u200cهای پیوست")
        }

        Log.i(logTag, "=== عملیات ذخیره با موفقیت به پایان رسید ===")
    }

    /** The fragment's database, as the backup jobs read it. */
    val database: AppDatabase
        get() = db

    // The category picker (ShowCategoryPickerLambda) reads the context through these two names.
    fun E(): Context? = context

    fun h0(): Context = requireContext()

    /** The full-replace restore empties every table first (clearAllData, child rows first). */
    suspend fun fetchAllEntities() {
        clearAllData()
    }

    /** An export that failed: the progress bar goes and the failure's message is shown. */
    fun showBackupError(e: Exception) {
        setProgressVisible(false)
        Toast.makeText(context, "خطا در پشتیبان\u200cگیری: " + e.message, Toast.LENGTH_SHORT).show()
    }
}
