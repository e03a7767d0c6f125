/*
 * Applies one Profile write through ProfileDao_Impl's adapters on the connection passed to invoke.
 * Mode 0 updates, mode 1 inserts and returns whatever insertAndReturnId yields, and any other mode
 * inserts through the same adapter but returns Unit instead of an id.
 */
package app.flashcard.dao;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

import com.brinetix.easyhefz.data.flashcard.entity.Profile;

import kotlin.Unit;

public final class ProfileWriteAction implements Function1 {
    public final ProfileDao_Impl dao;
    public final Profile profile;
    /**
     * Values other than 0 and 1 all take the plain-insert branch.
     */
    public final int mode;

    public ProfileWriteAction(ProfileDao_Impl profileDao, Profile profile, int mode) {
        this.mode = mode;
        this.dao = profileDao;
        this.profile = profile;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                SQLiteConnection _connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(_connection, "_connection");
                this.dao.__updateAdapterOfProfile.handle(_connection, this.profile);
                return Unit.INSTANCE;
            case 1:
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(_connection2, "_connection");
                return this.dao.__insertAdapterOfProfile.insertAndReturnId(_connection2, this.profile);
            default:
                SQLiteConnection _connection3 = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(_connection3, "_connection");
                // Same adapter as mode 1; this branch suits callers that need no generated id.
                this.dao.__insertAdapterOfProfile.insert(_connection3, this.profile);
                return Unit.INSTANCE;
        }
    }
}
