/*
 * Menu nested under a parent; getRootMenu recurses through parents until a plain MenuModel returns
 * itself.
 */
package menu;

public class SubMenu extends MenuModel {
    public final MenuModel parent;
    public final Object item;

    public SubMenu(MenuModel parent, Object item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public MenuModel getRootMenu() {
        return parent.getRootMenu();
    }
}
