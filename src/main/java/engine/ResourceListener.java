/*
 * Empty marker interface for a resource listener, stored in EngineJob.
 */
package engine;

public interface ResourceListener {
}
