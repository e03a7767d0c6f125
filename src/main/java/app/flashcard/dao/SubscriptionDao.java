package app.flashcard.dao;

import com.brinetix.easyhefz.data.AppDatabase;

/**
 * Holds the subscription plan adapters. Writes go through SubscriptionWriteAction, which reads
 * these fields directly.
 */
public final class SubscriptionDao {
    public final AppDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfSubscriptionPlan;
    public final EntityDeleteOrUpdateAdapter __updateAdapterOfSubscriptionPlan;

    public SubscriptionDao(AppDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfSubscriptionPlan = new EntityInsertAdapter(6);
        this.__updateAdapterOfSubscriptionPlan = new EntityDeleteOrUpdateAdapter(9);
    }
}
