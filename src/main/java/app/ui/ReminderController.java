/*
 * Keeps references for three unrelated uses in one set of Object-typed fields, each set filled by
 * a different constructor: data and coroutine dependencies, a form's views, or a panel of charts.
 * launchWork and countDueReminders cast scope and database back to CoroutineScope and AppDatabase,
 * so they only work on an instance built by the first constructor; on the others the casts throw
 * ClassCastException.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brinetix.easyhefz.data.AppDatabase;

import app.helpers.AlarmHelper;
import app.review.ChapterDetailLoader;
import app.ui3.MediaItemBinder;

import app.holder.RemoteStore;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import callbacks.IndexedCallback;


public final class ReminderController {

    /**
     * Typed Object so each constructor can put a different kind of value here: the AppDatabase,
     * the form's LinearLayout, or the daily BarChart.
     */
    public final Object database;

    public final Object alarmHelper;

    public final Object navigator;

    public final Object reminderDao;

    public final Object scope;

    public final Object dispatcher;

    /**
     * Left non-final because the first constructor never assigns it, so it is null on instances
     * built that way.
     */
    public Object recyclerView;

    public final Object callback;

    public final Object settingsStore;

    public final Object preferences;

    public ReminderController(
            AppDatabase database,
            AlarmHelper alarmHelper,
            MediaItemBinder navigator,
            RemoteStore dispatcher,
            MutableLiveData reminderDao,
            MutableLiveData settingsStore,
            MutableLiveData preferences,
            CoroutineScope scope) {
        super();
        this.database = database;
        this.alarmHelper = alarmHelper;
        this.navigator = navigator;
        this.dispatcher = dispatcher;
        this.reminderDao = reminderDao;
        this.settingsStore = settingsStore;
        this.preferences = preferences;
        this.scope = scope;
        // Created last, after every other final field is set, and given this controller.
        this.callback = new IndexedCallback(5, this);
    }

    /**
     * Stores each view in the field at its position, so the submit button lands in alarmHelper and
     * the title input in scope.
     */
    public ReminderController(
            LinearLayout layout,
            MaterialButton submitButton,
            MaterialButton cancelButton,
            TextView titleText,
            TextInputEditText titleInput,
            MaterialButton textToggle,
            RecyclerView recyclerView,
            TextInputLayout titleInputLayout,
            TextView textSizeLabel,
            TextView audioCountLabel) {
        super();
        this.database = layout;
        this.alarmHelper = submitButton;
        this.navigator = cancelButton;
        this.reminderDao = titleText;
        this.scope = titleInput;
        this.dispatcher = textToggle;
        this.recyclerView = recyclerView;
        this.callback = titleInputLayout;
        this.settingsStore = textSizeLabel;
        this.preferences = audioCountLabel;
    }

    /**
     * Drops the ScrollView root and stores the ten remaining views in order, the forecast chart
     * ending up in callback.
     */
    public ReminderController(
            ScrollView root,
            BarChart dailyChart,
            BarChart weeklyChart,
            BarChart monthlyChart,
            BarChart yearlyChart,
            Spinner periodSpinner,
            LineChart trendChart,
            LineChart predictionChart,
            BarChart projectionChart,
            BarChart comparisonChart,
            BarChart forecastChart) {
        super();
        this.database = dailyChart;
        this.alarmHelper = weeklyChart;
        this.navigator = monthlyChart;
        this.dispatcher = yearlyChart;
        this.reminderDao = periodSpinner;
        this.settingsStore = trendChart;
        this.preferences = predictionChart;
        this.scope = projectionChart;
        this.recyclerView = comparisonChart;
        this.callback = forecastChart;
    }

    // Starts the loader job in the stored scope.
    public void launchWork(int state) {
        // Uses the IO dispatcher and default start, builds a new ChapterDetailLoader on every
        // call, and drops the returned Job, so the work cannot be cancelled from here.
        BuildersKt.launch((CoroutineScope) scope,
                Dispatchers.getIO(),
                CoroutineStart.DEFAULT, (s, continuation) -> new ChapterDetailLoader(this,
                        state).load(continuation));
    }

    /** The cards added today (the home header's count): the card DAO's count for today's date. */
    public Object countDueReminders(kotlin.coroutines.Continuation<? super Integer> continuation) {
        // Returns the DAO's suspend result as is, either the count or the suspension marker.
        return ((AppDatabase) database).getFlashcardDao().getFlashcardCountForDate(
                com.brinetix.easyhefz.data.flashcard.entity.Flashcard.Companion.getCurrentDate(), continuation);
    }
}
