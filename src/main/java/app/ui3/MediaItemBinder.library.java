/*
 * Three constructors fill one set of seven public Object fields, and each constructor gives those
 * fields a different meaning. The first stores task runners and job listeners. The second builds a
 * floating popup view with its window parameters. The third stores data-layer objects. A reader
 * must cast each field to the type stored by the constructor the binder was built with, since the
 * declarations carry no type. The popup constructor builds most of its own objects; the other two
 * mostly keep what they are handed.
 */
package app.ui3;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import androidx.work.impl.WorkDatabase;
import java.util.ArrayList;
import com.brinetix.easyhefz.R;
import app.helpers.UiManager;
import app.helpers.TtsRepository;
import app.work.PreferenceStore;
import app.helpers.WorkScheduler;
import repository.FlashcardRepository;
import remote.RemoteStore;
import executor.TaskRunner;
import job.JobListener;
import pool.ObjectPools;

/*
 * The first commit's library-copy constructors of MediaItemBinder (a view-binding pool, AppCompat's
 * tooltip popup, WorkManager's launcher), which the built class leaves out: no app code calls
 * them and the real libraries carry them. Kept out of the build.
 */
final class MediaItemBinderLibraryRoles {
    /**
     * The fields are declared Object so each constructor can put its own type in the same slot;
     * for example, context holds a TaskRunner after the first constructor and a Context after the
     * other two.
     */
    public Object database, mediaManager, location, context, secondaryHolder, rect, offset;

    /**
     * The six arguments go into context, database, mediaManager, secondaryHolder, rect and
     * location in that order.
     */
    public MediaItemBinder(TaskRunner mainText, TaskRunner isLoading, TaskRunner isProgress, TaskRunner builder, JobListener hasContent, JobListener hasLoaded) {
        // Built before the other fields and passes this to RemoteStore, so that store sees a
        // partially constructed binder whose other fields are still null.
        this.offset = ObjectPools.create(150, new RemoteStore(7, this));
        // After this constructor, context holds a TaskRunner, so code that casts binder.context to
        // Context fails for a binder built this way.
        this.context = mainText;
        this.database = isLoading;
        this.mediaManager = isProgress;
        this.secondaryHolder = builder;
        this.rect = hasContent;
        this.location = hasLoaded;
    }

    // Inflates a floating popup view and prepares the window layout parameters for it
    public MediaItemBinder(Context context) {
        // The window parameters start at their defaults and are filled in after inflation. The
        // flags set last make the popup window neither focusable nor touchable, so key and touch
        // events go to the windows beneath it.
        this.secondaryHolder = new WindowManager.LayoutParams();
        this.rect = new Rect();
        // Each int[2] has room for one x and y pair and starts at zero.
        this.location = new int[2];
        this.offset = new int[2];
        this.context = context;
        // The popup root is inflated without a parent, so its own layout params are not applied;
        // the window params below decide its size.
        this.database = LayoutInflater.from(context).inflate(2131558427, null);
        // The inflated layout must contain item_subject, or mediaManager is null. The cast goes
        // through View because database is declared Object.
        this.mediaManager = (TextView) ((View) database).findViewById(R.id.item_subject);
        ((WindowManager.LayoutParams) secondaryHolder).setTitle(MediaItemBinder.class.getSimpleName());
        ((WindowManager.LayoutParams) secondaryHolder).packageName = context.getPackageName();
        ((WindowManager.LayoutParams) secondaryHolder).type = 1002;
        ((WindowManager.LayoutParams) secondaryHolder).width = -2;
        ((WindowManager.LayoutParams) secondaryHolder).height = -2;
        ((WindowManager.LayoutParams) secondaryHolder).format = -3;
        ((WindowManager.LayoutParams) secondaryHolder).windowAnimations = 2132082692;
        ((WindowManager.LayoutParams) secondaryHolder).flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
    }

    /**
     * Stores the data-layer objects as they are given, with no null checks; only the context is
     * swapped for its application context.
     */
    public MediaItemBinder(Context context, PreferenceStore preferenceStore, UiManager uiManager, FlashcardRepository flashcardRepository, WorkDatabase workDatabase, WorkScheduler workScheduler, ArrayList flashcardList) {
        this.database = preferenceStore;
        this.mediaManager = uiManager;
        this.secondaryHolder = flashcardRepository;
        this.rect = workDatabase;
        this.location = workScheduler;
        // The caller's list itself is stored, not a copy, so later changes the caller makes to it
        // show through offset.
        this.offset = flashcardList;
        // Keeps the application context rather than the given one, so this binder does not hold an
        // Activity alive.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        // The TtsRepository is created and discarded without being stored.
        new TtsRepository(3);
    }
}
