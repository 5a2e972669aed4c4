/*
 * Supplies the content of each navigation destination as a four-argument Compose lambda, fixed to
 * one screen by the kind given at construction. Most destinations hand the shared
 * NavHostController to a screen function. The detail destination reads an "id" argument from the
 * back-stack entry, resolves a DetailViewModel through Koin, and collects the matching SavedItem
 * as lifecycle-aware state, showing an error label, a progress indicator or the detail screen.
 * Every startReplaceGroup and startReusableNode must be matched by its end call on every path, or
 * the composer's slot table goes out of balance.
 */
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
    /**
     * Passed to each screen and captured by the remembered navigation actions.
     */
    public final NavHostController navController;

    /**
     * Any value outside 0 to 3, negatives included, falls to the favourites branch.
     */
    public final int kind;

    public NavRouteContent(NavHostController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object animatedContentScope, Object entry, Object composerObject, Object changed) {
        switch (kind) {
            case 0:
                Composer splashComposer = (Composer) composerObject;
                // The action is rebuilt only when the controller differs from the last composition
                // or nothing is remembered yet; otherwise the same callback instance is reused
                // across recompositions.
                boolean navControllerChanged = splashComposer.changed(navController);
                Object rememberedAction = splashComposer.rememberedValue();
                if (navControllerChanged || rememberedAction == Composer.Companion.getEmpty()) {
                    rememberedAction = new NavigateAction(navController, 3);
                    splashComposer.updateRememberedValue(rememberedAction);
                }
                SplashKt.SplashScreen(null, (Function0) rememberedAction, splashComposer, 0);
                break;
            case 1:
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
                Composer detailComposer = (Composer) composerObject;
                
                // Get the id from the route
                Integer id = null;
                // getArguments returns null when the entry carries no arguments, which leaves id
                // null and shows the invalid-id label.
                BaseBundle args = backStackEntry.getArguments();
                if (args != null) {
                    // BaseBundle.getInt returns 0 when the key is absent, so arguments without
                    // "id" yield item id 0 rather than the error branch.
                    id = Integer.valueOf(args.getInt("id"));
                }
                
                if (id == null) {
                    // Each startReplaceGroup(key) here is closed by a later endReplaceGroup(). The keys differ per branch,
                    // so the error, loading and detail layouts never share slots.
                    detailComposer.startReplaceGroup(1536544868);
                    // A full-size Box with centered content; false means minimum constraints are
                    // not propagated to the child.
                    Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1f);
                    Alignment contentAlignment = Alignment.Companion.getCenter();
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
                    // The composer's long composite key hash is folded to an int with
                    // Long.hashCode to match the setter's Integer type.
                    int compositeKeyHash = Long.hashCode(detailComposer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = detailComposer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(detailComposer, modifier);
                    Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
                    detailComposer.startReusableNode();
                    // getInserting is true when this node is being composed for the first time, so
                    // a new layout node is created; on later passes the existing node is reused.
                    if (detailComposer.getInserting()) {
                        detailComposer.createNode(factory);
                    } else {
                        detailComposer.useNode();
                    }
                    Screens.set(ComposeUiNode.Companion.getSetMeasurePolicy(), detailComposer, measurePolicy);
                    Screens.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), detailComposer, localMap);
                    Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The hash is written only on first insertion or when it differs from the
                    // remembered value, which avoids redundant node updates.
                    if (detailComposer.getInserting() || !Intrinsics.areEqual(detailComposer.rememberedValue(), compositeKeyHash)) {
                        detailComposer.updateRememberedValue(compositeKeyHash); detailComposer.apply(compositeKeyHash, setCompositeKeyHash);
                    }
                    Screens.set(ComposeUiNode.Companion.getSetModifier(), detailComposer, materializedModifier);
                    Screens.Label("Invalid item id", detailComposer, 6);
                    // endNode() closes the node opened by startReusableNode(); endReplaceGroup() closes
                    // the group opened at startReplaceGroup(1536544868).
                    detailComposer.endNode();
                    detailComposer.endReplaceGroup();
                    break;
                }
                
                int itemId = id.intValue();
                detailComposer.startReplaceGroup(1536724420);
                detailComposer.startReplaceGroup(-924953623);
                
                // The owner comes from the enclosing composition; without one the view model
                // cannot be stored, so composition fails with this exception.
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(detailComposer, 0);
                if (viewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                CreationExtras defaultExtras = CreationExtrasExtKt.defaultExtras(viewModelStoreOwner);
                Scope scope = KoinApplicationKt.currentKoinScope(detailComposer, 0);
                // Resolving against the owner's ViewModelStore with no key or qualifier returns
                // the same DetailViewModel for as long as that store lives, even across
                // recompositions.
                ViewModel viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DetailViewModel.class), viewModelStoreOwner.getViewModelStore(), null, defaultExtras, null, scope, null);
                // Closes only the startReplaceGroup(-924953623) group; the startReplaceGroup(1536724420) group stays open until
                // after the branch below.
                detailComposer.endReplaceGroup();
                DetailViewModel detailViewModel = (DetailViewModel) viewModel;
                
                // Observe item data
                SavedItemStore itemDao = detailViewModel.repository.itemDao;
                // The flow is built from the DAO's database, the "items" table name and an
                // ItemByIdQuery for itemId; collectAsStateWithLifecycle starts at null and
                // collects only while the lifecycle is at least STARTED.
                State item = FlowExtKt.collectAsStateWithLifecycle(QueryFlow.create(itemDao.database, new String[]{"items"}, new ItemByIdQuery(itemId, itemDao)), null, detailComposer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner()).getLifecycle(), Lifecycle.State.STARTED, EmptyCoroutineContext.INSTANCE, detailComposer, 48, 0);
                
                // A null value covers the initial state before the first emission and any null the
                // flow later emits, both of which show the progress indicator.
                if (item.getValue() == null) {
                    detailComposer.startReplaceGroup(-1474442175);
                    Modifier modifier_loading = SizeKt.fillMaxSize(Modifier.Companion, 1f);
                    Alignment contentAlignment_loading = Alignment.Companion.getCenter();
                    MeasurePolicy measurePolicy_loading = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment_loading, false);
                    int compositeKeyHash_loading = Long.hashCode(detailComposer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap_loading = detailComposer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier_loading = ComposedModifierKt.materializeModifier(detailComposer, modifier_loading);
                    Function0<ComposeUiNode> factory_loading = ComposeUiNode.Companion.getConstructor();
                    detailComposer.startReusableNode();
                    if (detailComposer.getInserting()) {
                        detailComposer.createNode(factory_loading);
                    } else {
                        detailComposer.useNode();
                    }
                    Screens.set(ComposeUiNode.Companion.getSetMeasurePolicy(), detailComposer, measurePolicy_loading);
                    Screens.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), detailComposer, localMap_loading);
                    Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash_loading = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (detailComposer.getInserting() || !Intrinsics.areEqual(detailComposer.rememberedValue(), compositeKeyHash_loading)) {
                        detailComposer.updateRememberedValue(compositeKeyHash_loading); detailComposer.apply(compositeKeyHash_loading, setCompositeKeyHash_loading);
                    }
                    Screens.set(ComposeUiNode.Companion.getSetModifier(), detailComposer, materializedModifier_loading);
                    Screens.Progress(detailComposer, 0);
                    detailComposer.endNode();
                    detailComposer.endReplaceGroup();
                } else {
                    detailComposer.startReplaceGroup(-1474436964);
                    SavedItem value = (SavedItem) item.getValue();
                    
                    // The non-short-circuit | makes both changed() calls run every time, since
                    // each one advances the composer's slot position and skipping one would
                    // misalign later slots.
                    boolean itemStateChanged = detailComposer.changed(detailViewModel) | detailComposer.changed(item);
                    // The toggle callback is remembered first and the back callback second, and
                    // this order must stay the same on every recomposition so each rememberedValue
                    // reads its own slot.
                    Object rememberedToggle = detailComposer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (itemStateChanged || rememberedToggle == empty) {
                        // The action captures the view model and the item State, so it is
                        // recreated whenever either of them changes.
                        rememberedToggle = new ToggleFavoriteAction(28, detailViewModel, item);
                        detailComposer.updateRememberedValue(rememberedToggle);
                    }
                    Function0 onToggleFavorite = (Function0) rememberedToggle;
                    boolean backNavControllerChanged = detailComposer.changed(navController);
                    Object rememberedBack = detailComposer.rememberedValue();
                    if (backNavControllerChanged || rememberedBack == empty) {
                        // Rebuilt only when navController changes, mirroring the splash branch.
                        rememberedBack = new NavigateAction(navController, 4);
                        detailComposer.updateRememberedValue(rememberedBack);
                    }
                    Function0 onNavigateBack = (Function0) rememberedBack;
                    // Receives the loaded SavedItem and both remembered callbacks.
                    Screens.DetailScreen(value, onToggleFavorite, onNavigateBack, detailComposer, 0);
                    
                    detailComposer.endReplaceGroup();
                }
                
                // Closes the startReplaceGroup(1536724420) group opened before the view model lookup.
                detailComposer.endReplaceGroup();
                break;
            case 2:
                Composer homeComposer = (Composer) composerObject;
                // Home, items and favourites each take the controller, a null second argument and
                // zero change flags, and do their own composition work.
                Screens.HomeScreen(navController, null, homeComposer, 0);
                break;
            case 3:
                Composer itemsComposer = (Composer) composerObject;
                Screens.ItemsScreen(navController, null, itemsComposer, 0);
                break;
            default:
                Composer favouritesComposer = (Composer) composerObject;
                Screens.FavouritesScreen(navController, null, favouritesComposer, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
