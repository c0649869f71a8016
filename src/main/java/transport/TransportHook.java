/*
 * Builds and returns an untyped transport runtime object.
 */
package transport;

public interface TransportHook {
    Object buildTransportRuntime();
}
