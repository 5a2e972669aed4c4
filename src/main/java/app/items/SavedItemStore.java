package app.items;

import errors.UnmatchedCaseException;

import persistence.Database;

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
        // Pairs a second insert adapter with the update adapter.
        this.updateAdapter = new UpsertAdapter(new SavedItemInsertAdapter(1, this), new SavedItemUpdateAdapter(this));
    }

    /**
     * Inverse of contentTypeToString. Any other string, including lower case, throws, and a null
     * value throws from the switch.
     */
    public static ContentType contentTypeFromString(String value) {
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
     * Any further constant reaches UnmatchedCaseException.
     */
    public static final String contentTypeToString(SavedItemStore savedItemStore, ContentType contentType) {
        int ordinal = contentType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return "FILE";
                }
                throw new UnmatchedCaseException(0);
            }
            return "TEXT";
        }
        return "LINK";
    }
}
