package com.brinetix.easyhefz.utils

import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.aigeneration.callbacks.DispatchingClickListener
import app.helpers.TtsRepository
import binding.VoiceCardBinding
import com.brinetix.easyhefz.R

/**
 * Voice card screen: the typed text is spoken by the chosen voice through the backend's text to
 * speech (DispatchingClickListener's default kind starts VoiceCardContinuation), and the audio file
 * that comes back is shown as the result.
 */
class VoiceCardFragment : Fragment() {

    @JvmField var binding: VoiceCardBinding? = null
    @JvmField var mediaPlayer: MediaPlayer? = null
    lateinit var ttsRepository: TtsRepository

    /** Voice name shown in the dropdown to the voice id the backend takes. */
    @JvmField val voiceOptions: Map<String, String> =
        listOf("nova", "alloy", "echo", "fable", "onyx", "shimmer").associateWith { it }

    /** The audio file of the last generated card, or null before the first one. */
    var audioFilePath: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VoiceCardBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ttsRepository = TtsRepository(requireContext())
        val names = voiceOptions.keys.toTypedArray()
        binding!!.voiceDropdown.setAdapter(ArrayAdapter(requireContext(), R.layout.list_item_dropdown, names))
        binding!!.voiceDropdown.setText(names[0], false)
        binding!!.generateButton.text = "ساخت کارت صوتی"
        // Kind 26 has no case of its own in the shared listener, so it runs the voice card branch.
        binding!!.generateButton.setOnClickListener(DispatchingClickListener(26, this))
    }

    /** Generation started: the button waits and the progress shows. */
    fun categoryCardCoroutine() {
        val b = binding ?: return
        b.generateButton.isEnabled = false
        b.progressBar.visibility = View.VISIBLE
        b.statusText.text = "در حال ساخت کارت صوتی..."
    }

    /** Generation ended with the audio file's path, or null when the backend gave no audio. */
    fun voiceCardCoroutine(path: String?) {
        val b = binding ?: return
        b.generateButton.isEnabled = true
        b.progressBar.visibility = View.GONE
        audioFilePath = path
        b.statusText.text = if (path != null) "کارت صوتی ساخته شد." else "ساخت فایل صوتی ناموفق بود."
    }

    fun voiceCardErrorCoroutine(e: Exception) {
        Log.e("VoiceCardFragment", "Voice card failed", e)
        val b = binding ?: return
        b.generateButton.isEnabled = true
        b.progressBar.visibility = View.GONE
        b.statusText.text = "خطا در ساخت کارت صوتی."
        Toast.makeText(requireContext(), "خطا: ${e.message}", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mediaPlayer?.release()
        mediaPlayer = null
        binding = null
    }
}
