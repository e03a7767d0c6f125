/*
 * Carries out the subscription calls through Room's DBUtil.performSuspending. The lookup by id
 * runs as a read-only call outside a transaction. replaceAll runs as a writing call inside one
 * transaction, so a failure on one plan undoes the plans written before it in the same call. The
 * adapters are made once per DAO and shared with every SubscriptionWriteAction built here.
 */
package app.flashcard.dao;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import java.util.List;
import com.brinetix.easyhefz.data.flashcard.entity.Subscription;
import androidx.room.util.DBUtil;
import com.brinetix.easyhefz.data.AppDatabase;

/**
 * Holds the subscription plan adapters. Writes go through SubscriptionWriteAction, which reads
 * these fields directly.
 */
public final class SubscriptionDao_Impl implements SubscriptionDao {
    public final AppDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfSubscriptionPlan;
    public final EntityDeleteOrUpdateAdapter __updateAdapterOfSubscriptionPlan;

    public SubscriptionDao_Impl(AppDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfSubscriptionPlan = new EntityInsertAdapter(6);
        this.__updateAdapterOfSubscriptionPlan = new EntityDeleteOrUpdateAdapter(9);
    }

    public final Object getSubscriptionById(int subscriptionId, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new DaoQueryAction(subscriptionId, 13), continuation);
    }

    /**
     * Stores each plan, inserting a new one and updating one that is already there.
     */
    public final Object replaceAll(List subscriptions, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, false, true, connection -> {
            for (Object subscription : subscriptions) {
                // A result of -1 from the first action means no row was inserted, so the same plan
                // then goes through the second action. Plans absent from the list stay as they
                // are, and an empty list writes nothing.
                if ((Long) new SubscriptionWriteAction(this, (Subscription) subscription, 0).invoke(connection) == -1L) {
                    new SubscriptionWriteAction(this, (Subscription) subscription, 1).invoke(connection);
                }
            }
            return Unit.INSTANCE;
        }, continuation);
    }
}
