/*
 * Common base for the navigation routes, holding an immutable route name, display title and icon
 * that are set once by each subclass's static instance.
 */
package app.navigation;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class NavRoute {

    public final ImageVector icon;
    public final String routeName;
    public final String title;

    public NavRoute(String routeName, String title, ImageVector icon) {
        this.routeName = routeName;
        this.title = title;
        this.icon = icon;
    }
}
