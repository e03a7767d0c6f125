/*
 * Updates the ticket detail screen once a support reply request returns: it re-enables the button
 * and hides the progress bar, then either clears and unfocuses the input and reloads the ticket,
 * or shows the error in a toast.
 */
package app.support

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.Toast
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.brinetix.easyhefz.api.models.SupportResponse
import com.brinetix.easyhefz.drawer.aboutus.TicketDetailFragment
import retrofit2.Response

fun TicketDetailFragment.showSupportResponse(response: Response<SupportResponse>) {
    val b = binding!!
    (b.secondaryHolder as MaterialButton).isEnabled = true
    (b.location as ProgressBar).visibility = View.GONE

    val data = response.body()
    // Success needs a 2xx status, a body and its success flag; a 2xx whose flag is false still
    // takes the error branch.
    if (response.isSuccessful && data != null && data.success) {
        (b.rect as TextInputEditText).text?.clear()
        val im = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        im.hideSoftInputFromWindow((b.rect as TextInputEditText).windowToken, 0)
        (b.rect as TextInputEditText).clearFocus()
        refreshTicketDetail()
    } else {
        val error = response.errorBody()?.string() ?: "خطای نامشخص"
        Toast.makeText(
            requireContext(),
            "خطا در ارسال: $error",
            Toast.LENGTH_SHORT,
        ).show()
    }
}
