/*
 * Binds a SavedItem to an UPDATE that rewrites every column of its row in the items table, matched
 * by id. The store wraps it with an insert adapter to form an upsert, and its parameter order must
 * match the SET list in createQuery.
 */
package app.items;

import persistence.UpdateAdapter;
import kotlin.jvm.internal.Intrinsics;
import sql.Statement;

public final class SavedItemUpdateAdapter extends UpdateAdapter {
    public final SavedItemStore store;

    public SavedItemUpdateAdapter(SavedItemStore savedItemStore) {
        this.store = savedItemStore;
    }

    @Override
    public final void bind(Statement statement, Object item) {
        SavedItem entity = (SavedItem) item;
        Intrinsics.checkNotNull(statement, "statement");
        Intrinsics.checkNotNull(entity, "entity");
        long id = entity.id;
        statement.bindLong(1, id);
        // bindText takes the value first and the index second, the reverse of bindLong and
        // bindNull.
        statement.bindText(SavedItemStore.contentTypeToString(this.store, entity.contentType), 2);
        String url = entity.url;
        if (url == null) {
            // Null strings are bound as SQL NULL, so the column is cleared rather than left
            // unchanged.
            statement.bindNull(3);
        } else {
            statement.bindText(url, 3);
        }
        String title = entity.title;
        if (title == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(title, 4);
        }
        String text = entity.text;
        if (text == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(text, 5);
        }
        String filePath = entity.filePath;
        if (filePath == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(filePath, 6);
        }
        String linkPreview = entity.linkPreview;
        if (linkPreview == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(linkPreview, 7);
        }
        String faviconUrl = entity.faviconUrl;
        if (faviconUrl == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(faviconUrl, 8);
        }
        // Stored as 1 or 0, the form getFavourites filters on and query turns back into a boolean.
        statement.bindLong(9, entity.isFavorite ? 1L : 0L);
        statement.bindLong(10, entity.updatedAt);
        statement.bindLong(11, entity.createdAt);
        // Parameter 12 is the WHERE id, the same value as parameter 1, so the row keeps its id.
        statement.bindLong(12, id);
    }

    @Override
    public final String createQuery() {
        return "UPDATE `items` SET `id` = ?,`contentType` = ?,`url` = ?,`title` = ?,`text` = ?,`filePath` = ?,`linkPreview` = ?,`faviconUrl` = ?,`isFavorite` = ?,`updatedAt` = ?,`createdAt` = ? WHERE `id` = ?";
    }
}
