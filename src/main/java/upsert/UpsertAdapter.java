package upsert;

import android.database.sqlite.SQLiteConstraintException;

import persistence.Database;
import persistence.UpdateAdapter;

/**
 * Inserts an item, or updates its row when the insert clashes with a stored id.
 */
public final class UpsertAdapter {
    public final UpdateAdapter insertAdapter;
    public final UpdateAdapter updateAdapter;

    public UpsertAdapter(UpdateAdapter insertAdapter, UpdateAdapter updateAdapter) {
        this.insertAdapter = insertAdapter;
        this.updateAdapter = updateAdapter;
    }

    public final void upsert(Database database, Object item) {
        try {
            insertAdapter.handle(database, item);
        } catch (SQLiteConstraintException e) {
            updateAdapter.handle(database, item);
        }
    }
}
