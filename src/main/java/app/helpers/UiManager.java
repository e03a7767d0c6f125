/*
 * Plain field holder filled by one of three constructors, with kind telling callers which group of
 * fields is meaningful. Fields that the chosen constructor does not set stay null until something
 * assigns them.
 */
package app.helpers;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.brinetix.easyhefz.data.AppDatabase;

import app.holder.RemoteStore;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holder of the review sound players (each a MediaPlayer, or null when it could not be made).
 * Card-order form: the database, the store that restamps card order, the message LiveData the
 * screen shows and the scope the card moves run in. Kind 4: the binding of the voice-category
 * layout (fragment_auto_category_build): the root, the record toggle, the progress bar and the
 * status text.
 */
public final class UiManager {
    /**
     * Fixed for the life of the instance. The database constructor always sets 0; the other two
     * take the value from the caller.
     */
    public final int kind;
    /**
     * No constructor sets the four sound fields, so they are assigned after construction. They are
     * typed Object and may be null when a player could not be made.
     */
    public Object passSound;
    public Object failSound;
    public Object actionSound;
    public Object extraSound;
    public AppDatabase database;
    public RemoteStore remoteStore;
    public MutableLiveData messages;
    public CoroutineScope scope;
    public LinearLayout root;
    public ImageButton button;
    public ProgressBar progressBar;
    public TextView statusText;

    /**
     * Leaves every other field null, for holders whose fields, such as the sound players, are
     * assigned later.
     */
    public UiManager(int kind) {
        this.kind = kind;
    }

    /**
     * Card-order form: kind is always 0, and the view and sound fields stay null.
     */
    public UiManager(AppDatabase database, RemoteStore remoteStore, MutableLiveData messages, CoroutineScope scope) {
        this.kind = 0;
        this.database = database;
        this.remoteStore = remoteStore;
        this.messages = messages;
        this.scope = scope;
    }

    /**
     * View form: the caller supplies kind (4 for the voice-category layout), and the card-order
     * and sound fields stay null.
     */
    public UiManager(LinearLayout root, ImageButton button, ProgressBar progressBar, TextView statusText, int kind) {
        this.kind = kind;
        this.root = root;
        this.button = button;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }
}
