/*
 * Static pass-through that sets an outline's shape from any path.
 */
package app.outline;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlinePathHelper {
    public static void setPath(Outline outline, Path path) {
        outline.setPath(path);
    }
}
