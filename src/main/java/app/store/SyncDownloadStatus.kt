/*
 * Rebuilds the imported, downloading and ready-to-import id sets for a list of purchased items.
 * Each item is checked against the repository's imported ids, its stored map of active downloads
 * and the files on disk. For a stored entry, DownloadManager is asked for the status: finished and
 * failed entries leave the map, and so do entries DownloadManager does not report. Running,
 * pending or paused downloads count as downloading, and one of them can start a background
 * monitorDownload. The three sets are only written at the end and replace their earlier values.
 */
package app.store

import android.app.DownloadManager
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.brinetix.easyhefz.api.models.StoreItemDto
import kotlinx.coroutines.launch

internal suspend fun GalbeTraViewModel.syncDownloadStatus(items: List<StoreItemDto>) {
    _isLoading.value = true
    val context = application.applicationContext
    val importedIds = repository.getImportedPackIds(context)
    val activeDownloads = repository.getActiveDownloads(context)
    
    val currentDownloadingIds = mutableSetOf<Int>()
    val currentReadyToImportIds = mutableSetOf<Int>()
    // At most one unfinished download gets a monitor per sync
    var monitorStarted = false
    
    for (item in items) {
        // Skip if already imported
        if (importedIds.contains(item.id)) continue
        
        if (activeDownloads.containsKey(item.id)) {
            val downloadId = activeDownloads[item.id]!!.toLong()
            
            // Query status from DownloadManager
            var dmStatus = -1
            
            val dm = context.getSystemService(android.content.Context.DOWNLOAD_SERVICE) as? DownloadManager
            if (dm != null) {
                try {
                    val query = DownloadManager.Query().setFilterById(downloadId)
                    val cursor = dm.query(query)
                    if (cursor != null && cursor.moveToFirst()) {
                        val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                        if (statusIndex >= 0) {
                            dmStatus = cursor.getInt(statusIndex)
                        }
                    }
                    cursor?.close()
                } catch (e: Exception) {
                    Log.e("StoreRepository", "Error querying DownloadManager status", e)
                }
            }
            
            // dmStatus stays -1 when the service is missing, the query throws, or no row or status
            // column comes back. All of these cases go to the else branch, which drops the stored
            // entry.
            if (dmStatus != -1) {
                when (dmStatus) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        // Finished downloads leave the active list; the file on disk decides readiness
                        repository.removeActiveDownload(context, downloadId)
                        if (repository.isPackDownloaded(context, item.name)) {
                            currentReadyToImportIds.add(item.id)
                        }
                    }
                    DownloadManager.STATUS_FAILED -> {
                        // Remove from ongoing even if it failed
                        repository.removeActiveDownload(context, downloadId)
                    }
                    DownloadManager.STATUS_RUNNING,
                    DownloadManager.STATUS_PENDING,
                    DownloadManager.STATUS_PAUSED -> {
                        currentDownloadingIds.add(item.id)
                        // A monitor starts only while the UI is idle, so it cannot overwrite a
                        // download or error that is already shown. Later running items are still
                        // added to the downloading set without a monitor.
                        if (!monitorStarted && state.value is GalbeTraUiState.Idle) {
                            // Use viewModelScope.launch to not block the current sync
                            viewModelScope.launch {
                                monitorDownload(downloadId, item)
                            }
                            monitorStarted = true
                        }
                    }
                }
            } else {
                // Entry exists in map but not in DownloadManager, remove it
                repository.removeActiveDownload(context, downloadId)
            }
        } else {
            // Not in ongoing, but check if file exists on disk
            if (repository.isPackDownloaded(context, item.name)) {
                currentReadyToImportIds.add(item.id)
            }
        }
    }
    
    
    _importedPackIds.value = importedIds
    // This replaces the set instead of merging into it. An id that downloadPack added stays only
    // if this sync found its download running, pending or paused.
    _purchasingIds.value = currentDownloadingIds
    _importingIds.value = currentReadyToImportIds
    
    
    _isLoading.value = false
}
