/*
 * Click action for the bell, called with no arguments. It reads the current tips list from Compose
 * state, and if any tips are present it writes a random one into dialogText and sets showDialog,
 * so the dialog recomposes with it.
 */
package toolbar;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

/**
 * The top bar's bell: picks one of the loaded tips as the tip of the day and opens its dialog.
 */
public final class TopBarAction implements Function0 {
    public final Context context;
    public final MutableState tips;
    public final MutableState dialogText;
    public final MutableState showDialog;

    public TopBarAction(Context context, MutableState tips, MutableState dialogText, MutableState showDialog) {
        this.context = context;
        this.tips = tips;
        this.dialogText = dialogText;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke() {
        // tips must hold a List and never null, since isEmpty is called on it.
        List loaded = (List) this.tips.getValue();
        // Until the tips are loaded there is nothing to show.
        if (!loaded.isEmpty()) {
            // Random.Default picks uniformly, so the same tip can come up twice in a row.
            this.dialogText.setValue(CollectionsKt.random(loaded, Random.Default));
            this.showDialog.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
