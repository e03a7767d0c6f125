package unnamed;

import app.util.DebugLog;

import b7.j_2;

/**
 * A chat message. Its role is always user, so only content tells two messages apart.
 */
public final class Message {
    public final String content;

    public Message(String content) {
        j_2.f(content, "content");
        this.content = content;
    }

    @Override
    public final String toString() {
        return DebugLog.concat(new StringBuilder("Message(role=user, content="), this.content, ")");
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
        return j_2.a(this.content, message.content);
    }

    @Override
    public final int hashCode() {
        // Adds a fixed constant, so only content changes the hash.
        return this.content.hashCode() + 111578517;
    }
}
