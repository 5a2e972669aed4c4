/*
 * Navigation route for the favourites destination, a single shared instance named "favourites",
 * titled "Favourites" and shown with the filled favorite icon.
 */
package app.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class FavouritesRoute extends NavRoute {

    public static final FavouritesRoute FAVOURITES;

    static {
        FAVOURITES = new FavouritesRoute("favourites", "Favourites", FavoriteKt.getFavorite(Icons.Filled.INSTANCE));
    }

    public FavouritesRoute(String routeName, String title, ImageVector icon) {
        super(routeName, title, icon);
    }
}
