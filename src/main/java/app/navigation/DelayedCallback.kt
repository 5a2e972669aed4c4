/*
 * Suspends two seconds, then runs the callback once.
 */
package app.navigation

import kotlinx.coroutines.delay

class DelayedCallback(
    private val callback: () -> Unit
) {
    suspend fun run() {
        // If the coroutine is cancelled here, the callback never runs.
        delay(2000)
        callback.invoke()
    }
}
