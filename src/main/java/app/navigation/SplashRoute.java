package app.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.HomeKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class SplashRoute extends NavRoute {

    public static final SplashRoute SPLASH;

    static {
        // Single shared instance with an empty title.
        SPLASH = new SplashRoute("splash", "", HomeKt.getHome(Icons.Filled.INSTANCE));
    }

    public SplashRoute(String routeName, String title, ImageVector icon) {
        super(routeName, title, icon);
    }
}
