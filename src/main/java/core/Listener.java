/*
 * Empty marker interface for listeners kept in ListenerEntry records.
 */
package core;

public interface Listener {
}
