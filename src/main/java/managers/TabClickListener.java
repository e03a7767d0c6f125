/*
 * Binds a tab number to a click: each button gets its own listener, and a click passes that number
 * to the AI studio UiManager's applyState.
 */
package managers;

import android.view.View;

import aistudio.view.UiManager;

/** Click on one of the AI studio's two tab buttons: opens that tab. */
public final class TabClickListener implements View.OnClickListener {
    public final UiManager uiManager;
    public final int tab;

    public TabClickListener(UiManager uiManager, int tab) {
        this.uiManager = uiManager;
        this.tab = tab;
    }

    @Override
    public void onClick(View view) {
        uiManager.applyState(tab);
    }
}
