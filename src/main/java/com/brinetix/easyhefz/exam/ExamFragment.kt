package com.brinetix.easyhefz.exam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import com.brinetix.easyhefz.databinding.FragmentExamBinding

/**
 * The exam screen: a chapter and a period are chosen, a question is asked about a random card of
 * them (app.exam.FlashcardLoader), and the answer is typed in. The period dialog is
 * anki.DialogClickListener kind 3.
 */
class ExamFragment : Fragment() {

    @JvmField
    var _binding: FragmentExamBinding? = null

    val binding: FragmentExamBinding
        get() = _binding!!

    fun binding(): FragmentExamBinding = binding

    /** The chapter the questions come from; null until one is chosen. */
    var currentExam: Chapter? = null

    /** -1 while no chapter is chosen. */
    @JvmField
    var selectedChapterId: Int = -1

    /** The translation of the card asked about. */
    @JvmField
    var correctAnswer: String? = null

    lateinit var wordViewModel: ExamWordViewModel

    lateinit var viewModel: ExamViewModel

    /** The screen's choices (question language); the same view model as [viewModel]. */
    val uiState: ExamViewModel
        get() = viewModel

    /** The question last generated, as shown; the answer analysis quotes it. */
    var sourceQuestion: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentExamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wordViewModel = ViewModelProvider(this)[ExamWordViewModel::class.java]
        viewModel = ViewModelProvider(this)[ExamViewModel::class.java]
    }

    /** The model's reply as shown: Markdown bold and heading marks taken out, ends trimmed. */
    fun formatAnswerText(text: String): String =
        text.replace("**", "").lines().joinToString("\n") { it.trimStart('#', ' ') }.trim()

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
