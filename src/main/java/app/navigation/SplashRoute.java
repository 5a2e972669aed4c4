package app.navigation;

public final class SplashRoute extends NavRoute {

    public static final SplashRoute SPLASH;

    static {
        // Single shared instance with an empty title.
        SPLASH = new SplashRoute("splash", "", N3.a_2.C());
    }

    public SplashRoute(String routeName, String title, x0.f_2 icon) {
        super(routeName, title, icon);
    }
}
