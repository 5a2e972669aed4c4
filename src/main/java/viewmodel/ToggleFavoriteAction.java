/*
 * Reads the state only when invoked, so each tap hands DetailViewModel whatever SavedItem the
 * state holds at that moment, cast from its unknown type.
 */
package viewmodel;

import androidx.compose.runtime.State;

import app.items.SavedItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 28: the detail's favourite toggle for the item that the state holds.
 */
public final class ToggleFavoriteAction implements Function0<Unit> {
    public final int kind;
    public final DetailViewModel viewModel;
    public final State<?> item;

    public ToggleFavoriteAction(int kind, DetailViewModel viewModel, State<?> item) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final Unit invoke() {
        viewModel.toggleFavorite((SavedItem) item.getValue());
        return Unit.INSTANCE;
    }
}
