package flashcardevent

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard

/** An answer on the review card, with the card it changed (null when none). */
class FlashcardEvent(@JvmField val flashcard: Flashcard?)
