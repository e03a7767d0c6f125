/*
 * Combines another key with an int. Hashing feeds the wrapped key's bytes and then the int into
 * the digest, and equality requires both the int and the key to match.
 */
package cache.key;

import D4.q_2;

import h4.f_2;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntSignature implements f_2 {

    public final f_2 key;
    public final int intValue;

    public IntSignature(int intValue, f_2 key) {

        this.intValue = intValue;
        this.key      = key;

    }

    @Override
    public final void b(MessageDigest digest) {

        key.b(digest);
        // ByteBuffer defaults to big-endian, so 1 is written as 00 00 00 01, after the wrapped
        // key's bytes; swapping these two steps changes the digest.
        digest.update(ByteBuffer.allocate(4).putInt(intValue).array());

    }

    @Override
    public final boolean equals(Object o) {

        if(o instanceof IntSignature) {

            IntSignature other = (IntSignature) o;

            return (intValue == other.intValue && key.equals((other.key)));

        }

        return false;

    }

    @Override
    public final int hashCode() {

        return q_2.h(intValue, key);

    }

}
