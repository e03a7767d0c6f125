/*
 * Converts network response objects into local database entities. A subscription plan becomes a
 * Subscription, and a payment response becomes a SubscriptionPayment. Both are written as Kotlin
 * extension functions, so the receiver arrives as the first parameter.
 */
package com.brinetix.easyhefz.api.models;

import kotlin.jvm.internal.Intrinsics;

import com.brinetix.easyhefz.data.flashcard.entity.Subscription;
import com.brinetix.easyhefz.data.flashcard.entity.SubscriptionPayment;

public final class ApiModelsKt {
    public static final Subscription toSubscriptionEntity(SubscriptionPlanFromApi $this$toSubscriptionEntity) {
        // A null receiver throws here, before any getter runs.
        Intrinsics.checkNotNullParameter($this$toSubscriptionEntity, "<this>");
        return new Subscription(
                $this$toSubscriptionEntity.getSubscriptionId(),
                $this$toSubscriptionEntity.getName(),
                $this$toSubscriptionEntity.getPrice(),
                $this$toSubscriptionEntity.getMaxFlashcards(),
                $this$toSubscriptionEntity.getMaxTtsflashcards(),
                $this$toSubscriptionEntity.getMaxSttflashcards(),
                $this$toSubscriptionEntity.getMaxAitxtflashcards(),
                $this$toSubscriptionEntity.getMaxDictionaryMediaDownloads(),
                false
        );
    }

    /**
     * The response does not carry the user and plan ids, so the caller supplies them. The first
     * field is always 0, and the payment method is always the constant "Online Payment".
     */
    public static final SubscriptionPayment toSubscriptionPayment(PaymentResponse $this$toSubscriptionPayment, int userId, int planId) {
        Intrinsics.checkNotNullParameter($this$toSubscriptionPayment, "<this>");
        return new SubscriptionPayment(
                0,
                userId,
                planId,
                $this$toSubscriptionPayment.getPlanPrice(),
                $this$toSubscriptionPayment.getExpirationDate(),
                $this$toSubscriptionPayment.getExpirationDate(),
                "Online Payment",
                $this$toSubscriptionPayment.getStatus()
        );
    }
}
