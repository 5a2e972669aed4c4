/*
 * Writes a whole SavedItem as a new items row: createQuery picks the statement by kind, and bind
 * fills its eleven placeholders in the same order as the column list.
 */
package app.items;

import persistence.UpdateAdapter;
import sql.Statement;

/**
 * Kind 0 is the store's insert, kind 1 the insert half of the upsert. Id 0 lets SQLite give the id.
 */
public final class SavedItemInsertAdapter extends UpdateAdapter {
    public final int kind;
    public final SavedItemStore store;

    public SavedItemInsertAdapter(int kind, SavedItemStore savedItemStore) {
        this.kind = kind;
        this.store = savedItemStore;
    }

    @Override
    public final void bind(Statement statement, Object item) {
        SavedItem entity = (SavedItem) item;
        // Slot i binds position i + 1; isFavorite is made 1 or 0 first, as only null, String and
        // Number are handled below.
        Object[] values = {entity.id, SavedItemStore.contentTypeToString(this.store, entity.contentType), entity.url, entity.title, entity.text, entity.filePath, entity.linkPreview, entity.faviconUrl, entity.isFavorite ? 1L : 0L, entity.updatedAt, entity.createdAt};
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                statement.bindNull(i + 1);
            } else if (values[i] instanceof String) {
                statement.bindText((String) values[i], i + 1);
            } else {
                statement.bindLong(i + 1, ((Number) values[i]).longValue());
            }
        }
    }

    @Override
    public final String createQuery() {
        // Both queries start with INSERT, so UpdateAdapter.handle returns the new row id; and
        // since SQLite's default conflict handling is ABORT, either one throws a constraint error
        // on a clashing id.
        return (kind == 0 ? "INSERT OR ABORT" : "INSERT") + " INTO `items` (`id`,`contentType`,`url`,`title`,`text`,`filePath`,`linkPreview`,`faviconUrl`,`isFavorite`,`updatedAt`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }
}
