package sql;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled SQLite statement; positions count from 1.
 */
public final class Statement {
    public final SQLiteStatement statement;

    public Statement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public final void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    // The value comes before the index.
    public final void bindText(String value, int index) {
        statement.bindString(index, value);
    }

    public final void bindNull(int index) {
        statement.bindNull(index);
    }
}
