/*
 * Buys an item through the repository and posts the outcome text on errorLiveData, the success
 * text included; dataLiveData gets true before the purchase and false after either outcome. On
 * success it drops the current category's cached items from memory and preferences, then starts a
 * separate coroutine that reads the purchased ids again and calls loadItems without waiting for
 * it, so the two can finish in either order.
 */
package app.store

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.net.ConnectException
import java.net.UnknownHostException
import retrofit2.HttpException

suspend fun purchaseCoroutine(v: CachedStoreViewModel, itemId: Int) {
    v.dataLiveData.k(true)
    val result = v.repository.purchaseItem(itemId)
    if (result.isSuccess) {
        val message = result.getOrNull()
        v.errorLiveData.k(message ?: "خرید با موفقیت انجام شد.")
        // Drop the cached items of the current category so they are fetched again
        val currentCategory = v.selectedKeyLiveData.value
        if (currentCategory != null) {
            v.cachedItemsByKey.remove(currentCategory)
            // These keys match the ones fetchItemsCoroutine writes, so the next load cannot use
            // the removed cache.
            v.prefs.edit().remove("items_$currentCategory").remove("last_items_update_$currentCategory").apply()
        }
        v.viewModelScope.launch {
            v.repository.getMyPurchasedItems(null).onSuccess { purchaseds ->
                val ownedIds = ArrayList<Int>()
                for (item in purchaseds) {
                    ownedIds.add(item.id)
                }
                v.loadingLiveData.k(O6.o_2.M0(ownedIds))
            }
        }
        v.loadItems()
    } else {
        val e = result.exceptionOrNull()
        // A 409 response is checked first, so a conflict gets the already-purchased message and
        // not the generic one with the exception text.
        val errorMessage = when {
            e is HttpException && e.code() == 409 -> "شما قبلاً این بسته را خریداری کرده‌اید."
            e is UnknownHostException || e is ConnectException -> "خطا در ارتباط با سرور. لطفاً اینترنت خود را بررسی کنید."
            e != null -> "عملیات خرید ناموفق بود: ${e.message}"
            else -> "عملیات خرید ناموفق بود."
        }
        Log.e("StoreViewModel", "Purchase failed for item $itemId", e)
        v.errorLiveData.k(errorMessage)
    }
    v.dataLiveData.k(false)
}
