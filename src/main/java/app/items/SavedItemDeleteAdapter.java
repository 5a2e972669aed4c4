package app.items;

import persistence.UpdateAdapter;
import sql.Statement;

/**
 * Deletes the row of one SavedItem by its id.
 */
public final class SavedItemDeleteAdapter extends UpdateAdapter {

    @Override
    public final void bind(Statement statement, Object item) {
        statement.bindLong(1, ((SavedItem) item).id);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `items` WHERE `id` = ?";
    }
}
