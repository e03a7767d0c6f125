/*
 * Holds one insert adapter, handed in at construction, so the payment write has it at hand; the
 * class does no work itself.
 */
package unnamed;

import app.flashcard.dao.EntityInsertAdapter;

/**
 * The subscription payments' store: the insert adapter that app.flashcard.dao.MediaDictionaryAction
 * (mode 4) writes a SubscriptionPayment row with.
 */
public final class StoreRepository {
    public final EntityInsertAdapter insertAdapter;

    public StoreRepository(EntityInsertAdapter insertAdapter) {
        this.insertAdapter = insertAdapter;
    }
}
