/*
 * Runs the exam screen: a chapter picked through ChapterSelectionDialogHelper reaches
 * onChapterSelected, which loads it and updates the header, while app.exam functions that take
 * this fragment ask questions, analyse answers and play spoken feedback through its shared fields.
 * An answer is typed or spoken: startRecording writes an AAC file into the cache, and
 * stopRecording transcribes it into the answer box and deletes it. Work runs in the view's
 * lifecycle scope, and onDestroyView releases the recorder and player before clearing the binding.
 */
package com.brinetix.easyhefz.exam

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.exam.ExamActionListener
import app.exam.LanguageItemClickListener
import app.exam.ShowErrorTask
import app.exam.analyzeAnswer
import app.exam.speakTextToFile
import app.exam.transcribeSpeech
import app.exam.updateChapterHeader
import app.helpers.TtsRepository
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import com.brinetix.easyhefz.data.flashcard.repository.SpeechRepository
import com.brinetix.easyhefz.databinding.FragmentExamBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dialogs.ChapterSelectionDialogHelper
import dialogs.FlashcardActionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * The exam screen: a chapter and a period are chosen, a question is asked about a random card of
 * them (app.exam.FlashcardLoader), and the answer is typed or spoken in and analysed
 * (app.exam.analyzeAnswer). The chapter, period and record buttons are app.exam.ExamActionListener
 * kinds 0, 1 and 2; the period dialog is anki.DialogClickListener kind 3.
 */
class ExamFragment : Fragment(), FlashcardActionListener {

    /**
     * Nulled in onDestroyView; code that may run after the view is gone checks this field instead
     * of reading binding, whose !! would throw.
     */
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

    /** The card text the question was made from, as the analysis quotes it: the card's translation. */
    val sourceText: String
        get() = correctAnswer ?: ""

    /** The chapter button's dialog; a tap on a chapter chooses it. */
    @JvmField
    var chapterSelectionDialogHelper: ChapterSelectionDialogHelper? = null

    /** True while the spoken answer is being recorded. */
    @JvmField
    var isRecording: Boolean = false

    /** Speech to text of the spoken answer. */
    lateinit var sttRepository: SpeechRepository

    /** Shown while the answer is analysed; analyzeAnswer closes it. */
    var loadingDialog: AlertDialog? = null

    /**
     * Non-null only while recording: startRecording sets it, and stopRecording or onDestroyView
     * release it.
     */
    private var recorder: MediaRecorder? = null

    /** Text to speech of the text read aloud (app.exam.speakTextToFile). */
    lateinit var ttsRepository: TtsRepository

    /** Plays the text read aloud; app.exam.PlaybackCompletionListener releases and clears it. */
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    /** Asks for the microphone; once allowed the recording starts. */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) startRecording() }

    /**
     * The file being recorded into; stopRecording nulls it when stop fails, which skips
     * transcription.
     */
    private var recordingFile: File? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentExamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wordViewModel = ViewModelProvider(this)[ExamWordViewModel::class.java]
        viewModel = ViewModelProvider(this)[ExamViewModel::class.java]
        sttRepository = SpeechRepository(requireContext())
        ttsRepository = TtsRepository(requireContext())
        chapterSelectionDialogHelper = ChapterSelectionDialogHelper(
            requireContext(), AppDatabase.getDatabase(requireContext()), this, this, true
        )
        binding.chapterButton.setOnClickListener(ExamActionListener(this, 0))
        binding.askButton.setOnClickListener(ExamActionListener(this, 1))
        binding.recordButton.setOnClickListener(ExamActionListener(this, 2))
        // Reads the typed text at tap time, so a transcript that stopRecording put into
        // answerInput is submitted the same way.
        binding.submitButton.setOnClickListener { submitAnswer(binding.answerInput.text.toString()) }
        // Reads whatever the feedback view shows at tap time; an empty view sends an empty string.
        binding.readAloudButton.setOnClickListener { readAloud(binding.feedbackText.text.toString()) }
        // Display names of the answer languages; LanguageItemClickListener gets the same array, so
        // a tapped position maps to its name.
        val languages = arrayOf("فارسی", "English", "Deutsch", "Türkçe")
        binding.languageList.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, languages)
        binding.languageList.onItemClickListener = LanguageItemClickListener(languages, this)
    }

    override fun onChapterSelected(chapterId: Int) {
        selectedChapterId = chapterId
        // Runs in the view's scope, so leaving the screen cancels the chapter lookup and the
        // header update; the id above is stored at once, before the query returns.
        viewLifecycleOwner.lifecycleScope.launch {
            currentExam = AppDatabase.getDatabase(requireContext()).chapterDao().getChapterById(chapterId)
            updateChapterHeader(this@ExamFragment, chapterId)
        }
    }

    override fun onChapterCreated(chapterId: Int) {
        // A newly created chapter is chosen right away, exactly as if it had been picked.
        onChapterSelected(chapterId)
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** Sends the answer to the analysis in the chosen language (Persian until one is chosen). */
    private fun submitAnswer(answer: String) {
        // Created and stored before the analysis starts, so it is in place when the analysis looks
        // for it; setCancelable(false) keeps Back and outside taps from closing it.
        loadingDialog = MaterialAlertDialogBuilder(requireContext()).setTitle("تحلیل پاسخ")
            .setMessage("در حال تحلیل پاسخ ...").setCancelable(false).show()
        viewLifecycleOwner.lifecycleScope.launch {
            // A null analysisLanguage falls back to the first name in the language list.
            analyzeAnswer(this@ExamFragment, answer, viewModel.analysisLanguage.value ?: "فارسی")
        }
    }

    fun showAnalysis(text: String) {
        // The check lets an analysis result that arrives after the view is gone be dropped without
        // throwing.
        if (_binding != null) binding.analysisText.text = formatAnswerText(text)
    }

    /** Reads the text aloud: spoken into a file, played, and the file deleted (app.exam.speakTextToFile). */
    fun readAloud(text: String) {
        viewLifecycleOwner.lifecycleScope.launch { speakTextToFile(this@ExamFragment, text) }
    }

    /** The failure's message as a toast (app.exam.ShowErrorTask). */
    @Suppress("UNCHECKED_CAST")
    suspend fun Exception.showErrorTask(): Unit =
        coroutineScope(ShowErrorTask(this@ExamFragment, this, null) as suspend CoroutineScope.() -> Unit)

    /** Records the spoken answer into the cache folder until [stopRecording]. */
    fun startRecording() {
        // Without RECORD_AUDIO this call only asks for it and ends; a denial leaves recording off.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            return
        }
        val file = File(requireContext().cacheDir, "exam_answer.m4a")
        // MediaRecorder needs this order: source, output format, encoder and file, then prepare
        // and start.
        val mediaRecorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file.absolutePath)
            prepare()
            start()
        }
        // State is stored only after start returned, so a throw above leaves isRecording false and
        // recorder null.
        recorder = mediaRecorder
        recordingFile = file
        isRecording = true
        binding.recordButton.text = "توقف ضبط"
    }

    /** Ends the recording; its transcript becomes the typed answer and the recording is deleted. */
    fun stopRecording() {
        try {
            recorder?.stop()
        } catch (e: RuntimeException) {
            // Nothing was recorded yet: the file holds no audio to transcribe.
            recordingFile?.delete()
            recordingFile = null
        }
        // Released whether or not stop succeeded, so the microphone is freed in both cases.
        recorder?.release()
        recorder = null
        isRecording = false
        binding.recordButton.text = "پاسخ صوتی"
        // A failed stop nulled recordingFile above, so no transcription is attempted.
        val file = recordingFile ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // Transcribed as Persian ("fa"); the file is deleted afterwards whether or not a
            // transcript came back.
            val text = transcribeSpeech(this@ExamFragment, file.absolutePath, "fa")
            file.delete()
            // A null transcript, or a view gone in the meantime, leaves the answer box as it was.
            if (_binding != null && text != null) binding.answerInput.setText(text)
        }
    }

    /** The model's reply as shown: Markdown bold and heading marks taken out, ends trimmed. */
    fun formatAnswerText(text: String): String =
        text.replace("**", "").lines().joinToString("\n") { it.trimStart('#', ' ') }.trim()

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the recorder and player even mid-recording or mid-playback; the fields are
        // nulled so later callbacks find nothing to touch.
        recorder?.release()
        recorder = null
        mediaPlayer?.release()
        mediaPlayer = null
        _binding = null
    }
}
