package app.navigation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class TypewriterAnimation(
    private val delayMillis: Long,
    private val state: MutableState<String>
) {
    // Reveals the text one more character after each delay.
    suspend fun run() {
        val text = "Stashly"
        for (i in text.indices) {
            // Waiting before each write leaves the state untouched until the first delay ends.
            delay(delayMillis)
            state.value =
                text.take(i + 1)
        }
    }
}
