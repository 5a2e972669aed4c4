/*
 * Navigation route for the items destination, a single shared instance named "items" with an empty
 * title, reusing the filled home icon as its icon.
 */
package app.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.HomeKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ItemsRoute extends NavRoute {

    public static final ItemsRoute ITEMS;

    static {
        ITEMS = new ItemsRoute("items", "", HomeKt.getHome(Icons.Filled.INSTANCE));
    }

    public ItemsRoute(String routeName, String title, ImageVector icon) {
        super(routeName, title, icon);
    }
}
