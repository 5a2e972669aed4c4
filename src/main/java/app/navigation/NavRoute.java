package app.navigation;

/**
 * Base for the route singletons; all three fields are set once.
 */
public abstract class NavRoute {

    public final x0.f_2 icon;
    public final String routeName;
    public final String title;

    public NavRoute(String routeName, String title, x0.f_2 icon) {
        this.routeName = routeName;
        this.title = title;
        this.icon = icon;
    }
}
