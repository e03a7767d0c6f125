/*
 * Provides one shared signature instance whose digest step writes nothing, so it adds no bytes to
 * any digest.
 */
package cache.key;

import h4.f_2;

import java.security.MessageDigest;

public final class EmptySignature implements f_2 {

    public static final EmptySignature b = new EmptySignature();

    @Override
    public void b(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {

        return "EmptySignature";

    }

}
