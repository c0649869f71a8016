/*
 * Two untyped slots; kind 2 starts the second slot as an empty HashMap.
 */
package dispatch;

import java.util.HashMap;

public final class FieldPair {
    public Object first, second;

    public FieldPair(int kind) {
        if (kind == 2) {
            this.second = new HashMap();
        }
    }
}
