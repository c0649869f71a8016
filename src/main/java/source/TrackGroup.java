/*
 * Empty class; tests compare instances only by identity.
 */
package source;

public final class TrackGroup {
}
