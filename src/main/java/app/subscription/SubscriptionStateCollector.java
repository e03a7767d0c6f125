/*
 * Applies one SubscriptionUiState to PurchaseSubscriptionFragment's views as a Kotlin suspend
 * lambda: invoke builds a fresh instance through create, which stores the state, then runs
 * invokeSuspend on it. invokeSuspend sets the progress bar and card enablement from the loading
 * flag, fills the three cards from the plans with ids 2, 3 and 4, and installs a PlanClickListener
 * on each. It then toasts any error or payment-success message and clears both messages in the
 * view model's uiState flow. After a success it also pops the navigation back stack.
 */
package app.subscription;

import A.Strings;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import android.widget.Toast;

import app.ui.SubscriptionBinding;

import kotlin.jvm.internal.Intrinsics;

import com.brinetix.easyhefz.api.models.SubscriptionPlanFromApi;
import com.brinetix.easyhefz.drawer.subscription.PurchaseSubscriptionFragment;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SubscriptionStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the state handed to create. invokeSuspend casts it to SubscriptionUiState, so any
     * other type fails with ClassCastException.
     */
    public Object state;
    public final PurchaseSubscriptionFragment fragment;

    public SubscriptionStateCollector(PurchaseSubscriptionFragment purchaseSubscriptionFragment, Continuation continuation) {
        // Arity 2 matches Function2: the state and the continuation.
        super(2, continuation);
        this.fragment = purchaseSubscriptionFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a new instance, so this instance's state field is never overwritten.
        // The body never suspends, so Unit is returned directly.
        SubscriptionStateCollector subscriptionStateCollector = (SubscriptionStateCollector) create((SubscriptionUiState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        subscriptionStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SubscriptionStateCollector subscriptionStateCollector = new SubscriptionStateCollector(this.fragment, continuation);
        subscriptionStateCollector.state = obj;
        return subscriptionStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result carries a failure, before any view is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        SubscriptionUiState subscriptionUiState = (SubscriptionUiState) this.state;
        SubscriptionBinding binding = this.fragment.binding;
        // checkNotNull throws NullPointerException when the fragment's binding is null, so this
        // body must only run while the binding is set. The same check repeats before every view
        // access below.
        Intrinsics.checkNotNull(binding);
        // 0 is View.VISIBLE and 8 is View.GONE, so the bar shows only while isLoading is true.
        binding.progressBar.setVisibility(subscriptionUiState.isLoading ? 0 : 8);
        SubscriptionBinding binding2 = this.fragment.binding;
        Intrinsics.checkNotNull(binding2);
        // All three cards stay disabled while isLoading is true and are re-enabled by the next
        // state with it false.
        binding2.cardVipPlan.setEnabled(!subscriptionUiState.isLoading);
        SubscriptionBinding binding3 = this.fragment.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.cardVipSilverPlan.setEnabled(!subscriptionUiState.isLoading);
        SubscriptionBinding binding4 = this.fragment.binding;
        Intrinsics.checkNotNull(binding4);
        binding4.cardVipGoldPlan.setEnabled(!subscriptionUiState.isLoading);
        List list = subscriptionUiState.plans;
        // With an empty plan list, the card texts and click listeners are left as they were,
        // either from an earlier non-empty state or from the layout.
        if (!list.isEmpty()) {
            Object obj2 = null;
            // Three separate linear scans pick the first plan with id 2 (VIP card), 3 (silver) and
            // 4 (gold). A missing id leaves that card's texts untouched below.
            Iterator iterator = list.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object next = iterator.next();
                if (((SubscriptionPlanFromApi) next).getSubscriptionId() == 2) {
                    obj2 = next;
                    break;
                }
            }
            SubscriptionPlanFromApi subscriptionPlanFromApi = (SubscriptionPlanFromApi) obj2;
            Iterator iterator2 = list.iterator();
            Object next2 = null;
            while (true) {
                if (iterator2.hasNext()) {
                    Object candidate2 = iterator2.next();
                    if (((SubscriptionPlanFromApi) candidate2).getSubscriptionId() == 3) {
                        next2 = candidate2;
                        break;
                    }
                } else {
                    break;
                }
            }
            SubscriptionPlanFromApi subscriptionPlanFromApi2 = (SubscriptionPlanFromApi) next2;
            Iterator iterator3 = list.iterator();
            Object next3 = null;
            while (true) {
                if (iterator3.hasNext()) {
                    Object candidate3 = iterator3.next();
                    if (((SubscriptionPlanFromApi) candidate3).getSubscriptionId() == 4) {
                        next3 = candidate3;
                        break;
                    }
                } else {
                    break;
                }
            }
            SubscriptionPlanFromApi subscriptionPlanFromApi3 = (SubscriptionPlanFromApi) next3;
            // Unlike the other two cards, the VIP card shows or hides its feature rows inline
            // instead of calling setTextOrHide, and it has no Stt row.
            if (subscriptionPlanFromApi != null) {
                SubscriptionBinding binding5 = this.fragment.binding;
                Intrinsics.checkNotNull(binding5);
                binding5.tvNameVip.setText(subscriptionPlanFromApi.getName());
                SubscriptionBinding binding6 = this.fragment.binding;
                Intrinsics.checkNotNull(binding6);
                // The price label puts a fixed prefix and suffix around the price formatted with
                // %,d, which inserts the default locale's grouping separators. For example,
                // 1500000 becomes 1,500,000 in an English locale.
                binding6.tvPriceVip.setText(Strings.concat("\u0642\u06cc\u0645\u062a: ",
                        String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(subscriptionPlanFromApi.getPrice())}, 1)),
                        " \u062a\u0648\u0645\u0627\u0646"));
                // The AI row is shown only for a positive count. Zero and any negative value hide
                // it.
                if (subscriptionPlanFromApi.getMaxAitxtflashcards() > 0) {
                    SubscriptionBinding binding7 = this.fragment.binding;
                    Intrinsics.checkNotNull(binding7);
                    binding7.tvAiFlashcardsVip.setVisibility(0);
                    SubscriptionBinding binding8 = this.fragment.binding;
                    Intrinsics.checkNotNull(binding8);
                    binding8.tvAiFlashcardsVip.setText(Strings.concat("\u2705 ",
                            String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(subscriptionPlanFromApi.getMaxAitxtflashcards())}, 1)),
                            " \u0641\u0644\u0634\u200c\u06a9\u0627\u0631\u062a \u0645\u062a\u0646\u06cc AI \u062f\u0631 \u0645\u0627\u0647"));
                } else {
                    SubscriptionBinding binding9 = this.fragment.binding;
                    Intrinsics.checkNotNull(binding9);
                    binding9.tvAiFlashcardsVip.setVisibility(8);
                }
                // -1 is accepted alongside positive counts and gets its own fixed label with no
                // number. Zero and other negatives hide the row: -2 hides it while -1 shows it.
                if (subscriptionPlanFromApi.getMaxFlashcards() > 0 || subscriptionPlanFromApi.getMaxFlashcards() == -1) {
                    SubscriptionBinding binding10 = this.fragment.binding;
                    Intrinsics.checkNotNull(binding10);
                    binding10.tvBasicFlashcardsVip.setVisibility(0);
                    SubscriptionBinding binding11 = this.fragment.binding;
                    Intrinsics.checkNotNull(binding11);
                    binding11.tvBasicFlashcardsVip.setText(subscriptionPlanFromApi.getMaxFlashcards() == -1
                            ? "\u2705 \u0641\u0644\u0634\u200c\u06a9\u0627\u0631\u062a \u0633\u0627\u062f\u0647 \u0646\u0627\u0645\u062d\u062f\u0648\u062f"
                            : Strings.concat("\u2705 ",
                            String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(subscriptionPlanFromApi.getMaxFlashcards())}, 1)),
                            " \u0641\u0644\u0634\u200c\u06a9\u0627\u0631\u062a \u0633\u0627\u062f\u0647"));
                } else {
                    SubscriptionBinding binding12 = this.fragment.binding;
                    Intrinsics.checkNotNull(binding12);
                    binding12.tvBasicFlashcardsVip.setVisibility(8);
                }
            }
            if (subscriptionPlanFromApi2 != null) {
                SubscriptionBinding binding13 = this.fragment.binding;
                Intrinsics.checkNotNull(binding13);
                binding13.tvNameSilver.setText(subscriptionPlanFromApi2.getName());
                SubscriptionBinding binding14 = this.fragment.binding;
                Intrinsics.checkNotNull(binding14);
                binding14.tvPriceSilver.setText(Strings.concat("\u0642\u06cc\u0645\u062a: ",
                        String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(subscriptionPlanFromApi2.getPrice())}, 1)),
                        " \u062a\u0648\u0645\u0627\u0646"));
                SubscriptionBinding binding15 = this.fragment.binding;
                Intrinsics.checkNotNull(binding15);
                // setTextOrHide receives the raw count together with a label that is already
                // built, so the label is formatted even when the count leads to the row being
                // hidden.
                PurchaseSubscriptionFragment.setTextOrHide(binding15.tvAiFlashcardsSilver, subscriptionPlanFromApi2.getMaxAitxtflashcards(),
                        "\u2705 " + String.format("%,d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(subscriptionPlanFromApi2.getMaxAitxtflashcards())}, 1))
                        + " \u0641\u0644\u0634\u200c\u06a9\u0627\u0631\u062a \u0645\u062a\u0646\u06cc AI \u062f\u0631 \u0645\u0627\u0647");
                SubscriptionBinding binding16 = this.fragment.binding;
                Intrinsics.checkNotNull(binding16);
                // As on the VIP card, a count of -1 picks the fixed label without a number instead
                // of a formatted one.
                PurchaseSubscriptionFragment.setTextOrHide(binding16.tvBasicFlashcardsSilver, subscriptionPlanFromApi2.getMaxFlashcards(),
                        subscriptionPlanFromApi2.getMaxFlashcards() == -1
                        ? "\u2705 \u0641\u0644\u0634\u200c\u06a9\u0627\u0631\u062a \u0633\u0627\u062f\u0647 \u0646\u0627\u0645\u062d\u062f\u0648\u062f"
                        : Strings.concat("\u2705 ",
                        String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(subscriptionPlanFromApi2.getMaxFlashcards())}, 1)),
                        " \u0641\u0644\u0634\u200c\u06a9\u0627\u0631\u062a \u0633\u0627\u062f\u0647"));
                SubscriptionBinding binding17 = this.fragment.binding;
                Intrinsics.checkNotNull(binding17);
                PurchaseSubscriptionFragment.setTextOrHide(binding17.tvSttFlashcardsSilver, subscriptionPlanFromApi2.getMaxSttflashcards(),
                        "\u2705 " + String.format("%,d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(subscriptionPlanFromApi2.getMaxSttflashcards())}, 1))
                        + " \u0641\u0644\u0634\u200c\u06a9\u0627\u0631\u062a \u0635\u0648\u062a\u06cc");
            }
            if (subscriptionPlanFromApi3 != null) {
                SubscriptionBinding binding18 = this.fragment.binding;
                Intrinsics.checkNotNull(binding18);
                binding18.tvNameGold.setText(subscriptionPlanFromApi3.getName());
                SubscriptionBinding binding19 = this.fragment.binding;
                Intrinsics.checkNotNull(binding19);
                binding19.tvPriceGold.setText(Strings.concat("\u0642\u06cc\u0645\u062a: ",
                        String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(subscriptionPlanFromApi3.getPrice())}, 1)),
                        " \u062a\u0648\u0645\u0627\u0646"));
                SubscriptionBinding binding20 = this.fragment.binding;
                Intrinsics.checkNotNull(binding20);
                PurchaseSubscriptionFragment.setTextOrHide(binding20.tvAiFlashcardsGold, subscriptionPlanFromApi3.getMaxAitxtflashcards(),
                        "\u2705 " + String.format("%,d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(subscriptionPlanFromApi3.getMaxAitxtflashcards())}, 1))
                        + " \u0641\u0644\u0634\u200c\u06a9\u0627\u0631\u062a \u0645\u062a\u0646\u06cc AI \u062f\u0631 \u0645\u0627\u0647");
                SubscriptionBinding binding21 = this.fragment.binding;
                Intrinsics.checkNotNull(binding21);
                PurchaseSubscriptionFragment.setTextOrHide(binding21.tvBasicFlashcardsGold, subscriptionPlanFromApi3.getMaxFlashcards(),
                        subscriptionPlanFromApi3.getMaxFlashcards() == -1
                        ? "\u2705 \u0641\u0644\u0634\u200c\u06a9\u0627\u0631\u062a \u0633\u0627\u062f\u0647 \u0646\u0627\u0645\u062d\u062f\u0648\u062f"
                        : Strings.concat("\u2705 ",
                        String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(subscriptionPlanFromApi3.getMaxFlashcards())}, 1)),
                        " \u0641\u0644\u0634\u200c\u06a9\u0627\u0631\u062a"));
                SubscriptionBinding binding22 = this.fragment.binding;
                Intrinsics.checkNotNull(binding22);
                PurchaseSubscriptionFragment.setTextOrHide(binding22.tvSttFlashcardsGold, subscriptionPlanFromApi3.getMaxSttflashcards(),
                        "\u2705 " + String.format("%,d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(subscriptionPlanFromApi3.getMaxSttflashcards())}, 1))
                        + " \u0641\u0644\u0634\u200c\u06a9\u0627\u0631\u062a \u0635\u0648\u062a\u06cc");
                SubscriptionBinding binding23 = this.fragment.binding;
                Intrinsics.checkNotNull(binding23);
                // Only the gold card has a media-download row, and it uses the same -1 rule as the
                // flashcard counts.
                PurchaseSubscriptionFragment.setTextOrHide(binding23.tvMediaDownloadsGold, subscriptionPlanFromApi3.getMaxDictionaryMediaDownloads(),
                        subscriptionPlanFromApi3.getMaxDictionaryMediaDownloads() == -1
                        ? "\u2705 \u062f\u0627\u0646\u0644\u0648\u062f \u0646\u0627\u0645\u062d\u062f\u0648\u062f \u062f\u06cc\u06a9\u0634\u0646\u0631\u06cc"
                        : Strings.concat("\u2705 ",
                        String.format("%,d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(subscriptionPlanFromApi3.getMaxDictionaryMediaDownloads())}, 1)),
                        " \u062f\u0627\u0646\u0644\u0648\u062f \u062f\u06cc\u06a9\u0634\u0646\u0631\u06cc"));
            }
            SubscriptionBinding binding24 = this.fragment.binding;
            Intrinsics.checkNotNull(binding24);
            // Listeners are replaced on every non-empty state so each one captures the current
            // list. Inside PlanClickListener, button ids 0, 1 and 2 map to plan ids 2, 3 and 4.
            binding24.cardVipPlan.setOnClickListener(new PlanClickListener(list, this.fragment, 0));
            SubscriptionBinding binding25 = this.fragment.binding;
            Intrinsics.checkNotNull(binding25);
            binding25.cardVipSilverPlan.setOnClickListener(new PlanClickListener(list, this.fragment, 1));
            SubscriptionBinding binding26 = this.fragment.binding;
            Intrinsics.checkNotNull(binding26);
            binding26.cardVipGoldPlan.setOnClickListener(new PlanClickListener(list, this.fragment, 2));
        }
        String str = subscriptionUiState.errorMessage;
        // The message is read from this state, not from the flow, so each delivered state with a
        // message toasts it once here.
        if (str != null) {
            Toast.makeText(this.fragment.requireContext(), str, 1).show();
            // Throws UninitializedPropertyAccessException if the fragment's viewModel has not been
            // assigned yet.
            PaymentViewModel viewModel = this.fragment.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Clear both messages while keeping the loading flag and plans.
            MutableStateFlow uiState;
            Object value;
            do {
                // compareAndSet fails if another writer changed the value between getValue and the
                // set; the loop then rereads and retries. Mask 3 takes isLoading and plans from
                // the freshly read value, so a concurrent update to those fields is kept.
                uiState = viewModel.uiState;
            } while (!uiState.compareAndSet(value = uiState.getValue(),
                    SubscriptionUiState.copy((SubscriptionUiState) value, false, null, null, null, 3)));
        }
        String str2 = subscriptionUiState.paymentSuccessMessage;
        // str2 comes from the local state, not the flow. So even though the error branch above
        // already nulled paymentSuccessMessage in the flow, a state carrying both messages still
        // shows both toasts.
        if (str2 != null) {
            Toast.makeText(this.fragment.requireContext(), str2, 1).show();
            PaymentViewModel viewModel2 = this.fragment.viewModel;
            if (viewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            MutableStateFlow uiState2;
            Object value2;
            // Same clearing as for the error. Without it the flow would keep holding the message,
            // and a later collection of that value would toast it again.
            do {
                uiState2 = viewModel2.uiState;
            } while (!uiState2.compareAndSet(value2 = uiState2.getValue(),
                    SubscriptionUiState.copy((SubscriptionUiState) value2, false, null, null, null, 3)));
            try {
                // Leaves the screen after a successful payment. Any exception is printed and
                // swallowed, so the screen stays open rather than crashing.
                NavHostFragment.findNavController(this.fragment).popBackStack();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returned as the coroutine result, since nothing in the body suspends.
        return Unit.INSTANCE;
    }
}
