/*
 * Runnable that, when run, casts the dispatcher's second field to AudioListener and passes it the
 * stored exception, so that field must hold an AudioListener or a ClassCastException follows.
 */
package audio;

import dispatch.FieldPair;

public final class ErrorTask implements Runnable {
    public final FieldPair dispatcher;
    public final Exception error;
    public final int kind;

    public ErrorTask(FieldPair dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((AudioListener) dispatcher.second).onAudioSinkError(error);
    }
}
