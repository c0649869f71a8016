/*
 * Callback that receives exceptions reported for the audio sink; ErrorTask invokes it.
 */
package audio;

public interface AudioListener {
    void onAudioSinkError(Exception error);
}
