/*
 * Empty marker interface; MultiHandler implements it and TaggedTask receives it.
 */
package app.support;

public interface VersionExtractor {
}
