/*
 * Holds the LiveData for a list of purchased store items and for the download and import of one
 * item. refresh loads the user's purchased items, records every owned id and publishes the items
 * that match the category in filter. downloadItem and importItem share one UiState in mutableState
 * and refuse to start unless it is IdleState; a successful download goes straight into importItem.
 * An import ends with a DialogMessage or an ErrorEvent and then calls refresh. refresh and
 * downloadItem check connectivity first and post a text on message when there is none.
 */
package app.store

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brinetix.easyhefz.api.models.StoreItemDto
import com.brinetix.easyhefz.data.flashcard.repository.StoreRepository
import kotlinx.coroutines.launch

class GalbeTraViewModel(
    internal val repository: StoreRepository,
    internal val application: Application
) : AndroidViewModel(application) {

    private val mutableItems = MutableLiveData<List<StoreItemDto>>()
    val items: LiveData<List<StoreItemDto>> = mutableItems

    /**
     * Category used by refresh; blank, null, "All" and the other all-value checked there turn
     * filtering off.
     */
    val filter = MutableLiveData("All")

    private val mutableCategories = MutableLiveData<List<String>>()
    val categories: LiveData<List<String>> = mutableCategories

    private val mutableMessage = MutableLiveData<String?>()
    val message: LiveData<String?> = mutableMessage

    /**
     * downloadItem and importItem read this through state to decide whether a new operation may
     * start.
     */
    @JvmField val mutableState = MutableLiveData<UiState>(IdleState)
    val state: LiveData<UiState> = mutableState

    private val mutableOwnedIds = MutableLiveData<List<Int>?>()
    val ownedIds: LiveData<List<Int>?> = mutableOwnedIds

    /**
     * Marker type for mutableState; IdleState, ImportingState, ErrorEvent and DialogMessage are
     * the values set in this class.
     */
    interface UiState

    private val mutableImportResult = MutableLiveData<Pair<String, String>?>()
    val importResult: LiveData<Pair<String, String>?> = mutableImportResult

    private val mutablePurchase = MutableLiveData<Pair<StoreItemDto, List<Int>?>?>()
    val purchase: LiveData<Pair<StoreItemDto, List<Int>?>?> = mutablePurchase

    /**
     * Loading starts as soon as the view model is created, so a missing connection shows its
     * message at once.
     */
    init { refresh() }

    fun refresh() {
        if (!isNetworkAvailable()) {
            mutableMessage.setValue("اتصال اینترنت برقرار نیست. لطفاً اینترنت خود را بررسی کنید.")
            return
        }
        viewModelScope.launch {
            // A failed request counts as an empty list, which clears both the owned ids and the
            // shown items instead of keeping the old ones.
            val apiItems = repository.getMyPurchasedItems(null).getOrDefault(emptyList())
            val merged = apiItems
            // Owned ids come from every purchased item, before the category filter narrows the
            // list.
            mutableOwnedIds.setValue(merged.map { it.id })
            val c = filter.value?.trim()
            // Example: filter " Poems " trims to "Poems" and keeps an item whose category is
            // "poems "; an item with a null category never matches a specific filter.
            val filtered = if (c.isNullOrEmpty() || c == "All" || c == "همه") merged
                           else merged.filter { it.category?.trim().equals(c, ignoreCase = true) }
            mutableItems.setValue(filtered)
        }
    }

    /**
     * A network counts as usable only if it reports Wi-Fi, cellular or Ethernet transport; any
     * other transport, or no active network, gives false.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 the capabilities of the active network decide; older versions rely on the
        // connected flag of the active network info.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } else {
            return connectivityManager.activeNetworkInfo?.isConnected == true
        }
    }

    fun downloadItem(item: StoreItemDto) {
        if (!isNetworkAvailable()) {
            mutableMessage.setValue("برای دانلود فایل به اینترنت نیاز دارید. لطفاً اتصال خود را بررسی کنید.")
            return
        }
        // The busy check runs after the network check, so when offline the connection message wins
        // over the wait message.
        if (state.value !is IdleState) { mutableMessage.setValue("لطفا صبر کنید تا عملیات قبلی تمام شود."); return }
        val url = item.downloadUrl
        // A blank URL is reported through state as an ErrorEvent rather than through message.
        if (url.isNullOrBlank()) { mutableState.setValue(ErrorEvent("لینک دانلود نامعتبر است.")); return }
        viewModelScope.launch {
            // Only failure is handled here; on success downloadPack has already called importItem,
            // which sets the state from then on.
            val success = downloadPack(this@GalbeTraViewModel, item)
            if (!success) mutableState.setValue(ErrorEvent("ذخیره فایل با خطا مواجه شد."))
        }
    }

    /**
     * Downloads the item's zip through the repository; a successful download is imported at once,
     * which moves the state on. Returns whether the download succeeded.
     */
    private suspend fun downloadPack(viewModel: GalbeTraViewModel, item: StoreItemDto): Boolean {
        val result = viewModel.repository.downloadPack(
            viewModel.application.applicationContext, item.downloadUrl.orEmpty(), item.name, item.id
        ) { }
        // importItem runs while state is still IdleState, so its own busy check passes.
        result.onSuccess { viewModel.importItem(item) }
        return result.isSuccess
    }

    /**
     * Imports an item that is already downloaded, identified by name and id; ImportingState is set
     * inside the coroutine, just before the repository call.
     */
    fun importItem(item: StoreItemDto) {
        if (state.value !is IdleState) { mutableMessage.setValue("لطفا صبر کنید تا عملیات قبلی تمام شود."); return }
        viewModelScope.launch {
            mutableState.setValue(ImportingState)
            // An exception thrown by the repository call ends like a failed Result: an ErrorEvent,
            // then refresh.
            try {
                // Any itemType other than "Dictionary", in any letter case, takes the pack import.
                val isDict = item.itemType.equals("Dictionary", ignoreCase = true)
                val result = if (isDict) {
                    repository.importDownloadedDictionary(application.applicationContext, item.name, item.id)
                } else {
                    repository.importDownloadedPack(application.applicationContext, item.name, item.id)
                }
                result.onSuccess { successMessage ->
                    val helpMessage = if (isDict) {
                        "نکات مهم:\n\n" +
                        "1. جهت استفاده از دیکشنری، به بخش «دیکشنری» (از منو کشوئی) مراجعه کنید.\n\n" +
                        "2. کلمات با موفقیت به دیتابیس محلی شما اضافه شدند."
                    } else {
                        "نکات مهم:\n\n" +
                        " جهت مرور بسته‌های ایمپورت شده ، ویرایش یا حذف فلش‌کارت‌ها، از همان «صفحه اصلی» اقدام نمایید."
                    }
                    // The success text comes from the repository; the help text depends only on
                    // the item type.
                    mutableState.setValue(DialogMessage(successMessage, helpMessage))
                    // refresh runs after every outcome so the owned ids and the list take in the
                    // import; state keeps the dialog or error value set here, and later calls are
                    // refused until it is IdleState again.
                    refresh()
                }.onFailure { e ->
                    Log.e("GalbeTraViewModel", "Import failed", e)
                    mutableState.setValue(ErrorEvent(e.message ?: "خطا در ایمپورت"))
                    refresh()
                }
            } catch (e: Exception) { mutableState.setValue(ErrorEvent(e.message ?: "خطای ناشناخته در ایمپورت")); refresh() }
        }
    }
}
