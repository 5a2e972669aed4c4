package app.navigation;

public final class FavouritesRoute extends NavRoute {

    public static final FavouritesRoute FAVOURITES;

    static {
        // Single shared instance; "Favourites" is the title shown.
        FAVOURITES = new FavouritesRoute("favourites", "Favourites", B0.c_2.G());
    }

    public FavouritesRoute(String routeName, String title, x0.f_2 icon) {
        super(routeName, title, icon);
    }
}
