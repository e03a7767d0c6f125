/*
 * A one-argument callback for a chosen font option: it shows the new string in state, saves it to
 * shared preferences, forwards it to a listener and then sets a Boolean state to false.
 */
package app.settings.ui;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class FontPreferenceChangeLambda implements Function1 {
    public final int $r8$classId;
    public final SharedPreferences f$0;
    public final Function1 f$1;
    public final MutableState f$2;
    public final MutableState f$3;

    public FontPreferenceChangeLambda(SharedPreferences sharedPreferences, Function1 function1, MutableState mutableState, MutableState mutableState2, int i) {
        this.$r8$classId = i;
        this.f$0 = sharedPreferences;
        this.f$1 = function1;
        this.f$2 = mutableState;
        this.f$3 = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // Id 0 saves under the font size key, any other id under the font type key. A null value
        // throws before any state is touched; apply writes to disk in the background, so the
        // listener may run before the write finishes.
        switch (this.$r8$classId) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "newValue");
                this.f$2.setValue(str);
                this.f$0.edit().putString("pref_key_font_size", str).apply();
                this.f$1.invoke(str);
                this.f$3.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(str, "newValue");
                this.f$2.setValue(str);
                this.f$0.edit().putString("pref_key_font_type", str).apply();
                this.f$1.invoke(str);
                this.f$3.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
