package app.navigation;

import app.items.ItemByIdQuery;

import viewmodel.ToggleFavoriteAction;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;


import android.os.BaseBundle;

import androidx.compose.foundation.layout.SizeKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import persistence.QueryFlow;

import app.items.SavedItem;
import app.items.SavedItemStore;

import screens.NavigateAction;
import screens.Screens;

import viewmodel.DetailViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.CreationExtrasExtKt;
import org.koin.viewmodel.GetViewModelKt;

/**
 * Route body for the navigation graph; kind picks the screen: 0 splash, 1 detail, 2 home, 3 items,
 * anything else favourites. Always returns Unit.INSTANCE.
 */
public final class NavRouteContent implements Function4 {
    public final NavHostController navController;

    public final int kind;

    public NavRouteContent(NavHostController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3, Object o4) {
        switch (kind) {
            case 0:
                Composer composer_1 = (Composer) o3;
                boolean navControllerChanged_1 = composer_1.changed(navController);
                Object rememberedAction = composer_1.rememberedValue();
                // Rebuilds the splash action only when navController changed or the slot is still
                // empty, so recompositions reuse one instance.
                if (navControllerChanged_1 || rememberedAction == Composer.Companion.getEmpty()) {
                    rememberedAction = new NavigateAction(navController, 3);
                    composer_1.updateRememberedValue(rememberedAction);
                }
                SplashKt.SplashScreen(null, (Function0) rememberedAction, composer_1, 0);
                break;
            case 1:
                NavBackStackEntry backStackEntry_3 = (NavBackStackEntry) o2;
                Composer composer_3 = (Composer) o3;
                
                // Get the id from the route
                Integer id_2 = null;
                // Only a missing argument bundle leaves id null. A bundle without "id" gives 0
                // from getInt, and 0 is used as an item id.
                BaseBundle args = backStackEntry_3.getArguments();
                if (args != null) {
                    id_2 = Integer.valueOf(args.getInt("id"));
                }
                
                if (id_2 == null) {
                    // Each startReplaceGroup(key) here is closed by a later endReplaceGroup(). The keys differ per branch,
                    // so the error, loading and detail layouts never share slots.
                    composer_3.startReplaceGroup(1536544868);
                    Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1f);
                    Alignment contentAlignment = Alignment.Companion.getCenter();
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
                    int compositeKeyHash = Long.hashCode(composer_3.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer_3.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer_3, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
                    composer_3.startReusableNode();
                    // Creates the layout node on first insertion and reuses the existing one on
                    // recomposition.
                    if (composer_3.getInserting()) {
                        composer_3.createNode(factory);
                    } else {
                        composer_3.useNode();
                    }
                    Screens.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer_3, measurePolicy);
                    Screens.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer_3, localMap);
                    Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The composite key hash is written only on insertion or when it differs from
                    // the stored one.
                    if (composer_3.getInserting() || !Intrinsics.areEqual(composer_3.rememberedValue(), compositeKeyHash)) {
                        composer_3.updateRememberedValue(compositeKeyHash); composer_3.apply(compositeKeyHash, setCompositeKeyHash);
                    }
                    Screens.set(ComposeUiNode.Companion.getSetModifier(), composer_3, materializedModifier);
                    Screens.Label("Invalid item id", composer_3, 6);
                    // endNode() closes the node opened by startReusableNode(); endReplaceGroup() closes
                    // the group opened at startReplaceGroup(1536544868).
                    composer_3.endNode();
                    composer_3.endReplaceGroup();
                    break;
                }
                
                int itemId = id_2.intValue();
                composer_3.startReplaceGroup(1536724420);
                composer_3.startReplaceGroup(-924953623);
                
                ViewModelStoreOwner current_3 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer_3, 0);
                // Fails fast when no owner is provided, since the view model cannot be scoped
                // without one.
                if (current_3 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                CreationExtras defaultExtras_3 = CreationExtrasExtKt.defaultExtras(current_3);
                Scope scope = KoinApplicationKt.currentKoinScope(composer_3, 0);
                ViewModel viewModel_3 = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DetailViewModel.class), current_3.getViewModelStore(), null, defaultExtras_3, null, scope, null);
                // Closes only the startReplaceGroup(-924953623) group; the startReplaceGroup(1536724420) group stays open until
                // after the branch below.
                composer_3.endReplaceGroup();
                DetailViewModel detailViewModel = (DetailViewModel) viewModel_3;
                
                // Observe item data
                SavedItemStore itemDao = detailViewModel.repository.itemDao;
                // Re-runs the query when the "items" table changes and collects only while the
                // lifecycle is at least STARTED. It starts as null, so the loading branch shows
                // until the first row arrives.
                State item = FlowExtKt.collectAsStateWithLifecycle(QueryFlow.create(itemDao.database, new String[]{"items"}, new ItemByIdQuery(itemId, itemDao)), null, ((LifecycleOwner) composer_3.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner())).getLifecycle(), Lifecycle.State.STARTED, EmptyCoroutineContext.INSTANCE, composer_3, 48, 0);
                
                // A null value shows a progress indicator in a full-size box instead of the detail
                // screen.
                if (((SavedItem) item.getValue()) == null) {
                    composer_3.startReplaceGroup(-1474442175);
                    Modifier modifier_loading = SizeKt.fillMaxSize(Modifier.Companion, 1f);
                    Alignment contentAlignment_loading = Alignment.Companion.getCenter();
                    MeasurePolicy measurePolicy_loading = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment_loading, false);
                    int compositeKeyHash_loading = Long.hashCode(composer_3.getCompositeKeyHashCode());
                    CompositionLocalMap localMap_loading = composer_3.getCurrentCompositionLocalMap();
                    Modifier materializedModifier_loading = ComposedModifierKt.materializeModifier(composer_3, modifier_loading);
                    ComposeUiNode.Companion.getClass();
                    Function0<ComposeUiNode> factory_loading = ComposeUiNode.Companion.getConstructor();
                    composer_3.startReusableNode();
                    if (composer_3.getInserting()) {
                        composer_3.createNode(factory_loading);
                    } else {
                        composer_3.useNode();
                    }
                    Screens.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer_3, measurePolicy_loading);
                    Screens.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer_3, localMap_loading);
                    Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash_loading = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer_3.getInserting() || !Intrinsics.areEqual(composer_3.rememberedValue(), compositeKeyHash_loading)) {
                        composer_3.updateRememberedValue(compositeKeyHash_loading); composer_3.apply(compositeKeyHash_loading, setCompositeKeyHash_loading);
                    }
                    Screens.set(ComposeUiNode.Companion.getSetModifier(), composer_3, materializedModifier_loading);
                    Screens.Progress(composer_3, 0);
                    composer_3.endNode();
                    composer_3.endReplaceGroup();
                } else {
                    composer_3.startReplaceGroup(-1474436964);
                    SavedItem value = (SavedItem) item.getValue();
                    
                    // The non-short-circuit | makes both changed checks run on every pass; with ||
                    // the second would be skipped whenever the first is true.
                    boolean itemStateChanged = composer_3.changed(detailViewModel) | composer_3.changed(item);
                    Object rememberedToggle = composer_3.rememberedValue();
                    Object empty_1 = Composer.Companion.getEmpty();
                    if (itemStateChanged || rememberedToggle == empty_1) {
                        rememberedToggle = new ToggleFavoriteAction(28, detailViewModel, item);
                        composer_3.updateRememberedValue(rememberedToggle);
                    }
                    Function0 onToggleFavorite_1 = (Function0) rememberedToggle;
                    boolean navControllerChanged_3 = composer_3.changed(navController);
                    Object rememberedBack = composer_3.rememberedValue();
                    if (navControllerChanged_3 || rememberedBack == empty_1) {
                        rememberedBack = new NavigateAction(navController, 4);
                        composer_3.updateRememberedValue(rememberedBack);
                    }
                    Function0 onNavigateBack_1 = (Function0) rememberedBack;
                    Screens.DetailScreen(value, onToggleFavorite_1, onNavigateBack_1, composer_3, 0);
                    
                    composer_3.endReplaceGroup();
                }
                
                // Closes the startReplaceGroup(1536724420) group opened before the view model lookup.
                composer_3.endReplaceGroup();
                break;
            case 2:
                Composer composer_5 = (Composer) o3;
                Screens.HomeScreen(navController, null, composer_5, 0);
                break;
            case 3:
                Composer composer_4 = (Composer) o3;
                Screens.ItemsScreen(navController, null, composer_4, 0);
                break;
            default:
                Composer composer_2 = (Composer) o3;
                Screens.FavouritesScreen(navController, null, composer_2, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
