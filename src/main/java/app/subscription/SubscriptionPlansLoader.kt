package app.subscription

import com.brinetix.easyhefz.api.models.toSubscriptionEntity
import kotlinx.coroutines.flow.update
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * Fetches plans from the API, replaces the stored plans with them, and reports progress and errors
 * through the shared state.
 */
class SubscriptionPlansLoader(private val viewModel: SubscriptionViewModel) {

    suspend fun load() {
        update { it.copy(isLoading = true) }

        try {
            val response = viewModel.apiService.getSubscriptionPlans()

            // A successful response with an empty body is treated as a failure.
            if (response.isSuccessful && response.body() != null) {
                val plans = response.body()!!

                // تبدیل و ذخیره در دیتابیس
                val subscriptionEntities = plans.map { plan -> plan.toSubscriptionEntity() }

                // Plans are persisted before the state shows them; if saving throws, the generic
                // exception branch reports it and the plans are not shown.
                viewModel.repository.subscriptionDao().replaceAll(subscriptionEntities)

                // به‌روزرسانی State
                update { it.copy(
                    isLoading = false,
                    plans = plans
                ) }

            } else {
                update { it.copy(
                    isLoading = false,
                    error = "خطا در دریافت پلن‌ها از سرور"
                ) }
            }
        } catch (e: UnknownHostException) {
            update { it.copy(
                isLoading = false,
                error = "خطا در ارتباط با سرور. لطفاً اتصال اینترنت خود را بررسی کنید."
            ) }
        } catch (e: ConnectException) {
            update { it.copy(
                isLoading = false,
                error = "خطا در ارتباط با سرور. لطفاً اتصال اینترنت خود را بررسی کنید."
            ) }
        } catch (e: Exception) {
            update { it.copy(
                isLoading = false,
                error = "خطا در ارتباط با سرور: ${e.message}"
            ) }
        }
    }

    /**
     * Applies the change atomically through the state flow's update, so concurrent changes are not
     * lost.
     */
    private inline fun update(transform: (SubscriptionPlansState) -> SubscriptionPlansState) {
        viewModel._state.update(transform)
    }
}
