package unnamed;

import app.review.card.ApiClient;

import app.flashcard.dao.EntityInsertAdapter;

/**
 * Pairs an API client with a state object created fresh for each holder.
 */
public final class ServiceHolder {
    public final ApiClient api;
    public final EntityInsertAdapter state;

    public ServiceHolder(ApiClient api) {
        this.api = api;
        this.state = new EntityInsertAdapter(7);
    }
}
