package dialog

/** Holds what a review card's dialog plays (an ExoPlayer), or null. */
class DialogHolder(@JvmField var dialog: Any?)
