/*
 * Holds the current menu and the callback notified about it.
 */
package widget;

import menu.MenuCallback;
import menu.MenuModel;

public class ActionPresenter {
    public MenuModel menu;
    public MenuCallback callback;
}
