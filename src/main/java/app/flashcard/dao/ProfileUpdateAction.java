/*
 * Marks one profile as premium and records its plan and subscription dates with a single UPDATE on
 * the connection passed to invoke. The four values are fixed at construction and bound in the
 * statement's placeholder order, and the statement is closed in finally whether or not the step
 * succeeds.
 */
package app.flashcard.dao;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

public final class ProfileUpdateAction implements Function1 {
    public final int profileId;
    public final String expiryDate;
    public final String purchaseDate;
    public final int planId;

    /**
     * The argument order (planId, profileId, expiryDate, purchaseDate) differs from the SQL
     * placeholder order, so callers must follow this signature, not the statement.
     */
    public ProfileUpdateAction(int planId, int profileId, String expiryDate, String purchaseDate) {
        this.planId = planId;
        this.expiryDate = expiryDate;
        this.purchaseDate = purchaseDate;
        this.profileId = profileId;
    }

    @Override // Function1
    public final Object invoke(Object connection) {
        int planId = this.planId;
        String expiryDate = this.expiryDate;
        String purchaseDate = this.purchaseDate;
        int profileId = this.profileId;
        SQLiteConnection _connection = (SQLiteConnection) connection;
        Intrinsics.checkNotNull(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare("UPDATE profiles SET isPremium = ?, currentSubscriptionPlanId = ?, subscriptionExpiryDate = ?, subscriptionPurchaseDate = ? WHERE profileId = ?");
        try {
            // isPremium is always switched on
            _stmt.bindLong(1, 1L);
            _stmt.bindLong(2, planId);
            // The date strings are bound as given; no format is checked here.
            _stmt.bindText(3, expiryDate);
            _stmt.bindText(4, purchaseDate);
            // profileId feeds the WHERE clause; if no row matches, the UPDATE changes nothing and
            // raises no error.
            _stmt.bindLong(5, profileId);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }
}
