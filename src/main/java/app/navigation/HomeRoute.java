package app.navigation;

public final class HomeRoute extends NavRoute {

    public static final HomeRoute HOME;

    static {
        // Route name is "main", not "home"; the title is "Home".
        HOME = new HomeRoute("main", "Home", N3.a_2.C());
    }

    public HomeRoute(String routeName, String title, x0.f_2 icon) {
        super(routeName, title, icon);
    }
}
