/*
 * Starts Koin once per process and hosts the Compose UI: a NavHost inside MaterialTheme that opens
 * on the splash. Each route's screen comes from NavRouteContent, built with the shared controller
 * and a distinct kind number, so each route string must stay paired with its kind.
 */
package app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.items.SavedItemStore
import app.navigation.DetailRoute
import app.navigation.FavouritesRoute
import app.navigation.HomeRoute
import app.navigation.ItemsRoute
import app.navigation.NavRouteContent
import app.navigation.SplashRoute
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import persistence.Database
import viewmodel.DetailViewModel
import viewmodel.ItemRepository
import viewmodel.ItemsViewModel

/**
 * Each single is built once per Koin start, so the store and repository share one Database and its
 * observer list; viewModelOf fills each view model's ItemRepository from this graph.
 */
val appModule = module {
    single { Database(androidContext()) }
    single { SavedItemStore(get()) }
    single { ItemRepository(get()) }
    viewModelOf(::DetailViewModel)
    viewModelOf(::ItemsViewModel)
}

@Suppress("UNCHECKED_CAST")
private fun content(navController: NavHostController, kind: Int) =
    NavRouteContent(navController, kind) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity recreation reruns onCreate in the same process, and startKoin fails when Koin
        // is already running, so it is started only the first time.
        if (GlobalContext.getOrNull() == null) startKoin {
            androidContext(applicationContext)
            modules(appModule)
        }
        setContent {
            MaterialTheme {
                val navController = rememberNavController()
                NavHost(navController, SplashRoute.SPLASH.routeName) {
                    composable(SplashRoute.SPLASH.routeName, content = content(navController, 0))
                    // The id segment is parsed as an Int, so a detail path needs a numeric id
                    // after the route name.
                    composable(
                        DetailRoute.DETAIL.routeName + "/{id}",
                        listOf(navArgument("id") { type = NavType.IntType }),
                        content = content(navController, 1),
                    )
                    composable(HomeRoute.HOME.routeName, content = content(navController, 2))
                    composable(ItemsRoute.ITEMS.routeName, content = content(navController, 3))
                    composable(FavouritesRoute.FAVOURITES.routeName, content = content(navController, 4))
                }
            }
        }
    }
}
