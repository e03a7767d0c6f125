/*
 * Declares acquire, the one way callers obtain a Lease from a provider.
 */
package app.cache.lease;

public interface ResourceProvider {
    Lease acquire();
}
