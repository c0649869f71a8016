/*
 * Wraps a single MessageDigest; the tests expect one using SHA-256.
 */
package cache;

import java.security.MessageDigest;

public final class DigestContainer {
    public final MessageDigest digest;

    public DigestContainer(MessageDigest digest) {
        this.digest = digest;
    }
}
