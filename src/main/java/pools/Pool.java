/*
 * Empty marker type for the pool handed to EngineJob.
 */
package pools;

public interface Pool {
}
