/*
 * A bare holder: logo starts null, and callers set and read it directly.
 */
package binding;

import android.view.View;

/** Binding of layout activity_splash_screen: the rotating logo. */
public final class SplashBinding {
    public View logo;
}
