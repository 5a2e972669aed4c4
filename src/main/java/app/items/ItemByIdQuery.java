package app.items;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The query block for one item by id: its row, or null when there is none.
 */
public final class ItemByIdQuery implements Function0<SavedItem> {
    public final int id;
    public final SavedItemStore itemDao;

    public ItemByIdQuery(int id, SavedItemStore itemDao) {
        this.id = id;
        this.itemDao = itemDao;
    }

    @Override
    public final SavedItem invoke() {
        List<SavedItem> items = itemDao.query("SELECT * FROM `items` WHERE `id` = ?", String.valueOf(id));
        return items.isEmpty() ? null : items.get(0);
    }
}
