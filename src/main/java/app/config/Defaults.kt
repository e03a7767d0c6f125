package app.config

/** Shared timing defaults of the review's mini-games. */
object Defaults {
    /** One pass of the sword game's swinging hearts, in milliseconds. */
    val duration: Long = 2000L
}
