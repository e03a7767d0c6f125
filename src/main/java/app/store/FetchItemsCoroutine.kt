/*
 * Fetches the items of one category, keeps them in cachedItemsByKey and in preferences under keys
 * ending with the category name, and publishes them only if that category is still selected;
 * dataLiveData gets true before the request and false after either outcome.
 */
package app.store

import android.util.Log
import java.net.ConnectException
import java.net.UnknownHostException

suspend fun fetchItemsCoroutine(v: CachedStoreViewModel, categoryName: String) {
    v.dataLiveData.setValue(true)
    v.repository.getStoreItems(categoryName).onSuccess { items ->
        v.cachedItemsByKey[categoryName] = items
        // Another category chosen meanwhile keeps its own list on screen.
        if (v._selectedKey.value == categoryName) {
            v.itemsLiveData.setValue(items)
        }
        v.prefs.edit().putString("items_$categoryName", v.gson.toJson(items)).apply()
        v.prefs.edit().putLong("last_items_update_$categoryName", System.currentTimeMillis()).apply()
    }.onFailure { e ->
        Log.e("StoreViewModel", "Error fetching store items", e)
        // Failures stay silent while any list is shown; otherwise unknown-host and
        // refused-connection errors get a connection message and all others include the exception
        // text.
        if (v.itemsLiveData.value.isNullOrEmpty()) {
            val isConnectionError = e is UnknownHostException || e is ConnectException
            v.errorLiveData.setValue(
                if (isConnectionError) "خطا در ارتباط با سرور. لطفاً اتصال اینترنت خود را بررسی کنید."
                else "خطا در دریافت اطلاعات فروشگاه: ${e.message}"
            )
        }
    }
    v.dataLiveData.setValue(false)
}
