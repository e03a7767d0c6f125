/*
 * Uses the same selector-and-captured-object dispatch as its sibling, with more branches. Besides
 * building factories, services and preferences, it clears a session, wipes scheduled background
 * work and its stored specs, flushes a statement cache, opens an in-memory database and builds a
 * SQLite open helper from a database config. Each invoke call casts captured to the type its
 * branch needs, so selector and captured object must match. Branches either return the built
 * object or return Unit after a side effect, and none of them change the two fields.
 */
package aistudio.view

import app.core.FragmentNavigation
import app.core.SessionHolder
import app.core.WorkCleaner
import app.core.WorkTask
import app.dictionary.ViewModelFactory
import app.dictionary.ViewModelFactory2
import app.dictionary.VocabViewModel
import app.helpers.MediaManager
import app.helpers.TtsRepository
import app.helpers.UiManager
import app.jobs.JobSchedulerHelper
import app.jobs.WorkManagerHelper
import app.remote.RetrofitProvider
import app.review2.SwipeTutorial
import app.session.SessionCleaner
import app.sqlite.DatabaseConfig
import app.sqlite.SupportSqliteOpenHelper
import app.support.VersionCallback
import app.work.StatementCache
import auth.WordDetailRepository
import com.brinetix.easyhefz.R
import com.brinetix.easyhefz.api.ApiClient
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.repository.SpeechRepository
import com.brinetix.easyhefz.dic.DictionaryFragment
import com.brinetix.easyhefz.dic.SuggestedWordsFragment
import com.brinetix.easyhefz.dic.WordDetailFragment
import com.brinetix.easyhefz.drawer.settings.SettingsFragment
import com.brinetix.easyhefz.review.view.ReviewFragment
import flashcards.limit.HomeViewModel
import android.app.job.JobScheduler
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import androidx.constraintlayout.widget.ConstraintLayout
import java.io.File
import java.util.concurrent.Callable
import retrofit2.Retrofit

class DependencyProvider(val _arity: Int, val captured: Any?) : () -> Any? {
    // Runs the body selected by _arity against the captured object.
    override operator fun invoke(): Any? {
        when (_arity) {
            0 -> return ((captured as UiManager).context as Context).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            1 -> {
                val sessionHolder = captured as SessionHolder
                SessionCleaner.clear(sessionHolder)
                return Unit
            }
            2 -> {
                val i = Build.VERSION.SDK_INT
                val workTask: WorkTask = this.captured as WorkTask
                // Job cancellation happens only on API 23 and up; older devices go straight to the
                // database step. For example, on API 30 pending jobs are cancelled but
                // WorkManager's cancelAll is skipped, while on API 34 both run.
                if (i >= 23) {
                    val tag: String = JobSchedulerHelper.TAG
                    val context = workTask.context
                    if (i >= 34) {
                        WorkManagerHelper.getInstance(context).cancelAll()
                    }

                    // Cancel every job still pending in the system scheduler.
                    val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?

                    val pendingJobs = JobSchedulerHelper.getPendingJobs(context, jobScheduler)
                    // A null or empty list from getPendingJobs means there is nothing to cancel.
                    if (pendingJobs != null && pendingJobs.isNotEmpty()) {
                        for (jobInfo in pendingJobs) {
                            JobSchedulerHelper.cancelJob(jobScheduler, jobInfo.id)
                        }
                    }
                }
                val workDatabase = workTask.database
                val workSpecDao = workDatabase.workSpecDao()
                val database = workSpecDao.database
                // The check runs before a cached statement is taken, so a rejected call leaves no
                // statement acquired.
                database.assertNotSuspendingTransaction()
                val statementCache = workSpecDao.statementCache
                val statement = statementCache.acquire()
                // The inner finally always ends the transaction, and setTransactionSuccessful is
                // reached only after execute succeeds, so a failing statement is rolled back. The
                // outer finally returns the statement to the cache whether or not the transaction
                // committed.
                try {
                    database.beginTransaction()
                    try {
                        statement.execute()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    statementCache.release(statement)
                }
                // Cleanup runs only after the statement's transaction has ended, using the task's
                // configuration, database and executor.
                WorkCleaner.cleanup(workTask.configuration, workDatabase, workTask.executor)
                return Unit
            }
            3 -> {
                val retrofit: Retrofit = RetrofitProvider.client
                val requireContext = (captured as DictionaryFragment).requireContext()
                val retrofitPhoneticTextDto = RetrofitProvider.create(requireContext)
                val requireContext2 = captured.requireContext()
                // Both requireContext calls throw if the fragment is not attached. The factory
                // receives the remote source and the dictionary DAO.
                return ViewModelFactory2(retrofitPhoneticTextDto, AppDatabase.getDatabase(requireContext2).dictionaryDao())
            }
            4 -> {
                val application = (captured as SuggestedWordsFragment).requireActivity().getApplication()
                return ViewModelFactory(application, 0)
            }
            5 -> {
                val application = (captured as VocabViewModel).application
                return application.getSharedPreferences("SuggestedWordsPrefs", 0)
            }
            6 -> {
                val wordDetailFragment = captured as WordDetailFragment
                // The repository is built from the fragment's own DAO, API service and current
                // English word, so the fragment must have these set before invoke.
                return WordDetailRepository(wordDetailFragment.appDatabase.dictionaryDao(), wordDetailFragment.dicApiService, wordDetailFragment.englishWord)
            }
            7 -> {
                val settingsFragment = captured as SettingsFragment
                try {
                    val controllerFor = FragmentNavigation.controllerFor(settingsFragment)
                    // If hasDestination reports false, the settings screen is navigated to. Any
                    // exception from getting or using the controller falls back to a back press on
                    // the activity.
                    if (!controllerFor.hasDestination(R.id.settings_fragment, false)) {
                        controllerFor.navigateTo(R.id.settings_fragment, null, null)
                    }
                } catch (e: Exception) {
                    val activity = settingsFragment.requireActivity()
                    val dispatcher = activity.getOnBackPressedDispatcher()
                    dispatcher.onBackPressed()
                }
                return Unit
            }
            8 -> {
                return ApiClient.createApiService((captured as SpeechRepository).apiConfig)
            }
            9 -> {
                val context = (captured as TtsRepository).first
                return ApiClient.createApiService(context as Context)
            }
            10 -> {
                val homeViewModel = captured as HomeViewModel
                val i2 = homeViewModel.cardLimit
                homeViewModel.limitChecker.checkCardLimitReached(i2)
                return Unit
            }
            11 -> {
                (captured as Runnable).run()
                return Unit
            }
            12 -> {
                return (captured as Callable<*>).call()
            }
            13 -> {
                val statementCache = captured as StatementCache
                // Returns whatever flush returns, unchanged.
                return statementCache.flush()
            }
            14 -> {
                return captured
            }
            15 -> {
                val mediaManager = captured as MediaManager
                // The name :memory: is the one SQLite uses for a database kept only in memory
                // rather than in a file.
                return mediaManager.openDatabase(":memory:")
            }
            16 -> {
                val reviewFragment = captured as ReviewFragment
                val fragmentReviewBinding = reviewFragment.binding!!
                val layout: ConstraintLayout = fragmentReviewBinding.offset.layout
                layout.setOnTouchListener(null)
                reviewFragment.viewModel.detach()
                return Unit
            }
            17 -> {
                (captured as SwipeTutorial).showStep(3)
                return Unit
            }
            else -> {
                // Opens the database file in the no-backup directory when requested.
                val version = Build.VERSION.SDK_INT
                val openHelperFactoryDatabaseConfig = captured as DatabaseConfig
                // Every selector value without its own branch, 18 and up or negative, builds an
                // open helper. The no-backup path is used only when all three conditions hold: API
                // 23 or newer, a non-null name, and noBackupFiles set. For example, on API 29 with
                // name x.db and noBackupFiles true, the helper gets noBackupFilesDir/x.db as an
                // absolute path. On API 22, or with a null name, the name is passed through as
                // given.
                return if (version >= 23 && openHelperFactoryDatabaseConfig.name != null && openHelperFactoryDatabaseConfig.noBackupFiles) {
                    val context = openHelperFactoryDatabaseConfig.context
                    val noBackupFilesDir = context.getNoBackupFilesDir()
                    val absolutePath = File(noBackupFilesDir, openHelperFactoryDatabaseConfig.name).getAbsolutePath()
                    val callback = openHelperFactoryDatabaseConfig.openHelperFactory
                    val versionCallback = VersionCallback(1)
                    val supportSqliteOpenHelper = SupportSqliteOpenHelper(openHelperFactoryDatabaseConfig.context, absolutePath, versionCallback, callback, openHelperFactoryDatabaseConfig.allowMigrationOnDowngrade)
                    val helper = supportSqliteOpenHelper
                    // Write-ahead logging is taken from the config on both paths, after the helper
                    // is built.
                    helper.setWriteAheadLoggingEnabled(openHelperFactoryDatabaseConfig.writeAheadLogging)
                    helper
                } else {
                    val helper = SupportSqliteOpenHelper(openHelperFactoryDatabaseConfig.context, openHelperFactoryDatabaseConfig.name, VersionCallback(1), openHelperFactoryDatabaseConfig.openHelperFactory, openHelperFactoryDatabaseConfig.allowMigrationOnDowngrade)
                    helper.setWriteAheadLoggingEnabled(openHelperFactoryDatabaseConfig.writeAheadLogging)
                    helper
                }
            }
        }
    }
}
