/*
 * Being sealed, every DownloadState is one of the five declared here, so a when over it can be
 * exhaustive, and a new state must be added to each such when. Idle and Importing carry no data
 * and are single objects; the other three carry what is shown.
 */
package app.store

/**
 * The state of the one download or import the packs screen may run; GalbeTraObserver renders each
 * one (progress bar, status text, result dialog, error toast) and only Idle lets a new one start.
 * These are the states GalbeTraViewModel's state holds.
 */
sealed interface DownloadState : GalbeTraViewModel.UiState

data object IdleState : DownloadState

/** A running download; percent is 0..100. */
data class DownloadProgress(@JvmField val percent: Int) : DownloadState

data object ImportingState : DownloadState

/** A finished import: text is the dialog's title, message its body. */
data class DialogMessage(@JvmField val text: String, @JvmField val message: String) : DownloadState

data class ErrorEvent(@JvmField val message: String) : DownloadState
