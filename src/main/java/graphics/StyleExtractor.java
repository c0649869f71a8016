/*
 * Reads a weight and an italic flag from an untyped font object.
 */
package graphics;

public interface StyleExtractor {
    int weightOf(Object font);

    boolean isItalic(Object font);
}
