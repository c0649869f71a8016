/*
 * Holds an int kind and an owner; the no-argument constructor uses kind 17 and no owner.
 */
package support;

public final class Registry {
    public final int kind;
    public final Object owner;

    public Registry() {
        this(17, null);
    }

    public Registry(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
