/*
 * Starts a named worker and reports success as a boolean.
 */
package startup;

public interface StartupHook {
    boolean startWorker(String name);
}
