/*
 * Produces an object on request through create.
 */
package reuse;

public interface PoolFactory {
    Object create();
}
