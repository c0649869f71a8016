/*
 * Holds the FieldPair through which audio errors reach a listener.
 */
package audio;

import dispatch.FieldPair;

public class AudioRenderer {
    public final FieldPair eventDispatcher;

    public AudioRenderer(FieldPair eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
