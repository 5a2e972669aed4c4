/*
 * Compose content lambda that paints the splash background in one fixed color: each call casts its
 * first argument to a Composer, passes color to SplashKt.SplashBackground and returns Unit.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackgroundContent implements Function2 {
    public final long color;

    public BackgroundContent(int i, long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // The flags passed to SplashBackground are derived from a constant, so the incoming
        // changed argument is never consulted.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        SplashKt.SplashBackground(color, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
