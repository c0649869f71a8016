/*
 * Menu that is its own root and records whether it was closed.
 */
package menu;

public class MenuModel {
    public boolean closed;

    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        this.closed = true;
    }
}
