/*
 * Empty marker type for executors that EngineJob stores by role.
 */
package executor;

public interface TaskExecutor {
}
