/*
 * Creates an object from a ValueBundle of values looked up by class.
 */
package components;

import widget.ValueBundle;

public interface ComponentFactory {
    Object run(ValueBundle container);
}
