package persistence;

import android.database.sqlite.SQLiteStatement;

import sql.Statement;

/**
 * One write statement: createQuery gives its SQL and bind fills it from an item.
 */
public abstract class UpdateAdapter {

    public abstract void bind(Statement statement, Object item);

    public abstract String createQuery();

    /**
     * Runs the statement for item: an INSERT gives the new row id, any other the rows it changed.
     */
    public final long handle(Database database, Object item) {
        String query = createQuery();
        try (SQLiteStatement statement = database.getWritableDatabase().compileStatement(query)) {
            bind(new Statement(statement), item);
            return query.startsWith("INSERT") ? statement.executeInsert() : statement.executeUpdateDelete();
        }
    }
}
