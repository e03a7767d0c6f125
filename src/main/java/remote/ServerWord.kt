package remote

import com.brinetix.easyhefz.api.models.TextExampleDto

/**
 * A word as the backend's dictionary search returns it; toEntryList turns it into a
 * DictionaryEntry for the local cache.
 */
data class ServerWord(
    val english: String,
    val translate: String,
    val descriptions: String?,
    val pronunciation: String?,
    val pronunciationAudioUrl: String?,
    val mediaUrl: String?,
    val examples: List<TextExampleDto>?
)
