/*
 * Loads store categories from the repository, publishes them on refreshLiveData and caches them as
 * JSON with a fetch time in preferences; dataLiveData gets true before the request and false after
 * either outcome.
 */
package app.store

import android.util.Log

suspend fun fetchCategoriesCoroutine(v: CachedStoreViewModel) {
    v.dataLiveData.setValue(true)
    v.repository.getStoreCategories().onSuccess { categories ->
        v.refreshLiveData.setValue(categories)
        v.prefs.edit().putString("cached_categories", v.gson.toJson(categories)).apply()
        v.prefs.edit().putLong("last_categories_update", System.currentTimeMillis()).apply()
    }.onFailure { e ->
        Log.e("StoreViewModel", "Error fetching categories", e)
        // A failure posts an error only when no categories are shown, so a stale list stays
        // quietly on screen.
        if (v.refreshLiveData.value.isNullOrEmpty()) {
            v.errorLiveData.setValue("خطا در دریافت دسته‌بندی‌ها")
        }
    }
    v.dataLiveData.setValue(false)
}
