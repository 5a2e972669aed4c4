/*
 * Builds the app's Compose screens and the navigation glue they use. Home, Items and Favourites
 * take an ItemsViewModel or fetch one from Koin, and the two lists collect the view model's flows
 * with the lifecycle, starting from an empty list before the first rows arrive. Home and
 * Favourites carry the bottom bar; Items passes a delete handler so its rows get Delete buttons,
 * Favourites passes none. DetailScreen only draws the item and calls back, leaving the favourite
 * change and navigation to its caller.
 */
@file:JvmName("Screens")

package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.items.SavedItem
import app.navigation.DetailRoute
import app.navigation.FavouritesRoute
import app.navigation.HomeRoute
import app.navigation.ItemsRoute
import app.navigation.SplashRoute
import org.koin.compose.viewmodel.koinViewModel
import viewmodel.ItemsViewModel

// Navigation actions by kind: 3 leaves the splash for Home, taking the splash off the back stack; 4 goes back.
class NavigateAction(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Popping the splash inclusively leaves Home at the bottom of the stack, so Back from
            // Home finishes the activity instead of showing the splash again; kinds other than 3
            // and 4 do nothing.
            3 -> navController.navigate(HomeRoute.HOME.routeName) { popUpTo(SplashRoute.SPLASH.routeName) { inclusive = true } }
            4 -> navController.popBackStack()
        }
    }
}

// Compose's Updater.set for Java: applies value to the node being built when it is new or changed.
fun <N, T> set(block: N.(T) -> Unit, composer: Composer, value: T) {
    // inserting is true on the node's first composition; afterwards the block runs only when value
    // differs by equals from the remembered one, which is then replaced.
    if (composer.inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        composer.apply(value, block)
    }
}

@Composable
fun Label(text: String) = Text(text)

@Composable
fun Progress() = CircularProgressIndicator()

@Composable
fun BottomBar(navController: NavHostController) {
    // Read as state, so the bar recomposes and moves its selection whenever the back stack
    // changes.
    val current = navController.currentBackStackEntryAsState().value?.destination?.route
    NavigationBar {
        listOf(SplashRoute.SPLASH, HomeRoute.HOME, ItemsRoute.ITEMS, FavouritesRoute.FAVOURITES, DetailRoute.DETAIL)
            .filter { it.title.isNotEmpty() }
            .forEach { route ->
                NavigationBarItem(
                    selected = current == route.routeName,
                    onClick = {
                        navController.navigate(route.routeName) {
                            // Popping back to Home keeps tab switches from piling up on the stack,
                            // and launchSingleTop stops a tap on the current tab from pushing a
                            // second copy.
                            popUpTo(HomeRoute.HOME.routeName)
                            launchSingleTop = true
                        }
                    },
                    icon = { Icon(route.icon, null) },
                    label = { Text(route.title) },
                )
            }
    }
}

@Composable
fun HomeScreen(navController: NavHostController, viewModel: ItemsViewModel?) {
    val model = viewModel ?: koinViewModel<ItemsViewModel>()
    var input by remember { mutableStateOf("") }
    Scaffold(bottomBar = { BottomBar(navController) }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            TextField(input, { input = it }, label = { Text("Link or text") })
            Button({
                // Blank input is dropped by the repository, so a Save on the cleared field adds
                // nothing.
                model.save(input)
                input = ""
            }) { Text("Save") }
            Button({ navController.navigate(ItemsRoute.ITEMS.routeName) }) { Text("All items") }
        }
    }
}

@Composable
fun ItemsScreen(navController: NavHostController, viewModel: ItemsViewModel?) {
    val model = viewModel ?: koinViewModel<ItemsViewModel>()
    val items by model.items.collectAsStateWithLifecycle(emptyList())
    Scaffold { padding -> ItemList(navController, items, model::delete, Modifier.padding(padding)) }
}

@Composable
fun FavouritesScreen(navController: NavHostController, viewModel: ItemsViewModel?) {
    val model = viewModel ?: koinViewModel<ItemsViewModel>()
    val items by model.favourites.collectAsStateWithLifecycle(emptyList())
    Scaffold(bottomBar = { BottomBar(navController) }) { padding ->
        ItemList(navController, items, null, Modifier.padding(padding))
    }
}

// One row an item, showing its title, url, text or file path; a tap opens its detail.
@Composable
private fun ItemList(navController: NavHostController, items: List<SavedItem>, onDelete: ((SavedItem) -> Unit)?, modifier: Modifier) {
    LazyColumn(modifier) {
        // Keying rows by id keeps each row's state with its item when rows are deleted or
        // reordered; LazyColumn rejects duplicate keys, so ids in one list must differ.
        items(items, key = { it.id }) { item ->
            Row(
                Modifier.fillMaxWidth().clickable { navController.navigate(DetailRoute.DETAIL.pathWithId(item.id)) }.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The first non-null field is shown: a link saved from Home has no title, so its
                // url is the label.
                Text(item.title ?: item.url ?: item.text ?: item.filePath ?: "", Modifier.weight(1f))
                if (onDelete != null) Button({ onDelete(item) }) { Text("Delete") }
            }
        }
    }
}

@Composable
fun DetailScreen(item: SavedItem, onToggleFavorite: () -> Unit, onNavigateBack: () -> Unit) {
    Column(Modifier.padding(16.dp)) {
        listOfNotNull(item.title, item.url, item.text, item.filePath).forEach { Text(it) }
        // Both labels read item.isFavorite, so they change only when the caller passes an updated
        // item.
        Text(if (item.isFavorite) "Favourite" else "Not a favourite")
        Button(onToggleFavorite) { Text(if (item.isFavorite) "Remove from favourites" else "Add to favourites") }
        Button(onNavigateBack) { Text("Back") }
    }
}
