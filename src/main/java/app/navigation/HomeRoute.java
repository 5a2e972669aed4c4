/*
 * Navigation route for the home destination, a single shared instance whose route name is "main"
 * rather than "home", titled "Home" with the filled home icon.
 */
package app.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.HomeKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class HomeRoute extends NavRoute {

    public static final HomeRoute HOME;

    static {
        HOME = new HomeRoute("main", "Home", HomeKt.getHome(Icons.Filled.INSTANCE));
    }

    public HomeRoute(String routeName, String title, ImageVector icon) {
        super(routeName, title, icon);
    }
}
