package app.helpers;

import androidx.lifecycle.MutableLiveData;

import com.brinetix.easyhefz.data.AppDatabase;

import app.holder.RemoteStore;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holder of the review sound players (each a MediaPlayer, or null when it could not be made).
 * Card-order form: the database, the store that restamps card order, the message LiveData the
 * screen shows and the scope the card moves run in.
 */
public final class UiManager {
    public final int kind;
    public Object passSound;
    public Object failSound;
    public Object actionSound;
    public Object extraSound;
    public AppDatabase database;
    public RemoteStore remoteStore;
    public MutableLiveData messages;
    public CoroutineScope scope;

    public UiManager(int kind) {
        this.kind = kind;
    }

    public UiManager(AppDatabase database, RemoteStore remoteStore, MutableLiveData messages, CoroutineScope scope) {
        this.kind = 0;
        this.database = database;
        this.remoteStore = remoteStore;
        this.messages = messages;
        this.scope = scope;
    }
}
