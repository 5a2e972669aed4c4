package app.navigation;

public final class DetailRoute extends NavRoute {

    public static final DetailRoute DETAIL;

    static {
        // Single shared instance with an empty title.
        DETAIL = new DetailRoute("detail", "", N3.a_2.C());
    }

    /**
     * For id 42 this gives "detail/42".
     */
    public final String pathWithId(int id) {
        return routeName + "/" + id;
    }

    public DetailRoute(String routeName, String title, x0.f_2 icon) {
        super(routeName, title, icon);
    }
}
