package unnamed;

import androidx.room.RoomDatabase;

import app.flashcard.dao.EntityInsertAdapter;

/**
 * Data access for subscription payments: the database and the payment insert adapter.
 */
public final class ServiceHolder {
    public final RoomDatabase api;
    public final EntityInsertAdapter state;

    public ServiceHolder(RoomDatabase api) {
        this.api = api;
        this.state = new EntityInsertAdapter(7);
    }
}
