/*
 * Receives a diagnostic notice, and result codes with optional data.
 */
package profile;

public interface ResultCallback {
    void onDiagnostic();

    void onResult(int code, Object data);
}
