package com.brinetix.easyhefz.exam

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The exam screen's choices: the language questions are asked in, and the analysis language. */
class ExamViewModel : ViewModel() {
    /** The language of the generated question; null means the default (Persian). */
    val pendingAnswer = MutableLiveData<String>()

    @JvmField
    val analysisLanguage = MutableLiveData<String>()
}
