/*
 * Runs one of six small actions chosen by the mode given at construction, with receiver and
 * argument holding that action's two inputs, cast to the types the chosen mode expects. invoke()
 * switches on the mode, performs the action and returns Unit, except mode 1, which returns a regex
 * match. A wrong pairing of mode and argument types fails with a ClassCastException only when
 * invoke() runs.
 */
package app.chapters;

import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;

import dialogs.ChapterSelectionDialogHelper;

import com.brinetix.easyhefz.MainActivity;
import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

import java.io.File;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.flashcard.ui.DismissAction;
import app.ui4.BottomNavItem;
import auth.SessionStore;
import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.FilesKt;
import kotlin.text.Regex;

public final class ActionLambda implements Function0 {
    // Selects which action invoke() performs
    public final int mode;
    public final Object receiver;
    public final Object argument;

    public ActionLambda(int i, Object obj, Object obj2) {
        this.mode = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            // Runs the dismiss action first, then starts RefreshAfterDismissTask on the IO
            // dispatcher in the fragment's lifecycle scope, so the refresh is cancelled if that
            // lifecycle ends.
            case 0:
                ((DismissAction) this.receiver).invoke();
                HomeDependencies this$0 = (HomeDependencies) this.argument;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0.fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RefreshAfterDismissTask(this$0, null));
                return Unit.INSTANCE;
            case 1:
                Regex pattern = (Regex) this.receiver;
                CharSequence input = (CharSequence) this.argument;
                Intrinsics.checkNotNullParameter(input, "input");
                // Searches from index 0 and returns the first match, or null when the pattern does
                // not occur in the input.
                return pattern.find(input, 0);
            case 2:
                ((ChapterSelectionDialogHelper) this.receiver).refresh();
                ((Function0) this.argument).invoke();
                return Unit.INSTANCE;
            case 3:
                ChapterSelectionDialogHelper this$02 = (ChapterSelectionDialogHelper) this.receiver;
                // The folder sits under the app's external files directory and is named by the
                // chapter id followed by "FlashYad/".
                File chapterFolder = new File(((Context) this$02.context).getExternalFilesDir(null), ((Chapter) this.argument).getChapterId() + "FlashYad/");
                // Deletion is skipped when the folder is absent, but the helper is refreshed in
                // both cases.
                if (chapterFolder.exists()) FilesKt.deleteRecursively(chapterFolder);
                this$02.refresh();
                return Unit.INSTANCE;
            case 4:
                SessionStore sessionManager = (SessionStore) this.receiver;
                // apply() writes the removal asynchronously, so navigation to the login screen
                // does not wait for the preference write.
                sessionManager.prefs.edit().remove("jwt_token").apply();
                MainActivity this$03 = (MainActivity) this.argument;
                NavController navController = (NavController) this$03.navController.getValue();
                // When no NavController is available yet, the token is still removed but no
                // navigation happens.
                if (navController != null) navController.navigate(R.id.loginFragment, null, null);
                return Unit.INSTANCE;
            // Any mode other than 0 to 4 lands here and forwards the stored item to the click
            // callback.
            default:
                Function1 onClick = (Function1) this.receiver;
                BottomNavItem item = (BottomNavItem) this.argument;
                onClick.invoke(item);
                return Unit.INSTANCE;
        }
    }

}
