/*
 * Fetches packs into the view model's packs, or an error message with the failure text, while
 * isLoading is true.
 */
package app.viewmodel

class FetchPacksCoroutine(
    private val viewModel: PackViewModel
) {
    suspend operator fun invoke() {
        viewModel.isLoading.value = true
        viewModel.repository.fetchPacks().onSuccess {
            viewModel.packs.value = it
        }.onFailure {
            viewModel.errorMessage.value = "خطا در دریافت بسته‌ها: ${it.message}"
        }
        viewModel.isLoading.value = false
    }
}
