/*
 * Untyped slots for executors, listeners and pool, plus a map keyed by class; get returns null for
 * an unregistered class.
 */
package widget;

import java.util.HashMap;
import java.util.Map;

public final class ValueBundle {
    public Object firstExecutor, secondExecutor, thirdExecutor, fourthExecutor, jobListener, resourceListener, pool;
    public final Map<Class, Object> values = new HashMap<>();

    public Object get(Class type) {
        return values.get(type);
    }
}
