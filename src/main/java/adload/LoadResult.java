/*
 * Empty class; tests only pass an instance along and compare it by identity.
 */
package adload;

public class LoadResult {
}
