package com.brinetix.easyhefz.data.flashcard.repository

/**
 * Finds at most one chapter by key and gathers every chapter id in its set. Flashcards are deleted
 * before chapters; an unknown key changes nothing.
 */
suspend fun FlashcardRepository.deleteCardSetsByKey(key: String) {

    val chapters = listOfNotNull(cardSetDao.getChapterByName(key))
    if (chapters.isEmpty()) return

    val chapterIds = chapters.flatMap { database.chapterDao.getChaptersForSet(it.setId) }.map { it.chapterId }

    flashcardDao.deleteFlashcardsByChapterIds(chapterIds)

    cardSetDao.deleteChaptersByKey(key)
}
