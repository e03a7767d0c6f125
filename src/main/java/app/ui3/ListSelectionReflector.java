/*
 * Finds three non-public list selection methods once, when the class loads: AbsListView's
 * positionSelector and AdapterView's setSelectedPositionInt and setNextSelectedPositionInt. Each
 * is made accessible and published in a static final field. Callers should check reflectionReady
 * before invoking any of them. The class is abstract with no instance members and serves only as a
 * holder.
 */
package app.ui3;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class ListSelectionReflector {
    public static final Method positionSelectorMethod;
    public static final Method setSelectedPositionIntMethod;
    public static final Method setNextSelectedPositionIntMethod;
    public static final boolean reflectionReady;

    // Looks up the hidden list selection methods once; reflectionReady is true only when all were found
    static {
        // Locals collect the results so that each final field is assigned exactly once, after the
        // try, even when a lookup fails.
        Method tempPositionSelectorMethod = null;
        Method tempSetSelectedPositionIntMethod = null;
        Method tempSetNextSelectedPositionIntMethod = null;

        boolean tempReflectionReady = false;

        try {
            tempPositionSelectorMethod = AbsListView.class.getDeclaredMethod(
                    "positionSelector",
                    int.class,
                    View.class,
                    boolean.class,
                    float.class,
                    float.class
            );
            tempPositionSelectorMethod.setAccessible(true);


            tempSetSelectedPositionIntMethod = AdapterView.class.getDeclaredMethod(
                    "setSelectedPositionInt",
                    int.class
            );
            tempSetSelectedPositionIntMethod.setAccessible(true);

            tempSetNextSelectedPositionIntMethod = AdapterView.class.getDeclaredMethod(
                    "setNextSelectedPositionInt",
                    int.class
            );
            tempSetNextSelectedPositionIntMethod.setAccessible(true);

            tempReflectionReady = true;
        } catch (NoSuchMethodException e) {
            // On a missing method the stack trace is printed and the remaining lookups are
            // skipped, so fields found before the failed one stay set while later ones stay null.
            e.printStackTrace();
        }

        positionSelectorMethod = tempPositionSelectorMethod;
        setSelectedPositionIntMethod = tempSetSelectedPositionIntMethod;
        setNextSelectedPositionIntMethod = tempSetNextSelectedPositionIntMethod;
        reflectionReady = tempReflectionReady;
    }
}
