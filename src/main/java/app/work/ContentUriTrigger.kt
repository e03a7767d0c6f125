package app.work

import android.net.Uri

/**
 * [ContentUriTrigger] pairs a content [Uri] with a flag for its descendants.
 * Two triggers are equal when both values match.
 */
class ContentUriTrigger(
    val forDescendants: Boolean,
    val uri: Uri
) {
    /**
     * Equality checks the exact runtime class, so a subclass instance never equals a plain trigger
     * even with the same values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ContentUriTrigger
        if (uri != other.uri) return false
        return forDescendants == other.forDescendants
    }

    /**
     * Hashes the same two fields equals compares, so equal triggers always hash alike.
     */
    override fun hashCode(): Int {
        return uri.hashCode() * 31 + forDescendants.hashCode()
    }
}
