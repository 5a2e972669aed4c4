/*
 * Draws the splash as a full-screen Box: a background layer, then the name text on top, which
 * grows as TypewriterAnimation writes into name. Two effects start once when the splash enters
 * composition and run side by side, so the timer for onFinished doesn't wait for the typing.
 */
package app.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

// The splash: its background, the app's name typed out letter by letter, and onFinished after 2 s.
@Composable
fun SplashScreen(modifier: Modifier?, onFinished: () -> Unit) {
    val name = remember { mutableStateOf("") }
    LaunchedEffect(Unit) { TypewriterAnimation(150, name).run() }
    LaunchedEffect(Unit) { DelayedCallback(onFinished).run() }
    Box(modifier ?: Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Color.value is a ULong; toLong keeps its bits, and SplashBackground turns them back with
        // toULong.
        BackgroundContent(0, Color(0xFF3949AB).value.toLong()).invoke(currentComposer, 0)
        Text(name.value, color = Color.White, fontSize = 40.sp)
    }
}

// color is a Compose Color's packed value.
@Composable
fun SplashBackground(color: Long) = Box(Modifier.fillMaxSize().background(Color(color.toULong())))
