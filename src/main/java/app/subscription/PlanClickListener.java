/*
 * Handles a tap on one of three plan cards: it finds the plan with a fixed subscription id in the
 * list it was given and asks the fragment's PaymentViewModel to pay for it.
 * SubscriptionStateCollector creates one instance per card each time it receives a non-empty plan
 * list, passing 0, 1 or 2 as the button id. A listener therefore works on the list it was created
 * with, not on later states.
 */
package app.subscription;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.brinetix.easyhefz.api.models.SubscriptionPlanFromApi;
import com.brinetix.easyhefz.drawer.subscription.PurchaseSubscriptionFragment;

import java.util.Iterator;
import java.util.List;

public final class PlanClickListener implements View.OnClickListener {
    /**
     * Selects the subscription id searched for in onClick: 0 maps to 2 and 1 maps to 3. Any other
     * value maps to 4, including the 2 the collector passes for the gold card.
     */
    public final int buttonId;
    public final PurchaseSubscriptionFragment fragment;
    /**
     * Raw list. Every element visited by the search is cast to SubscriptionPlanFromApi, so an
     * element of any other type throws ClassCastException on click.
     */
    public final List plans;

    public PlanClickListener(List list, PurchaseSubscriptionFragment purchaseSubscriptionFragment, int i) {
        this.buttonId = i;
        this.fragment = purchaseSubscriptionFragment;
        this.plans = list;
    }

    @Override
    public final void onClick(View view) {
        // The three branches differ only in the id searched for, and each one returns from
        // onClick, so none falls through.
        switch (this.buttonId) {
            case 0:
                Object obj = null;
                // Linear search that stops at the first plan whose id matches. With duplicate ids,
                // the later entries are never reached.
                Iterator iterator = this.plans.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    } else {
                        Object next = iterator.next();
                        if (((SubscriptionPlanFromApi) next).getSubscriptionId() == 2) {
                            obj = next;
                            break;
                        }
                    }
                }
                SubscriptionPlanFromApi subscriptionPlanFromApi = (SubscriptionPlanFromApi) obj;
                // A missing plan makes the tap a silent no-op. For example, a list holding only
                // ids 2 and 3 ignores taps on the gold card, which looks for 4.
                if (subscriptionPlanFromApi != null) {
                    PaymentViewModel viewModel = this.fragment.viewModel;
                    // viewModel is a late-initialized property of the fragment. A tap before it is
                    // assigned throws UninitializedPropertyAccessException instead of starting a
                    // payment.
                    if (viewModel != null) {
                        viewModel.processPayment(subscriptionPlanFromApi.getSubscriptionId());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
            case 1:
                Object obj2 = null;
                Iterator iterator2 = this.plans.iterator();
                while (true) {
                    if (!iterator2.hasNext()) {
                        break;
                    } else {
                        Object next2 = iterator2.next();
                        if (((SubscriptionPlanFromApi) next2).getSubscriptionId() == 3) {
                            obj2 = next2;
                            break;
                        }
                    }
                }
                SubscriptionPlanFromApi subscriptionPlanFromApi2 = (SubscriptionPlanFromApi) obj2;
                if (subscriptionPlanFromApi2 != null) {
                    PaymentViewModel viewModel2 = this.fragment.viewModel;
                    if (viewModel2 != null) {
                        viewModel2.processPayment(subscriptionPlanFromApi2.getSubscriptionId());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                Object obj3 = null;
                Iterator iterator3 = this.plans.iterator();
                while (true) {
                    if (!iterator3.hasNext()) {
                        break;
                    } else {
                        Object next3 = iterator3.next();
                        if (((SubscriptionPlanFromApi) next3).getSubscriptionId() == 4) {
                            obj3 = next3;
                            break;
                        }
                    }
                }
                SubscriptionPlanFromApi subscriptionPlanFromApi3 = (SubscriptionPlanFromApi) obj3;
                if (subscriptionPlanFromApi3 != null) {
                    PaymentViewModel viewModel3 = this.fragment.viewModel;
                    if (viewModel3 != null) {
                        viewModel3.processPayment(subscriptionPlanFromApi3.getSubscriptionId());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }
}
