/*
 * VersionExtractor holding only an int kind, which the tests use to pick output.
 */
package core;

import app.support.VersionExtractor;

public final class MultiHandler implements VersionExtractor {
    public final int kind;

    public MultiHandler(int kind) {
        this.kind = kind;
    }
}
