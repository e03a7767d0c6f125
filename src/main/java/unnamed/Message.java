/*
 * Chat message whose role is fixed to "user" and whose content the constructor checks for null.
 * Equality and hash use only the content, since the role never varies.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Message {
    public final String role = "user";
    public final String content;

    public Message(String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
    }

    @Override
    public final String toString() {
        return "Message(role=user, content=" + this.content + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Message)) {
            return false;
        }
        Message message = (Message) obj;
        message.getClass();
        return Intrinsics.areEqual(this.content, message.content);
    }

    @Override
    public final int hashCode() {
        // The hash is the content's hash plus a fixed constant, so messages with equal content
        // hash alike, matching equals.
        return this.content.hashCode() + 111578517;
    }
}
