/*
 * Connects the screens to SavedItemStore: ItemRepository turns Home's text into a new item and
 * rewrites an item with its favourite flag flipped, and the two view models pass calls to it,
 * ItemsViewModel also exposing the store's all-items and favourites flows.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.items.ContentType
import app.items.SavedItem
import app.items.SavedItemStore

class ItemRepository(@JvmField val itemDao: SavedItemStore) {
    // Text starting with http:// or https:// becomes a LINK item with that url, other text a TEXT item.
    fun save(input: String) {
        if (input.isBlank()) return
        if (input.startsWith("http://") || input.startsWith("https://")) {
            itemDao.insert(SavedItem(ContentType.LINK, input, null, null, null, null, null, 0))
        } else {
            itemDao.insert(SavedItem(ContentType.TEXT, null, null, input, null, null, null, 0))
        }
    }

    /**
     * Every field is copied except the flipped flag and updatedAt, and the id is kept so the
     * upsert targets the existing row.
     */
    fun toggleFavorite(item: SavedItem) = itemDao.upsert(
        SavedItem(item.id, item.contentType, item.url, item.title, item.text, item.filePath, item.linkPreview,
            item.faviconUrl, !item.isFavorite, System.currentTimeMillis(), item.createdAt)
    )
}

class DetailViewModel(@JvmField val repository: ItemRepository) : ViewModel() {
    fun toggleFavorite(item: SavedItem) = repository.toggleFavorite(item)
}

class ItemsViewModel(@JvmField val repository: ItemRepository) : ViewModel() {
    val items = repository.itemDao.getAll()
    val favourites = repository.itemDao.getFavourites()

    fun save(input: String) = repository.save(input)

    fun delete(item: SavedItem) = repository.itemDao.delete(item)
}
