/*
 * Applies one Subscription write through SubscriptionDao_Impl's plan adapters on the connection
 * passed to invoke. Mode 0 inserts and returns whatever insertAndReturnId yields; any other mode
 * updates and returns Unit.
 */
package app.flashcard.dao;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

import com.brinetix.easyhefz.data.flashcard.entity.Subscription;

import kotlin.Unit;

public final class SubscriptionWriteAction implements Function1 {
    public final SubscriptionDao_Impl dao;
    public final Subscription subscription;
    /**
     * Only 0 selects insertion; every other value, 1 included, takes the update branch.
     */
    public final int mode;

    public SubscriptionWriteAction(SubscriptionDao_Impl subscriptionDao, Subscription subscription, int mode) {
        this.mode = mode;
        this.dao = subscriptionDao;
        this.subscription = subscription;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                SQLiteConnection _connection = (SQLiteConnection) obj;
                // checkNotNull throws on a null connection before any adapter is called, so
                // nothing is written in that case.
                Intrinsics.checkNotNull(_connection, "_connection");
                return this.dao.__insertAdapterOfSubscriptionPlan.insertAndReturnId(_connection, this.subscription);
            default:
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(_connection2, "_connection");
                this.dao.__updateAdapterOfSubscriptionPlan.handle(_connection2, this.subscription);
                return Unit.INSTANCE;
        }
    }
}
