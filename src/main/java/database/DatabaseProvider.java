/*
 * Keeps the database in AppDatabase's static INSTANCE field, so every provider object, whatever
 * its kind, returns the same database. getDatabase reads the field without locking and builds the
 * database under a lock only while it is still empty; getInstance is the same call under another
 * name.
 */
package database;

import android.content.Context;

import androidx.room.Room;

import com.brinetix.easyhefz.data.AppDatabase;

/**
 * Opens the one AppDatabase of the process on first use and hands the same instance to every
 * later caller.
 */
public final class DatabaseProvider {
    public final int kind;

    public DatabaseProvider(int kind) {
        this.kind = kind;
    }

    public final AppDatabase getDatabase(Context context) {
        AppDatabase instance = AppDatabase.INSTANCE;
        if (instance != null) {
            return instance;
        }
        // The field is checked again inside the lock because another caller holding the same lock
        // may have built the database meanwhile.
        synchronized (this) {
            if (AppDatabase.INSTANCE == null) {
                // The application context is used so the database never holds on to the activity
                // or service that asked first.
                AppDatabase.INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database").build();
            }
            return AppDatabase.INSTANCE;
        }
    }

    public final AppDatabase getInstance(Context context) {
        return getDatabase(context);
    }
}
