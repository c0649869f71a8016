/*
 * Builds a ModelLoader, given a registry that can look up other loaders.
 */
package model;

public interface LoaderFactory {
    ModelLoader build(LoaderRegistry registry);
}
