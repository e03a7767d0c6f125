package com.brinetix.easyhefz.review.view

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.game.ReviewEventCollector
import app.game.GameFragment
import app.game.ReviewProgressCollector
import app.game.ReviewSettingsCollector
import app.game.reviewCollectorJob
import app.game.reviewObserverJob
import app.holder.RemoteStore
import app.review.CardAction
import app.review.card.ReviewCardController
import fullscreen.ContextHolder
import app.review.state.AnswerChecked
import app.review.state.CategoryCounts
import app.review.state.CountCardsByStage
import app.review.state.LoadDailyReviewCoroutine
import app.review.state.LoadSectionCoroutine
import app.review.state.ReviewViewModel
import app.review.state.ShowDifficultySelector
import app.review.state.UpdateReviewModel
import app.review.state.answerCard
import app.review.state.loadDeck
import app.review.state.failCard
import app.review.state.passCard
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.databinding.FragmentReviewBinding
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The review screen (bottom bar "review_menu"): today's due cards with the count of each stage,
 * the card with its two faces, know / don't know, the difficulty choice after each answer of a
 * daily review, and the end of the session.
 */
class ReviewFragment : Fragment() {

    val viewModel: ReviewViewModel by viewModels()

    private var _binding: FragmentReviewBinding? = null
    private var dailyReviewLoaded = false

    fun binding(): FragmentReviewBinding = _binding!!

    /** The binding while the view exists, null after onDestroyView. */
    val binding: FragmentReviewBinding?
        get() = _binding

    val tutorialManager: ReviewTutorialManager by lazy { ReviewTutorialManager(this) }

    /** The card dialog a mini-game hands back to when it ends (ReviewActionRunnable shows it again). */
    @JvmField var cardSection: ReviewCardController? = null

    /** The tutorial overlay's touches: its flings are the swipes the tutorial asks for. */
    fun handleTutorialTouch(view: View, event: MotionEvent): Boolean = tutorialManager.onTouch(event)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentReviewBinding.inflate(inflater, container, false)
        return binding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding()
        binding.btnStartReview.setOnClickListener { viewModel.restartSession() }
        binding.flipButton.setOnClickListener { showFace(binding.translationText.visibility == View.VISIBLE) }
        binding.btnKnow.setOnClickListener { viewModel.passCard() }
        binding.btnDontKnow.setOnClickListener { viewModel.failCard() }
        cardSection = ReviewCardController(this, viewModel, ContextHolder(), GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            // The swipe tutorial's mapping: up is "I know it", down is "I don't know"; either answer closes the card.
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                if (Math.abs(velocityY) <= Math.abs(velocityX)) return false
                if (velocityY < 0) viewModel.passCard() else viewModel.failCard()
                cardSection?.dispose()
                return true
            }
        }))
        binding.btnStageNew.setOnClickListener { loadStage(0, "جدید") }
        binding.btnStageDay1.setOnClickListener { loadStage(1, "روز ۱") }
        binding.btnStageDay3.setOnClickListener { loadStage(3, "روز ۳") }
        binding.btnStageDay7.setOnClickListener { loadStage(7, "روز ۷") }
        binding.btnStageDay15.setOnClickListener { loadStage(15, "روز ۱۵") }
        binding.btnStageDay30.setOnClickListener { loadStage(30, "روز ۳۰") }
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { reviewCollectorJob(this@ReviewFragment) }
                launch { reviewObserverJob(this@ReviewFragment) }
                launch { ReviewProgressCollector(this@ReviewFragment)(this) }
                launch { ReviewSettingsCollector(this@ReviewFragment)(this) }
                launch { viewModel.messageStateFlow.collect(ReviewEventCollector(this@ReviewFragment, 6)) }
                launch { viewModel.finishEventsFlow.collect(ReviewEventCollector(this@ReviewFragment, 7)) }
                // Loaded once, when the stage counts have a listener, since they are sent only to
                // those listening.
                launch {
                    viewModel.feedbackEventsFlow.onSubscription {
                        if (!dailyReviewLoaded) {
                            dailyReviewLoaded = true
                            // Opened for one chapter (a chapter list's "study cards", or home's
                            // chapter review): that chapter's cards; else today's due cards.
                            val chapterName = arguments?.getString("chapterName")
                            if (chapterName != null) loadChapter(arguments?.getString("categoryName"), chapterName) else loadDailyReview()
                        }
                    }.collect(ReviewEventCollector(this@ReviewFragment, 8))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Counts the cards of each stage, then queues the cards due today. */
    private fun loadDailyReview() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            CountCardsByStage(viewModel)
            val cards = viewModel.database.flashcardDao.getAllFlashcards()
            val today = LocalDate.now().toString()
            val due = cards.filter { card -> nextReviewDate(card)?.let { it <= today } ?: false }
            withContext(Dispatchers.Main) {
                LoadDailyReviewCoroutine(viewModel, due, cards, null).invoke(this, null)
            }
        }
    }

    /**
     * Counts the stages of one chapter's cards and queues them all: the chapter comes by its id
     * ("chapterId") or by its category and name.
     */
    private fun loadChapter(categoryName: String?, chapterName: String) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val chapterId = arguments?.getInt("chapterId", 0)?.takeIf { it != 0 }
                ?: categoryName?.let { viewModel.database.chapterDao.getChapterByName(it, chapterName)?.chapterId }
                ?: return@launch
            viewModel.chapterId = chapterId
            CountCardsByStage(viewModel)
            withContext(Dispatchers.Main) { viewModel.loadDeck(null, chapterName, chapterId) }
        }
    }

    /** Queues the review cards whose most advanced finished stage is the given one (0: none). */
    private fun loadStage(stage: Int, sectionName: String) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val cards = viewModel.database.flashcardDao.getAllFlashcards().filter { it.isForReview && stageOf(it) == stage }
            withContext(Dispatchers.Main) {
                LoadSectionCoroutine(viewModel, cards, sectionName, null).invoke(this, null)
            }
        }
    }

    /** Runs the mini-game ("bomb" or "sword") over the review; the game hands its result back. */
    fun startGame(type: String) {
        val game = GameFragment()
        game.arguments = Bundle().apply { putString("game_type", type) }
        childFragmentManager.beginTransaction().add(binding().root.id, game).commit()
    }

    fun submitResult(action: CardAction) {
        viewModel.answerCard(action)
    }

    /** Stores which face content (TEXT, AUDIO, IMAGE, VIDEO) each side of the card shows. */
    fun updateDisplayPreferences(front: String, back: String) {
        val preferences = RemoteStore(requireActivity().application).value as SharedPreferences
        preferences.edit().putString("front_display_preference", front).putString("back_display_preference", back).apply()
    }

    fun showFace(front: Boolean) {
        val binding = _binding ?: return
        binding.wordText.visibility = if (front) View.VISIBLE else View.GONE
        binding.translationText.visibility = if (front) View.GONE else View.VISIBLE
        binding.flipButton.text = if (front) "نمایش پاسخ" else "نمایش سوال"
    }

    fun showStageCounts(counts: CategoryCounts) {
        val binding = _binding ?: return
        binding.btnStageNew.text = "جدید: ${counts.newCount}"
        binding.btnStageDay1.text = "روز ۱: ${counts.day1Count}"
        binding.btnStageDay3.text = "روز ۳: ${counts.day3Count}"
        binding.btnStageDay7.text = "روز ۷: ${counts.day7Count}"
        binding.btnStageDay15.text = "روز ۱۵: ${counts.day15Count}"
        binding.btnStageDay30.text = "روز ۳۰: ${counts.day30Count}"
    }

    /** After an answer of a daily review the user rates how hard the card was (1 easy … 3 hard). */
    fun showDifficultySelector(answer: AnswerChecked) {
        val event = ShowDifficultySelector(answer.isCorrect)
        AlertDialog.Builder(requireContext())
            .setTitle("سختی این کارت؟")
            .setItems(arrayOf("آسان", "متوسط", "سخت")) { _, which ->
                viewModel.viewModelScope.launch { UpdateReviewModel(viewModel, which + 1, event.isCorrect) }
            }
            .setCancelable(false)
            .show()
    }

    companion object {
        /** The stage a card has finished last: 0 for none, else 1, 3, 7, 15 or 30. */
        fun stageOf(card: Flashcard): Int = when {
            card.isDay30ReviewDone -> 30
            card.isDay15ReviewDone -> 15
            card.isDay7ReviewDone -> 7
            card.isDay3ReviewDone -> 3
            card.isDay1ReviewDone -> 1
            else -> 0
        }

        /** The date of the first stage not done yet, or null when every stage is done. */
        fun nextReviewDate(card: Flashcard): String? {
            if (!card.isForReview) return null
            return listOf(
                card.day1 to card.isDay1ReviewDone,
                card.day3 to card.isDay3ReviewDone,
                card.day7 to card.isDay7ReviewDone,
                card.day15 to card.isDay15ReviewDone,
                card.day30 to card.isDay30ReviewDone
            ).firstOrNull { (date, done) -> date != null && !done }?.first
        }
    }
}
