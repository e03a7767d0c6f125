package app.dictionary;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.EmptyList;
import androidx.lifecycle.MutableLiveData;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import aistudio.view.DependencyProvider;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds browse state (levels, then categories) and exposes each observable as a read view of its
 * mutable twin, assigned the same instance.
 */
public final class VocabViewModel extends androidx.lifecycle.b0_2 {
    public String currentLevel;
    public boolean isReady;
    public final Application application;
    public final N6.m_2 preferences$delegate;
    public final AssetManager assets;
    public final MutableLiveData mutableStep;
    public final MutableLiveData step;
    public final MutableLiveData mutableChapters;
    public final MutableLiveData chapters;
    public final MutableLiveData mutableMessage;
    public final MutableLiveData message;
    public final MutableLiveData mutableError;
    public final MutableLiveData error;
    public Map chapterCounts;
    public final List difficultyLevels_TOEFL;
    public Object items;
    public final Object partOfSpeechEmojis;
    public final Object categoryEmojis;

    public VocabViewModel(Application application) {
        this.application = application;
        // Preferences are resolved lazily through the delegate, so nothing touches storage until
        // getLearnedWords is first called.
        this.preferences$delegate = a.a_2.P(new DependencyProvider(5, this));
        AssetManager assets = application.getAssets();
        Intrinsics.checkNotNullExpressionValue(assets, "getAssets(...)");
        this.assets = assets;
        this.mutableStep = new MutableLiveData();
        // The exposed fields alias the mutable ones; replacing either with a new object would
        // silently detach observers.
        this.step = this.mutableStep;
        this.mutableChapters = new MutableLiveData();
        this.chapters = this.mutableChapters;
        this.mutableMessage = new MutableLiveData();
        this.message = this.mutableMessage;
        this.mutableError = new MutableLiveData();
        this.error = this.mutableError;
        this.chapterCounts = O6.y_2.m;
        // Level order here drives display order; the names must match the keys of
        // partOfSpeechEmojis exactly or the emoji lookup misses.
        this.difficultyLevels_TOEFL = O6.p_2.Y(new String[]{"Very Easy", "Easy", "Medium", "Hard", "Advanced"});
        this.items = EmptyList.INSTANCE;
        this.partOfSpeechEmojis = O6.C_2.l0(new N6.h("Very Easy", "\ud83d\ude04"), new N6.h("Easy", "\ud83d\ude0a"),
                new N6.h("Medium", "\ud83e\udd14"), new N6.h("Hard", "\ud83e\udd2f"),
                new N6.h("Advanced", "\ud83c\udf93"));
        // Keys are matched by exact string, so near duplicates such as the several education and
        // tools entries each need their own entry.
        this.categoryEmojis = O6.C_2.l0(new N6.h("Abstract Concepts", "\ud83d\udca1"),
                new N6.h("Action Verbs / Movement", "\ud83c\udfc3"), new N6.h("Agriculture", "\ud83c\udf3e"),
                new N6.h("Animals", "\ud83e\udd93"), new N6.h("Art & Design", "\ud83c\udfa8"),
                new N6.h("Biology", "\ud83d\udd2c"), new N6.h("Business & Trade", "\ud83d\udcc8"),
                new N6.h("Chemistry", "\u2697\ufe0f"), new N6.h("Chemistry & Physics", "\ud83e\uddea"),
                new N6.h("Clothing & Fashion", "\ud83d\udc55"), new N6.h("Colors & Shapes", "\ud83d\udd35"),
                new N6.h("Communication & Media", "\ud83d\udde3\ufe0f"), new N6.h("Cooking & Kitchen", "\ud83c\udf73"),
                new N6.h("Crime", "\ud83d\ude93"), new N6.h("Economy & Finance", "\ud83d\udcb0"),
                new N6.h("Education & Research", "\ud83d\udcda"), new N6.h("Education & School", "\ud83c\udfeb"),
                new N6.h("Education & Writing", "\u270d\ufe0f"), new N6.h("Emotions & Moods", "\ud83d\ude0d"),
                new N6.h("Family & Relationships", "\ud83d\udc68\u200d\ud83d\udc69\u200d\ud83d\udc67\u200d\ud83d\udc66"),
                new N6.h("Film & Theater", "\ud83c\udfac"), new N6.h("Food & Drink", "\ud83c\udf54"),
                new N6.h("Function Words", "\ud83d\udcac"), new N6.h("Geography", "\ud83d\uddfa\ufe0f"),
                new N6.h("Geology & Earth Science", "\ud83c\udf0b"),
                new N6.h("Government & Politics", "\ud83c\udfdb\ufe0f"), new N6.h("Home & Household", "\ud83c\udfe0"),
                new N6.h("Hospital & Treatment", "\ud83c\udfe5"), new N6.h("Human Body & Anatomy", "\ud83d\udcaa"),
                new N6.h("Insects", "\ud83d\udc1e"), new N6.h("Language & Communication", "\ud83c\udf10"),
                new N6.h("Law & Justice", "\u2696\ufe0f"), new N6.h("Leisure & Hobbies", "\ud83c\udfae"),
                new N6.h("Literature & Writing", "\ud83d\udcd6"), new N6.h("Materials & Substances", "\ud83e\uddf1"),
                new N6.h("Mathematics", "\u2795"), new N6.h("Mathematics & Geometry", "\ud83d\udcd0"),
                new N6.h("Mathematics & Measurement", "\ud83d\udccf"), new N6.h("Medicine & Health", "\ud83e\ude7a"),
                new N6.h("Military & War", "\u2694\ufe0f"), new N6.h("Music", "\ud83c\udfb5"),
                new N6.h("Nature & Environment", "\ud83c\udf33"), new N6.h("Numbers & Measurement", "\ud83d\udd22"),
                new N6.h("Occupations & Professions", "\ud83e\uddd1\u200d\ud83d\udcbc"),
                new N6.h("People & Occupations", "\ud83e\uddd1\u200d\ud83d\udcbc"),
                new N6.h("People & Society", "\ud83d\udc65"), new N6.h("Personal Care", "\ud83d\udec1"),
                new N6.h("Personal Traits", "\ud83d\udc64"), new N6.h("Philosophy", "\ud83e\udde0"),
                new N6.h("Physics & Chemistry", "\u269b\ufe0f"), new N6.h("Places & Buildings", "\ud83c\udfd9\ufe0f"),
                new N6.h("Plants & Flowers", "\ud83c\udf38"), new N6.h("Religion & Beliefs", "\ud83d\udd4c"),
                new N6.h("School & Education", "\ud83c\udfeb"), new N6.h("Science - General", "\ud83d\udd2d"),
                new N6.h("Shapes", "\ud83d\udd36"), new N6.h("Shapes & Colors", "\ud83d\udfe5"),
                new N6.h("Software & Internet", "\ud83d\udcbb"), new N6.h("Space & Astronomy", "\ud83d\ude80"),
                new N6.h("Sports", "\u26bd"), new N6.h("Technology & Tools", "\ud83d\udee0\ufe0f"),
                new N6.h("Time & Calendar", "\ud83d\udcc5"), new N6.h("Tools & Technology", "\ud83d\udee0\ufe0f"),
                new N6.h("Transportation", "\ud83d\ude97"), new N6.h("University & Research", "\ud83c\udf93"),
                new N6.h("Weapons & Tools", "\ud83d\udde1\ufe0f"), new N6.h("Weather", "\u2600\ufe0f"));
        // Dictionary loading starts on construction on a background dispatcher, so readers must
        // tolerate items and counts still being empty.
        BuildersKt.launch(androidx.lifecycle.W_2.i(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadDictionaryJson(this, null));
    }

    /**
     * Falls back to an empty set when the key is absent or stored as null, so callers never
     * receive null.
     */
    public final Set getLearnedWords() {
        Object value = this.preferences$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        SharedPreferences sharedPreferences = (SharedPreferences) value;
        O6.z_2 emptySet = O6.z_2.m;
        // The returned set may be the stored instance; callers should copy it before modifying.
        Set<String> stringSet = sharedPreferences.getStringSet("learned_words", emptySet);
        return stringSet == null ? emptySet : stringSet;
    }

    /**
     * Returns true when the back press was consumed: from the mapped case 2 it returns to levels,
     * from case 1 it reloads the current level; any other step, including no step yet, is not
     * handled.
     */
    public final boolean handleBack() {
        BrowseMode browseMode = (BrowseMode) this.mutableStep.d();
        int i8 = browseMode == null ? -1 : WordModeSwitchMap.$EnumSwitchMapping$0[browseMode.ordinal()];
        if (i8 != 1) {
            if (i8 != 2) {
                return false;
            }
            showLevels();
            return true;
        }
        String str = this.currentLevel;
        // With no current level the press is still reported as consumed but nothing changes.
        if (str != null) {
            selectLevel(str);
        }
        return true;
    }

    /**
     * Order matters: currentLevel and the cleared items are set before the step changes so
     * observers reacting to CATEGORIES see the new level.
     */
    public final void selectLevel(String str) {
        Intrinsics.checkNotNullParameter(str, "level");
        this.currentLevel = str;
        this.mutableMessage.k("\u0633\u0637\u062d: ".concat(str));
        this.items = EmptyList.INSTANCE;
        this.mutableStep.k(BrowseMode.CATEGORIES);
        BuildersKt.launch(androidx.lifecycle.W_2.i(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new CategoryStatsContinuation(this, str, null));
    }

    public final void showLevels() {
        this.mutableMessage.k("\u0633\u0637\u0648\u062d \u0644\u063a\u0627\u062a");
        this.items = EmptyList.INSTANCE;
        this.mutableStep.k(BrowseMode.LEVELS);
        // Cleared after the step change; handleBack relies on it being null on the levels screen.
        this.currentLevel = null;
        BuildersKt.launch(androidx.lifecycle.W_2.i(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new BuildProgressStats(this, null));
    }
}
