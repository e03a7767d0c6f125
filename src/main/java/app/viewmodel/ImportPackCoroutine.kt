/*
 * Imports one pack through the repository while isLoading is true; the result text and the error
 * message with the failure text both go to importMessage.
 */
package app.viewmodel

import com.brinetix.easyhefz.api.models.UserFlashcardPackDto

class ImportPackCoroutine(
    private val viewModel: PackViewModel,
    private val packDto: UserFlashcardPackDto
) {
    suspend operator fun invoke() {
        viewModel.isLoading.value = true
        viewModel.repository.importPack(packDto).onSuccess {
            viewModel.importMessage.value = it
        }.onFailure {
            viewModel.importMessage.value = "خطا در ایمپورت: ${it.message}"
        }.also { viewModel.isLoading.value = false }
    }
}
