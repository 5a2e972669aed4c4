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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Drives MainActivity as a user does, reading and clicking through Compose's semantics tree.
@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val store get() = GlobalContext.get().get<SavedItemStore>()

    @After
    fun stop() = stopKoin()

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.children?.flatMap { views(it) } ?: emptySequence())

    private fun nodes(): List<SemanticsNode> {
        idle(0)
        return (views(activity.window.decorView).first { it is ViewRootForTest } as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)
    }

    private fun texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(text: String) {
        val node = nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && SemanticsActions.OnClick in node.config }
        node.config[SemanticsActions.OnClick].action!!()
        idle(1000)
    }

    private fun type(text: String) {
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle(0)
    }

    @Test
    fun startShowsSplashThenHome() {
        val names = (1..7).map { idle(150); texts().single() }
        println("splash: $names")
        names.forEachIndexed { i, name -> assertEquals(i + 1, name.length); assertTrue(names.last().startsWith(name)) }
        idle(1000)
        println("then: ${texts()}")
        assertTrue(texts().containsAll(listOf("Home", "Favourites", "Save", "All items")))
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1000)
        assertTrue(activity.isFinishing)
    }
}
