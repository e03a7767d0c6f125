/*
 * Loads subscription plans from the API, replaces the stored plans in the database, and publishes
 * loading, success or error into PaymentViewModel's _uiState. load first marks the state and
 * clears results, then performs the request. Every outcome writes exactly one final state with an
 * error message or with the plans.
 */
package app.subscription

import com.brinetix.easyhefz.api.models.ApiModelsKt.toSubscriptionEntity
import kotlinx.coroutines.flow.update
import java.net.ConnectException
import java.net.UnknownHostException

class SubscriptionPlansLoader(private val viewModel: PaymentViewModel) {

    suspend fun load() {
        // The second argument is true only here, before the request. Every later outcome sets it
        // to false.
        update { SubscriptionUiState.copy(it, true, null, null, null, 14) }

        try {
            val response = viewModel.apiService.getSubscriptionPlans()

            // A non-successful response and an empty body both lead to the same server error
            // state.
            if (response.isSuccessful && response.body() != null) {
                val plans = response.body()!!

                // تبدیل و ذخیره در دیتابیس
                val subscriptionEntities = plans.map { plan -> toSubscriptionEntity(plan) }

                // The database write happens before the state update. If it throws, the generic
                // catch publishes an error and the fetched plans are not shown.
                viewModel.db.subscriptionDao.replaceAll(subscriptionEntities)

                // به‌روزرسانی State
                update { SubscriptionUiState.copy(
                    it, false,
                    plans, null, null, 12
                ) }

            } else {
                update { SubscriptionUiState.copy(
                    it, false, null,
                    "خطا در دریافت پلن‌ها از سرور", null, 10
                ) }
            }
        } catch (e: UnknownHostException) {
            update { SubscriptionUiState.copy(
                it, false, null,
                "خطا در ارتباط با سرور. لطفاً اتصال اینترنت خود را بررسی کنید.", null, 10
            ) }
        } catch (e: ConnectException) {
            update { SubscriptionUiState.copy(
                it, false, null,
                "خطا در ارتباط با سرور. لطفاً اتصال اینترنت خود را بررسی کنید.", null, 10
            ) }
        } catch (e: Exception) {
            update { SubscriptionUiState.copy(
                it, false, null,
                "خطا در ارتباط با سرور: ${e.message}", null, 10
            ) }
        }
    }

    /**
     * MutableStateFlow.update applies transform atomically and may call it more than once under
     * contention, so the lambdas stay free of side effects.
     */
    private inline fun update(transform: (SubscriptionUiState) -> SubscriptionUiState) {
        viewModel._uiState.update(transform)
    }
}
