/*
 * Navigation route for the detail destination, named "detail" with an empty title and the filled
 * home icon, plus a helper that builds concrete paths carrying an item id.
 */
package app.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.HomeKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class DetailRoute extends NavRoute {

    public static final DetailRoute DETAIL;

    static {
        DETAIL = new DetailRoute("detail", "", HomeKt.getHome(Icons.Filled.INSTANCE));
    }

    public final String pathWithId(int id) {
        // The id is appended as a path segment, so routeName "detail" and id 42 give "detail/42".
        return routeName + "/" + id;
    }

    public DetailRoute(String routeName, String title, ImageVector icon) {
        super(routeName, title, icon);
    }
}
