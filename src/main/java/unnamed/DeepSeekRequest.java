/*
 * Request body for the chat-completions call. The model is always "deepseek-chat", temperature is
 * 1.0 and max_tokens is 400, so only messages and the optional seed differ between instances.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DeepSeekRequest {
    public final String model;
    public final List messages;
    /**
     * The seed may be null; equals handles null through Intrinsics.areEqual, and hashCode counts a
     * null seed as 0.
     */
    public final Long seed;
    public final double temperature = 1.0d;
    public final int max_tokens = 400;

    public DeepSeekRequest(List messages, Long seed) {
        this.model = "deepseek-chat";
        this.messages = messages;
        this.seed = seed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeepSeekRequest)) {
            return false;
        }
        DeepSeekRequest deepSeekRequest = (DeepSeekRequest) obj;
        // Temperature and max_tokens hold the same values in every instance, so equality depends
        // only on model, messages and seed.
        return this.model.equals(deepSeekRequest.model) && this.messages.equals(deepSeekRequest.messages) && Double.compare(1.0d, 1.0d) == 0 && Intrinsics.areEqual(this.seed, deepSeekRequest.seed);
    }

    @Override
    public final int hashCode() {
        // Chains the fields with multiplier 31 in a fixed order: model, messages, temperature bits
        // folded to an int, 400, then seed.
        int result = (this.messages.hashCode() + this.model.hashCode() * 31) * 31;
        long temperatureBits = Double.doubleToLongBits(1.0d);
        Long seed = this.seed;
        // temperature 1.0 and max_tokens 400 are fixed parts of the hash
        return ((result + (int) (temperatureBits ^ (temperatureBits >>> 32))) * 31 + 400) * 31 + (seed == null ? 0 : seed.hashCode());
    }

    @Override
    public final String toString() {
        return "DeepSeekRequest(model=" + this.model + ", messages=" + this.messages + ", temperature=1.0, max_tokens=400, seed=" + this.seed + ")";
    }
}
