/*
 * Empty marker interface for an engine job's listener, stored in EngineJob.
 */
package engine;

public interface JobListener {
}
