/*
 * One typed piece of a response: a non-null content string tagged with a ContentType. Two parts
 * are equal only when both content and type match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ResponsePart {
    public final String content;
    public final ContentType type;

    /**
     * Only content is null-checked; a null type is stored as is, and equals still compares it by
     * reference, while hashCode throws NullPointerException.
     */
    public ResponsePart(String content, ContentType type) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResponsePart)) {
            return false;
        }
        ResponsePart responsePart = (ResponsePart) obj;
        if (!Intrinsics.areEqual(this.content, responsePart.content)) {
            return false;
        }
        // Enum constants are single instances, so == compares the types.
        return this.type == responsePart.type;
    }

    @Override
    public final int hashCode() {
        // Adds the type's hash to 31 times the content hash, so the same content with a different
        // type usually gives a different hash.
        return this.type.hashCode() + (this.content.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ResponsePart(content=" + this.content + ", type=" + this.type + ")";
    }
}
