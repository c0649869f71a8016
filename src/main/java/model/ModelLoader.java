/*
 * Empty marker interface shared by the loader classes.
 */
package model;

public interface ModelLoader {
}
