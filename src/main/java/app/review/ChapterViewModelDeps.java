/*
 * Holds what chapter tasks use: the database, the alarm helper, a MediaItemBinder, a message
 * target and a preferences object. NotifyChapterUpdated posts its confirmation through messages.
 */
package app.review;

import com.brinetix.easyhefz.data.AppDatabase;

import app.helpers.AlarmHelper;
import app.ui3.MediaItemBinder;

public final class ChapterViewModelDeps {
    public final AppDatabase database;
    public final AlarmHelper alarmHelper;
    public final MediaItemBinder viewModel;
    public final androidx.lifecycle.F_2 messages;
    public final R1.a_2 preferences;

    public ChapterViewModelDeps(AppDatabase appDatabase, AlarmHelper alarmHelper3, MediaItemBinder mediaitembinder, androidx.lifecycle.F_2 mutablelivedata, R1.a_2 roomDatabase, int i) {
        // database and alarmHelper are each passed with their parameter name to b7.j_2.f before
        // any field is set. The other three arguments are stored without that step.
        switch (i) {
            case 1:
                b7.j_2.f(appDatabase, "database");
                b7.j_2.f(alarmHelper3, "alarmHelper");
                this.database = appDatabase;
                this.alarmHelper = alarmHelper3;
                this.viewModel = mediaitembinder;
                this.messages = mutablelivedata;
                this.preferences = roomDatabase;
                break;
            default:
                b7.j_2.f(appDatabase, "database");
                b7.j_2.f(alarmHelper3, "alarmHelper");
                this.database = appDatabase;
                this.alarmHelper = alarmHelper3;
                this.viewModel = mediaitembinder;
                this.messages = mutablelivedata;
                this.preferences = roomDatabase;
                break;
        }
    }
}
