/*
 * Keeps item lists per selected key in a memory map and as JSON in SharedPreferences, and starts a
 * background refresh once the stored copy is stale. loadItems reads _selectedKey, so the key must
 * be set first. It serves the list from memory, or else parses it from preferences, then checks
 * the stored timestamp. If the list is stale and the device is online, it launches
 * fetchItemsCoroutine with this ViewModel. That coroutine reads and writes the same objects
 * through the mutable accessor properties. LiveData values are set directly here, so loadItems
 * must be called on the main thread.
 */
package app.store

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.brinetix.easyhefz.data.flashcard.repository.StoreRepository
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class CachedStoreViewModel(
    val repository: StoreRepository,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Holds the list shown for the selected key. If memory and preferences both lack the key, or
     * its JSON fails to parse, the previous key's list stays here until the offline branch clears
     * it or a fetch replaces it.
     */
    private val _items = MutableLiveData<List<Any>>()
    val items: LiveData<List<Any>> = _items

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _refresh = MutableLiveData<Boolean>()
    val refresh: LiveData<Boolean> = _refresh

    val _selectedKey = MutableLiveData<String>()
    /**
     * Memory cache keyed like the preference entries. It is checked before preferences, so each
     * key's JSON is parsed at most once per ViewModel lifetime.
     */
    private val cachedItems = mutableMapOf<String, List<Any>>()

    private val _data = MutableLiveData<Any>()
    val data: LiveData<Any> = _data

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    // The names the fetch coroutines read and write.
    val dataLiveData: MutableLiveData<Boolean> get() = _loading
    val itemsLiveData: MutableLiveData<List<Any>> get() = _items
    val errorLiveData: MutableLiveData<String> get() = _error
    /**
     * This is the same map loadItems checks, so a list the fetch stores here is served from memory
     * on the next load of that key.
     */
    val cachedItemsByKey: MutableMap<String, List<Any>> get() = cachedItems
    /** The store's category names, as fetchCategoriesCoroutine loads them. */
    val refreshLiveData = MutableLiveData<List<String>>()

    /**
     * Holds each key's list as JSON under "items_<key>" and its last refresh time in milliseconds
     * under "last_items_update_<key>".
     */
    val prefs = application.getSharedPreferences("store_cache", android.content.Context.MODE_PRIVATE)
    val gson = Gson()

    fun loadItems() {
        // A null or empty key makes loadItems do nothing: no items, no error and no fetch.
        val key = _selectedKey.value
        if (!key.isNullOrEmpty()) {
            // Load from cache first
            if (cachedItems.containsKey(key)) {
                _items.value = cachedItems[key]
            } else {
                // Load from SharedPreferences
                val json = prefs.getString("items_$key", null)
                val loadedItems = if (json != null) {
                    try {
                        // The element type is Any, so Gson returns generic maps, strings and
                        // numbers rather than typed objects.
                        val type = object : com.google.gson.reflect.TypeToken<List<Any>>() {}.type
                        gson.fromJson<List<Any>>(json, type)
                    } catch (e: Exception) {
                        // Malformed JSON is treated the same as a missing entry.
                        null
                    }
                } else null
                if (loadedItems != null) {
                    cachedItems[key] = loadedItems
                    _items.value = loadedItems
                }
            }

            // Check if data is expired (24 hours)
            val lastUpdate = prefs.getLong("last_items_update_$key", 0)
            val currentTime = System.currentTimeMillis()
            // toHours truncates. For example, 23 h 59 min gives 23 and counts as fresh, while 25 h
            // gives 25 and triggers a refresh.
            val diffInHours = TimeUnit.MILLISECONDS.toHours(currentTime - lastUpdate)
            // A fresh timestamp skips the fetch even when no list was found for the key.
            if (lastUpdate == 0L || diffInHours >= 24) {
                // If expired and offline: show an error only when nothing is cached
                if (!isNetworkAvailable()) {
                    // A key with nothing cached shows no other key's items.
                    if (!cachedItems.containsKey(key)) {
                        _items.value = emptyList()
                    }
                    // After the line above, this fires when the key has no cached list or its
                    // cached list is empty. The return then skips the fetch.
                    if (_items.value == null || _items.value!!.isEmpty()) {
                        _error.value = "اتصال اینترنت برقرار نیست. لطفاً اینترنت خود را بررسی کنید."
                    }
                    return
                }

                // Refresh the items for this key in the background
                viewModelScope.launch {
                    // The key is captured, so a later change of _selectedKey does not redirect
                    // this fetch. viewModelScope cancels the fetch when the ViewModel is cleared.
                    fetchItemsCoroutine(this@CachedStoreViewModel, key)
                }
            }
        }
    }

    fun isNetworkAvailable(): Boolean {
        val context = getApplication<Application>()
        val connectivityManager = context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        val network = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // These returns exit isNetworkAvailable itself with false, not just the branch.
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
            // Only the transport type is checked, not whether the network actually reaches the
            // internet.
            capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET)
        } else {
            @Suppress("DEPRECATION")
            connectivityManager.activeNetworkInfo?.isConnected == true
        }
        return network
    }

}
