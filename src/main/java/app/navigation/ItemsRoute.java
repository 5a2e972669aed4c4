package app.navigation;

public final class ItemsRoute extends NavRoute {

    public static final ItemsRoute ITEMS;

    static {
        // Single shared instance with an empty title.
        ITEMS = new ItemsRoute("items", "", N3.a_2.C());
    }

    public ItemsRoute(String routeName, String title, x0.f_2 icon) {
        super(routeName, title, icon);
    }
}
