package app.exam

import com.brinetix.easyhefz.exam.ExamFragment

// ✅ تبدیل متن به گفتار
suspend fun synthesizeSpeech(fragment: ExamFragment, text: String): String? =
    fragment.ttsRepository.generateAudio(text, fragment.requireContext(), "nova", 1.0)
