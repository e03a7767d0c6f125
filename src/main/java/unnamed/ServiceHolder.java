package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.flashcard.dao.EntityInsertAdapter;
import com.brinetix.easyhefz.data.flashcard.entity.SubscriptionPayment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for subscription payments: the database and the payment insert adapter.
 */
public final class ServiceHolder implements SubscriptionPaymentDao {
    public final RoomDatabase api;
    public final EntityInsertAdapter state;

    public ServiceHolder(RoomDatabase api) {
        this.api = api;
        this.state = new EntityInsertAdapter(7);
    }

    /**
     * Records one payment row (paymentId 0 becomes a generated key).
     */
    public final Object insertPayment(SubscriptionPayment payment, Continuation continuation) {
        return DBUtil.performSuspending(this.api, false, true, connection -> {
            this.state.insert(connection, payment);
            return Unit.INSTANCE;
        }, continuation);
    }
}
