package com.brinetix.easyhefz.exam

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import kotlinx.coroutines.Dispatchers

/** The exam screen's cards: every flashcard, read once when first observed. */
class ExamWordViewModel(application: Application) : AndroidViewModel(application) {
    val words: LiveData<List<Flashcard>> = liveData(Dispatchers.IO) {
        emit(AppDatabase.getDatabase(application).flashcardDao.getAllFlashcards())
    }
}
