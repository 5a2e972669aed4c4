package app.navigation;

import K3.n_2;

import Y.r_2;

import w3.A_2;

public final class BackgroundContent implements n_2 {
    public final long color;

    /**
     * The int argument is not stored; only color reaches SplashBackground.
     */
    public BackgroundContent(int i, long color) {
        this.color = color;
    }

    @Override
    public final Object k(Object o1, Object o2) {
        r_2 composer = (r_2) o1;
        int changedFlags = Y.b_2.y(7);
        SplashKt.SplashBackground(color, composer, changedFlags);
        return A_2.a;
    }
}
