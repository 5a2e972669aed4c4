/*
 * Opens the items database at version 1, creating the items table only when the file is new, and
 * keeps a list of change listeners that notifyChanged calls in turn with a table name.
 */
package persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's SQLite database with its items table; observers hear the name of each table that changes.
 */
public final class Database extends SQLiteOpenHelper {
    /**
     * Copy-on-write, so a listener added or removed while notifyChanged loops, as QueryFlow's
     * close does, doesn't disturb the loop.
     */
    public final List<Function1<String, Unit>> observers = new CopyOnWriteArrayList<>();

    public Database(Context context) {
        super(context, "items.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE `items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contentType` TEXT NOT NULL, `url` TEXT, `title` TEXT, `text` TEXT, `filePath` TEXT, `linkPreview` TEXT, `faviconUrl` TEXT, `isFavorite` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final void notifyChanged(String table) {
        for (Function1<String, Unit> observer : observers) {
            observer.invoke(table);
        }
    }
}
