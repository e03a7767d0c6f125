package app.settings.ui;

import android.content.SharedPreferences;

import core.Function;
import core.Unit;

import coroutines.CoroutineScope;

import functions.Function1;
import functions.Function2;
import functions.HintCallback;

import lambdas.ComposableLambda;

import runtime.Composer;
import runtime.ComposerKt;

import screens.PreferenceUi;

/**
 * Bundles preference calls so they can be replayed, for example when a group restarts; the
 * constructor used fixes which call runs.
 */
public final class PreferenceActionLambda implements Function2 {
    public final int $r8$classId;
    public final HintCallback f$0;
    public final Object f$1;
    public final Object f$2;
    public final Function f$3;

    /**
     * The trailing int is ignored; this constructor always selects the font preference call.
     */
    public PreferenceActionLambda(SharedPreferences sharedPreferences, HintCallback hintCallback, Function1 function1, Function1 function12, int i) {
        this.$r8$classId = 0;
        this.f$1 = sharedPreferences;
        this.f$0 = hintCallback;
        this.f$2 = function1;
        this.f$3 = function12;
    }

    @Override
    public final Object invoke(Object composerRaw, Object changed) {
        int i;
        Composer composer = (Composer) composerRaw;
        ((Integer) changed).getClass();
        switch (this.$r8$classId) {
            case 0:
                // The restart key is derived from a fixed value, so the flag passed on is
                // independent of the incoming one.
                i = ComposerKt.currentKey(3457);
                PreferenceUi.fontPreferences((SharedPreferences) this.f$1, this.f$0, (Function1) this.f$2, (Function1) this.f$3, composer, i);
                break;
            case 1:
                i = ComposerKt.currentKey(3463);
                PreferenceUi.textPreference((String) this.f$1, (String) this.f$2, (ComposableLambda) this.f$3, this.f$0, composer, i);
                break;
            default:
                i = ComposerKt.currentKey(1);
                PreferenceUi.settingsHeader((CoroutineScope) this.f$1, (String) this.f$2, this.f$0, (HintCallback) this.f$3, composer, i);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Always selects the settings header call; the trailing int is ignored.
     */
    public PreferenceActionLambda(CoroutineScope coroutineScope, String str, HintCallback hintCallback, HintCallback hintCallback2, int i) {
        this.$r8$classId = 2;
        this.f$1 = coroutineScope;
        this.f$2 = str;
        this.f$0 = hintCallback;
        this.f$3 = hintCallback2;
    }

    /**
     * Always selects the text preference call with the given content lambda.
     */
    public PreferenceActionLambda(String str, String str2, ComposableLambda content, HintCallback hintCallback, int i) {
        this.$r8$classId = 1;
        this.f$1 = str;
        this.f$2 = str2;
        this.f$3 = content;
        this.f$0 = hintCallback;
    }
}
