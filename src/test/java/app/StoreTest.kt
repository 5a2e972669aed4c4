/*
 * Tests SavedItemStore directly on a Robolectric database, without the activity or Koin: writes
 * checked through the all and favourites flows and by-id reads, content type parsing, SavedItem's
 * copy helper and masked constructor, equality and hashing, and the view-model delegate's class
 * name.
 */
package app

import app.items.ContentType
import app.items.ItemByIdQuery
import app.items.SavedItem
import app.items.SavedItemStore
import app.viewmodel.ViewModelDelegates
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import persistence.Database

@RunWith(RobolectricTestRunner::class)
class StoreTest {
    private val store = SavedItemStore(Database(RuntimeEnvironment.getApplication()))

    private fun item(id: Int, title: String, isFavorite: Boolean) =
        SavedItem(id, ContentType.LINK, "https://example.org", title, null, null, null, null, isFavorite, 1, 1)

    /**
     * first() takes one emission and stops collecting, giving the rows as they stand now.
     */
    private fun titles(favourites: Boolean = false) =
        runBlocking { (if (favourites) store.favourites else store.all).first().map { it.title } }

    @Test
    fun storesUpsertsAndDeletes() {
        // insert returns executeInsert's new row id; id 0 in the item lets SQLite pick it.
        val first = store.insert(item(0, "first", false)).toInt()
        val second = store.insert(item(0, "second", true)).toInt()
        assertEquals(listOf("second", "first"), titles())
        assertEquals(listOf("second"), titles(favourites = true))
        // Reading the row back equal to the item shows that every column, including the content
        // type and the 0/1 flag, round-trips.
        assertEquals(item(first, "first", false), ItemByIdQuery(first, store).invoke())

        // An existing id makes the upsert rewrite that row, while id 0 on the next line adds a new
        // one, so three rows remain.
        store.upsert(item(first, "renamed", true))
        store.upsert(item(0, "third", false))
        assertEquals(listOf("third", "second", "renamed"), titles())
        assertEquals(listOf("second", "renamed"), titles(favourites = true))

        store.delete(item(second, "second", true))
        assertNull(ItemByIdQuery(second, store).invoke())
        assertEquals(listOf("third", "renamed"), titles())
    }

    @Test
    fun contentTypeFromStringRefusesOtherSpellings() {
        // Only exact constant names parse: a different case or an unknown name throws.
        assertEquals(ContentType.TEXT, SavedItemStore.contentTypeFromString("TEXT"))
        assertThrows(IllegalArgumentException::class.java) { SavedItemStore.contentTypeFromString("link") }
        assertThrows(IllegalArgumentException::class.java) { SavedItemStore.contentTypeFromString("URL") }
    }

    @Test
    fun copyAndMaskedConstructorFollowTheirMasks() {
        val item = SavedItem(7, ContentType.TEXT, "u", "t", "x", "f", "p", "i", true, 5, 6)
        // Mask 6 keeps the item's url and takes the other five strings; with mask 0 the content
        // type also changes, to FILE; and the masked constructor with 24 leaves title and text
        // null and id 0.
        assertEquals(
            SavedItem(7, ContentType.TEXT, "u", "T", "X", "F", "P", "I", true, 5, 6),
            SavedItem.`copy$default`(item, "U", "T", "X", "F", "P", "I", 6),
        )
        assertEquals(ContentType.FILE, SavedItem.`copy$default`(item, "U", "T", "X", "F", "P", "I", 0).contentType)
        val masked = SavedItem(ContentType.TEXT, "u", "t", "x", "f", "p", "i", 24)
        assertEquals(listOf(0, "u", null, null, "f", false), listOf(masked.id, masked.url, masked.title, masked.text, masked.filePath, masked.isFavorite))
    }

    @Test
    fun equalItemsHashAlike() {
        val item = SavedItem(7, ContentType.TEXT, null, "t", null, null, null, null, false, 5, 6)
        val same = SavedItem(7, ContentType.TEXT, null, "t", null, null, null, null, false, 5, 6)
        assertEquals(item, same)
        assertEquals(item.hashCode(), same.hashCode())
        // Only isFavorite differs, so this checks that the flag feeds the hash.
        assertNotEquals(item.hashCode(), SavedItem(7, ContentType.TEXT, null, "t", null, null, null, null, true, 5, 6).hashCode())
    }

    @Test
    fun viewModelDelegateNamesTheViewModelClass() =
        assertEquals("androidx.lifecycle.ViewModel", ViewModelDelegates.viewModelDelegate.value)
}
