/*
 * Reads and writes saved items in the items table and exposes live lists of them. Each write goes
 * through an adapter and then calls notifyChanged on items, which lets the flows from getAll and
 * getFavourites run their SELECT again through query. query turns cursor rows into SavedItem
 * values, and the two static converters map ContentType to and from the text stored in the
 * contentType column.
 */
package app.items;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.Flow;

import persistence.Database;
import persistence.QueryFlow;

import upsert.UpsertAdapter;

public final class SavedItemStore {
    public final Database database;
    public final SavedItemDeleteAdapter deleteAdapter;
    public final SavedItemInsertAdapter insertAdapter;
    public final UpsertAdapter updateAdapter;

    public SavedItemStore(Database database) {
        this.database = database;
        this.insertAdapter = new SavedItemInsertAdapter(0, this);
        this.deleteAdapter = new SavedItemDeleteAdapter();
        // Upserts pair a separate insert adapter with the update adapter built on this store.
        this.updateAdapter = new UpsertAdapter(new SavedItemInsertAdapter(1, this), new SavedItemUpdateAdapter(this));
    }

    public final long insert(SavedItem item) {
        // Returns whatever id the insert adapter reports; the change notice is sent only after the
        // write returns, so an exception skips it.
        long id = insertAdapter.handle(database, item);
        database.notifyChanged("items");
        return id;
    }

    public final void upsert(SavedItem item) {
        updateAdapter.upsert(database, item);
        database.notifyChanged("items");
    }

    public final void delete(SavedItem item) {
        deleteAdapter.handle(database, item);
        database.notifyChanged("items");
    }

    // Every item, newest first, read again whenever the items table changes.
    public final Flow<List<SavedItem>> getAll() {
        return QueryFlow.create(database, new String[]{"items"}, () -> query("SELECT * FROM `items` ORDER BY `createdAt` DESC, `id` DESC"));
    }

    public final Flow<List<SavedItem>> getFavourites() {
        // isFavorite is stored as 1 or 0, so this keeps only favourites, in the same order as
        // getAll.
        return QueryFlow.create(database, new String[]{"items"}, () -> query("SELECT * FROM `items` WHERE `isFavorite` = 1 ORDER BY `createdAt` DESC, `id` DESC"));
    }

    // Reads the rows of a SELECT * on the items table, whose columns stand in the order of its CREATE TABLE.
    public final List<SavedItem> query(String sql, String... args) {
        List<SavedItem> items = new ArrayList<>();
        // try-with-resources closes the cursor even if a row fails to convert; a result with no
        // rows gives an empty list.
        try (Cursor c = database.getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                // An unknown contentType text throws from contentTypeFromString and aborts the
                // whole read.
                items.add(new SavedItem(c.getInt(0), contentTypeFromString(c.getString(1)), c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getString(6), c.getString(7), c.getInt(8) != 0, c.getLong(9), c.getLong(10)));
            }
        }
        return items;
    }

    public static ContentType contentTypeFromString(String value) {
        // A null value throws NullPointerException here, since a switch on a String dereferences
        // it.
        switch (value) {
            case "LINK":
                return ContentType.LINK;
            case "TEXT":
                return ContentType.TEXT;
            case "FILE":
                return ContentType.FILE;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }

    /**
     * Dispatches on ordinal, so the ContentType constants must stay in the order LINK, TEXT, FILE.
     * Any further constant reaches NoWhenBranchMatchedException.
     */
    public static final String contentTypeToString(SavedItemStore savedItemStore, ContentType contentType) {
        int ordinal = contentType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return "FILE";
                }
                throw new NoWhenBranchMatchedException();
            }
            return "TEXT";
        }
        return "LINK";
    }
}
