/*
 * Pairs a listener with a flag marking the entry released.
 */
package upstream;

import core.Listener;

public final class ListenerEntry {
    public final Listener listener;
    public boolean released;

    public ListenerEntry(Listener listener) {
        this.listener = listener;
    }
}
