/*
 * Looks up the ModelLoader for a pair of model and data classes.
 */
package model;

public interface LoaderRegistry {
    ModelLoader build(Class modelClass, Class dataClass);
}
