/*
 * Wraps the ComponentFactory whose run method produces the component's value.
 */
package components;

public final class Component {
    public final ComponentFactory factory;

    public Component(ComponentFactory factory) {
        this.factory = factory;
    }
}
