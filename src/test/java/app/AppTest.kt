/*
 * Tests the whole app through MainActivity under Robolectric with no real time passing: the
 * helpers advance the main looper's clock, so the splash timer, typing animation and navigation
 * run on demand. Subclasses cover start-up, saving and listing, and the detail screen, and reach
 * the database through the Koin graph the activity started.
 */
package app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import app.items.ContentType
import app.items.SavedItem
import app.items.SavedItemStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Drives MainActivity as a user does, reading and clicking through Compose's semantics tree. Compose keeps
// Koin's first root scope for the process, so each test class runs in a JVM of its own (see the pom).
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Built per test instance, so each test starts from a freshly created, resumed and visible
     * activity whose onCreate starts Koin when needed, which store relies on.
     */
    protected val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()!!
    protected val store get() = GlobalContext.get().get<SavedItemStore>()

    /**
     * idleFor moves the looper's clock forward and runs every task due in that span.
     */
    protected fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.children?.flatMap { views(it) } ?: emptySequence())

    /**
     * The Compose root is the first view implementing ViewRootForTest; true asks for the merged
     * tree, where a button's label and its click action sit on one node.
     */
    protected fun nodes(): List<SemanticsNode> =
        (views(activity.window.decorView).first { it is ViewRootForTest } as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)

    protected fun texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    protected fun click(text: String) {
        // First node whose own text matches exactly and that can be clicked; with merged semantics
        // this is the button or row carrying that text.
        val node = nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && SemanticsActions.OnClick in node.config }
        node.config[SemanticsActions.OnClick].action!!()
        idle(1000)
    }

    protected fun type(text: String) {
        // Takes the first node that accepts text, Home's field; idle(0) runs queued work without
        // moving the clock, so the new text reaches composition.
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle(0)
    }
}

class StartTest : AppTest() {
    @Test
    fun startShowsSplashThenHome() {
        // Seven samples 150 ms apart: each must be the only text on screen, one letter longer than
        // the one before and a prefix of the last, so the third sample has three letters.
        val names = (1..7).map { idle(150); texts().single() }
        println("splash: $names")
        names.forEachIndexed { i, name -> assertEquals(i + 1, name.length); assertTrue(names.last().startsWith(name)) }
        // About 1050 ms have passed; one more second takes the clock past the splash's 2 s delay.
        idle(1000)
        println("then: ${texts()}")
        assertTrue(texts().containsAll(listOf("Home", "Favourites", "Save", "All items")))
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1000)
        assertTrue(activity.isFinishing)
    }
}

class ListsTest : AppTest() {
    @Test
    fun savesListsDeletesAndShowsFavourites() {
        idle(3000)
        type("https://example.org")
        click("Save")
        type("a note")
        click("Save")
        // The field was cleared by the first Save, and blank input is dropped, so the list holds
        // two items.
        click("Save")
        click("All items")
        assertEquals(listOf("a note", "Delete", "https://example.org", "Delete"), texts())
        val link = store.query("SELECT * FROM `items` WHERE `url` IS NOT NULL").single()
        assertEquals(ContentType.LINK, link.contentType)
        store.upsert(SavedItem(link.id, link.contentType, link.url, null, null, null, null, null, true, 2, link.createdAt))
        // Items has no bottom bar, so Back returns to Home, where the Favourites tab is.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1000)
        click("Favourites")
        assertTrue("https://example.org" in texts())
        assertFalse("a note" in texts())
        click("Home")
        click("All items")
        click("Delete")
        assertEquals(listOf("https://example.org", "Delete"), texts())
    }
}

class DetailTest : AppTest() {
    @Test
    fun detailShowsTogglesAndGoesBack() {
        idle(3000)
        store.insert(SavedItem(ContentType.TEXT, null, "Title", "Body", null, null, null, 0))
        click("All items")
        click("Title")
        assertTrue(texts().containsAll(listOf("Title", "Body", "Not a favourite")))
        click("Add to favourites")
        assertTrue(store.query("SELECT * FROM `items`").single().isFavorite)
        assertTrue("Favourite" in texts())
        click("Back")
        assertEquals(listOf("Title", "Delete"), texts())
        click("Title")
        // Deleting the open item leaves the detail with no row to show, and the check below
        // expects a progress indicator then.
        store.delete(store.query("SELECT * FROM `items`").single())
        // The indicator spins for ever, so the looper is stepped rather than idled.
        repeat(100) { shadowOf(Looper.getMainLooper()).runOneTask() }
        assertTrue(nodes().any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null })
    }
}
