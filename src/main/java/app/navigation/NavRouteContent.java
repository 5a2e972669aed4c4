package app.navigation;

import A.v_2;

import B.W_2;

import H0.Q_2;

import K3.p_2;

import L3.m_2;
import L3.y_2;

import O1.z_2;

import U.C2_2;

import Y.U_2;
import Y.X0_2;
import Y.m0_2;
import Y.r_2;

import android.os.BaseBundle;

import androidx.compose.foundation.layout.FillElement;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import data.Item;
import data.ItemDao;

import screens.NavigateAction;
import screens.Screens;

import viewmodel.DetailViewModel;

import w3.A_2;

/**
 * Route body for the navigation graph; kind picks the screen: 0 splash, 1 detail, 2 home, 3 items,
 * anything else favourites. Always returns the A_2.a result.
 */
public final class NavRouteContent implements p_2 {
    public final z_2 navController;

    public final int kind;

    public NavRouteContent(z_2 navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object o(Object o1, Object o2, Object o3, Object o4) {
        switch (kind) {
            case 0:
                r_2 composer_1 = (r_2) o3;
                boolean navControllerChanged_1 = composer_1.h(navController);
                Object rememberedAction = composer_1.K();
                // Rebuilds the splash action only when navController changed or the slot is still
                // empty, so recompositions reuse one instance.
                if (navControllerChanged_1 || rememberedAction == Y.m_2.a) {
                    rememberedAction = new NavigateAction(navController, 3);
                    composer_1.g0(rememberedAction);
                }
                SplashKt.SplashScreen(null, (K3.a_2) rememberedAction, composer_1, 0);
                break;
            case 1:
                O1.j_2 backStackEntry_3 = (O1.j_2) o2;
                r_2 composer_3 = (r_2) o3;
                
                // Get the id from the route
                Integer id_2 = null;
                // Only a missing argument bundle leaves id null. A bundle without "id" gives 0
                // from getInt, and 0 is used as an item id.
                BaseBundle args = backStackEntry_3.n.a();
                if (args != null) {
                    id_2 = Integer.valueOf(args.getInt("id"));
                }
                
                if (id_2 == null) {
                    // Each V(key) here is closed by a later p(false). The keys differ per branch,
                    // so the error, loading and detail layouts never share slots.
                    composer_3.V(1536544868);
                    FillElement modifier = androidx.compose.foundation.layout.c_2.b;
                    k0.h_2 contentAlignment = k0.c_2.k;
                    Q_2 measurePolicy = y.l_2.d(contentAlignment, false);
                    int compositeKeyHash = Long.hashCode(composer_3.T);
                    m0_2 localMap = composer_3.l();
                    k0.p_2 materializedModifier = k0.a_2.c(composer_3, modifier);
                    J0.j_2.b_3.getClass();
                    J0.h_2 factory = J0.i_2.b;
                    composer_3.Z();
                    // Creates the layout node on first insertion and reuses the existing one on
                    // recomposition.
                    if (composer_3.S) {
                        composer_3.k(factory);
                    } else {
                        composer_3.j0();
                    }
                    Y.b_2.v(J0.i_2.f, composer_3, measurePolicy);
                    Y.b_2.v(J0.i_2.e, composer_3, localMap);
                    J0.g_2 setCompositeKeyHash = J0.i_2.g;
                    // The composite key hash is written only on insertion or when it differs from
                    // the stored one.
                    if (composer_3.S || !m_2.a(composer_3.K(), compositeKeyHash)) {
                        b.i_2.q(compositeKeyHash, composer_3, compositeKeyHash, setCompositeKeyHash);
                    }
                    Y.b_2.v(J0.i_2.d, composer_3, materializedModifier);
                    C2_2.b("Invalid item id", null, 0, 0, null, 0, 0, 0, false, 0, 0, null, null, composer_3, 6, 0, 262142);
                    // p(true) closes the node opened by Z(); p(false) closes the group opened at
                    // V(1536544868).
                    composer_3.p(true);
                    composer_3.p(false);
                    break;
                }
                
                int itemId = id_2.intValue();
                composer_3.V(1536724420);
                composer_3.V(-924953623);
                
                ViewModelStoreOwner current_3 = M1.a_2.a(composer_3);
                // Fails fast when no owner is provided, since the view model cannot be scoped
                // without one.
                if (current_3 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                L1.b_2 defaultExtras_3 = i1.c_2.j(current_3);
                u6.a_2 scope = h6.a_2.a(composer_3);
                ViewModel viewModel_3 = i3.a_2.D(y_2.a.b(DetailViewModel.class), current_3.getViewModelStore(), defaultExtras_3, scope);
                // Closes only the V(-924953623) group; the V(1536724420) group stays open until
                // after the branch below.
                composer_3.p(false);
                DetailViewModel detailViewModel = (DetailViewModel) viewModel_3;
                
                // Observe item data
                ItemDao itemDao = detailViewModel.repository.itemDao;
                // Re-runs the query when the "items" table changes and collects only while the
                // lifecycle is at least STARTED. It starts as null, so the loading branch shows
                // until the first row arrives.
                X0_2 item = m6.c_2.d(b6.i_2.q(itemDao.db, new String[]{"items"}, new v_2(itemId, itemDao)), null, ((LifecycleOwner) composer_3.j(J1.e_2.a)).getLifecycle(), androidx.lifecycle.p_2.STARTED, A3.i_2.g, composer_3, 48);
                
                // A null value shows a progress indicator in a full-size box instead of the detail
                // screen.
                if (((Item) item.getValue()) == null) {
                    composer_3.V(-1474442175);
                    FillElement modifier_loading = androidx.compose.foundation.layout.c_2.b;
                    k0.h_2 contentAlignment_loading = k0.c_2.k;
                    Q_2 measurePolicy_loading = y.l_2.d(contentAlignment_loading, false);
                    int compositeKeyHash_loading = Long.hashCode(composer_3.T);
                    m0_2 localMap_loading = composer_3.l();
                    k0.p_2 materializedModifier_loading = k0.a_2.c(composer_3, modifier_loading);
                    J0.j_2.b_3.getClass();
                    J0.h_2 factory_loading = J0.i_2.b;
                    composer_3.Z();
                    if (composer_3.S) {
                        composer_3.k(factory_loading);
                    } else {
                        composer_3.j0();
                    }
                    Y.b_2.v(J0.i_2.f, composer_3, measurePolicy_loading);
                    Y.b_2.v(J0.i_2.e, composer_3, localMap_loading);
                    J0.g_2 setCompositeKeyHash_loading = J0.i_2.g;
                    if (composer_3.S || !m_2.a(composer_3.K(), compositeKeyHash_loading)) {
                        b.i_2.q(compositeKeyHash_loading, composer_3, compositeKeyHash_loading, setCompositeKeyHash_loading);
                    }
                    Y.b_2.v(J0.i_2.d, composer_3, materializedModifier_loading);
                    U.f_2.g(null, 0, null, composer_3, 0);
                    composer_3.p(true);
                    composer_3.p(false);
                } else {
                    composer_3.V(-1474436964);
                    Item value = (Item) item.getValue();
                    
                    // The non-short-circuit | makes both changed checks run on every pass; with ||
                    // the second would be skipped whenever the first is true.
                    boolean itemStateChanged = composer_3.h(detailViewModel) | composer_3.f(item);
                    Object rememberedBack = composer_3.K();
                    U_2 empty_1 = Y.m_2.a;
                    if (itemStateChanged || rememberedBack == empty_1) {
                        rememberedBack = new W_2(28, detailViewModel, item);
                        composer_3.g0(rememberedBack);
                    }
                    K3.a_2 onNavigateBack_1 = (K3.a_2) rememberedBack;
                    boolean navControllerChanged_3 = composer_3.h(navController);
                    Object rememberedSettings = composer_3.K();
                    if (navControllerChanged_3 || rememberedSettings == empty_1) {
                        rememberedSettings = new NavigateAction(navController, 4);
                        composer_3.g0(rememberedSettings);
                    }
                    K3.a_2 onNavigateToSettings_1 = (K3.a_2) rememberedSettings;
                    Screens.DetailScreen(value, onNavigateBack_1, onNavigateToSettings_1, composer_3, 0);
                    
                    composer_3.p(false);
                }
                
                // Closes the V(1536724420) group opened before the view model lookup.
                composer_3.p(false);
                break;
            case 2:
                r_2 composer_5 = (r_2) o3;
                Screens.HomeScreen(navController, null, composer_5, 0);
                break;
            case 3:
                r_2 composer_4 = (r_2) o3;
                Screens.ItemsScreen(navController, null, composer_4, 0);
                break;
            default:
                r_2 composer_2 = (r_2) o3;
                Screens.FavouritesScreen(navController, null, composer_2, 0);
                break;
        }
        return A_2.a;
    }
}
