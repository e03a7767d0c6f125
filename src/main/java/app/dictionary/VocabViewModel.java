/*
 * Keeps the state of a tiered vocabulary browser and publishes it through LiveData pairs for the
 * current step, chapters, messages and errors. Construction builds the level and category emoji
 * lookups and launches LoadDictionaryJson on the IO dispatcher. selectLevel and showLevels each
 * set a header message, reset items, move the step and launch a computation on the default
 * dispatcher, and handleBack steps back between them. Learned words come from a string set in
 * lazily created SharedPreferences.
 */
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

public final class VocabViewModel extends androidx.lifecycle.ViewModel {
    /**
     * Level picked by selectLevel and cleared by showLevels; handleBack uses it to reopen that
     * level and does nothing with it when null.
     */
    public String currentLevel;
    public boolean isReady;
    public final Application application;
    /**
     * Created on first use through DependencyProvider; getLearnedWords casts its value to
     * SharedPreferences.
     */
    public final kotlin.Lazy preferences$delegate;
    public final AssetManager assets;
    public final MutableLiveData mutableStep;
    /**
     * step, chapters, message and error are the same objects as their mutable partners, not
     * separate read-only views.
     */
    public final MutableLiveData step;
    public final MutableLiveData mutableChapters;
    public final MutableLiveData chapters;
    public final MutableLiveData mutableMessage;
    public final MutableLiveData message;
    /**
     * ChapterLearnedNotifier hands its chapter statistics text to this field as well.
     */
    public final MutableLiveData mutableError;
    public final MutableLiveData error;
    /**
     * Starts as an empty map until other code replaces it.
     */
    public Map<String, WordEntry> chapterCounts;
    /**
     * Level names in display order, easiest first; partOfSpeechEmojis is keyed by the same five
     * strings.
     */
    public final List difficultyLevels_TOEFL;
    /**
     * Emptied on every step change by selectLevel and showLevels.
     */
    public List<SuggestionItem> items;
    public final Object partOfSpeechEmojis;
    /**
     * Lookup from category name to emoji; keys must match category strings exactly, including case
     * and the ampersand spelling, or the lookup finds nothing.
     */
    public final Map<String, String> categoryEmojis;
    /** Words shown in the words step: false lists the words still to learn, true the learned ones. */
    public boolean showLearned;
    /** Background work of the browser (filtering, counts) on the default dispatcher, cancelled with the model. */
    public final kotlinx.coroutines.CoroutineScope backgroundWorker;

    public VocabViewModel(Application application) {
        this.application = application;
        this.preferences$delegate = kotlin.LazyKt.lazy(new DependencyProvider(5, this));
        AssetManager assets = application.getAssets();
        Intrinsics.checkNotNullExpressionValue(assets, "getAssets(...)");
        this.assets = assets;
        this.mutableStep = new MutableLiveData();
        this.step = this.mutableStep;
        this.mutableChapters = new MutableLiveData();
        this.chapters = this.mutableChapters;
        this.mutableMessage = new MutableLiveData();
        this.message = this.mutableMessage;
        this.mutableError = new MutableLiveData();
        this.error = this.mutableError;
        this.chapterCounts = kotlin.collections.MapsKt.emptyMap();
        this.difficultyLevels_TOEFL = kotlin.collections.CollectionsKt.listOf(new String[]{"Very Easy", "Easy", "Medium", "Hard", "Advanced"});
        this.items = EmptyList.INSTANCE;
        // plus keeps the viewModelScope Job and replaces only its dispatcher with Default.
        this.backgroundWorker = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(androidx.lifecycle.ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(Dispatchers.getDefault()));
        this.partOfSpeechEmojis = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("Very Easy", "\ud83d\ude04"), new kotlin.Pair("Easy", "\ud83d\ude0a"),
                new kotlin.Pair("Medium", "\ud83e\udd14"), new kotlin.Pair("Hard", "\ud83e\udd2f"),
                new kotlin.Pair("Advanced", "\ud83c\udf93"));
        this.categoryEmojis = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("Abstract Concepts", "\ud83d\udca1"),
                new kotlin.Pair("Action Verbs / Movement", "\ud83c\udfc3"), new kotlin.Pair("Agriculture", "\ud83c\udf3e"),
                new kotlin.Pair("Animals", "\ud83e\udd93"), new kotlin.Pair("Art & Design", "\ud83c\udfa8"),
                new kotlin.Pair("Biology", "\ud83d\udd2c"), new kotlin.Pair("Business & Trade", "\ud83d\udcc8"),
                new kotlin.Pair("Chemistry", "\u2697\ufe0f"), new kotlin.Pair("Chemistry & Physics", "\ud83e\uddea"),
                new kotlin.Pair("Clothing & Fashion", "\ud83d\udc55"), new kotlin.Pair("Colors & Shapes", "\ud83d\udd35"),
                new kotlin.Pair("Communication & Media", "\ud83d\udde3\ufe0f"), new kotlin.Pair("Cooking & Kitchen", "\ud83c\udf73"),
                new kotlin.Pair("Crime", "\ud83d\ude93"), new kotlin.Pair("Economy & Finance", "\ud83d\udcb0"),
                new kotlin.Pair("Education & Research", "\ud83d\udcda"), new kotlin.Pair("Education & School", "\ud83c\udfeb"),
                new kotlin.Pair("Education & Writing", "\u270d\ufe0f"), new kotlin.Pair("Emotions & Moods", "\ud83d\ude0d"),
                new kotlin.Pair("Family & Relationships", "\ud83d\udc68\u200d\ud83d\udc69\u200d\ud83d\udc67\u200d\ud83d\udc66"),
                new kotlin.Pair("Film & Theater", "\ud83c\udfac"), new kotlin.Pair("Food & Drink", "\ud83c\udf54"),
                new kotlin.Pair("Function Words", "\ud83d\udcac"), new kotlin.Pair("Geography", "\ud83d\uddfa\ufe0f"),
                new kotlin.Pair("Geology & Earth Science", "\ud83c\udf0b"),
                new kotlin.Pair("Government & Politics", "\ud83c\udfdb\ufe0f"), new kotlin.Pair("Home & Household", "\ud83c\udfe0"),
                new kotlin.Pair("Hospital & Treatment", "\ud83c\udfe5"), new kotlin.Pair("Human Body & Anatomy", "\ud83d\udcaa"),
                new kotlin.Pair("Insects", "\ud83d\udc1e"), new kotlin.Pair("Language & Communication", "\ud83c\udf10"),
                new kotlin.Pair("Law & Justice", "\u2696\ufe0f"), new kotlin.Pair("Leisure & Hobbies", "\ud83c\udfae"),
                new kotlin.Pair("Literature & Writing", "\ud83d\udcd6"), new kotlin.Pair("Materials & Substances", "\ud83e\uddf1"),
                new kotlin.Pair("Mathematics", "\u2795"), new kotlin.Pair("Mathematics & Geometry", "\ud83d\udcd0"),
                new kotlin.Pair("Mathematics & Measurement", "\ud83d\udccf"), new kotlin.Pair("Medicine & Health", "\ud83e\ude7a"),
                new kotlin.Pair("Military & War", "\u2694\ufe0f"), new kotlin.Pair("Music", "\ud83c\udfb5"),
                new kotlin.Pair("Nature & Environment", "\ud83c\udf33"), new kotlin.Pair("Numbers & Measurement", "\ud83d\udd22"),
                new kotlin.Pair("Occupations & Professions", "\ud83e\uddd1\u200d\ud83d\udcbc"),
                new kotlin.Pair("People & Occupations", "\ud83e\uddd1\u200d\ud83d\udcbc"),
                new kotlin.Pair("People & Society", "\ud83d\udc65"), new kotlin.Pair("Personal Care", "\ud83d\udec1"),
                new kotlin.Pair("Personal Traits", "\ud83d\udc64"), new kotlin.Pair("Philosophy", "\ud83e\udde0"),
                new kotlin.Pair("Physics & Chemistry", "\u269b\ufe0f"), new kotlin.Pair("Places & Buildings", "\ud83c\udfd9\ufe0f"),
                new kotlin.Pair("Plants & Flowers", "\ud83c\udf38"), new kotlin.Pair("Religion & Beliefs", "\ud83d\udd4c"),
                new kotlin.Pair("School & Education", "\ud83c\udfeb"), new kotlin.Pair("Science - General", "\ud83d\udd2d"),
                new kotlin.Pair("Shapes", "\ud83d\udd36"), new kotlin.Pair("Shapes & Colors", "\ud83d\udfe5"),
                new kotlin.Pair("Software & Internet", "\ud83d\udcbb"), new kotlin.Pair("Space & Astronomy", "\ud83d\ude80"),
                new kotlin.Pair("Sports", "\u26bd"), new kotlin.Pair("Technology & Tools", "\ud83d\udee0\ufe0f"),
                new kotlin.Pair("Time & Calendar", "\ud83d\udcc5"), new kotlin.Pair("Tools & Technology", "\ud83d\udee0\ufe0f"),
                new kotlin.Pair("Transportation", "\ud83d\ude97"), new kotlin.Pair("University & Research", "\ud83c\udf93"),
                new kotlin.Pair("Weapons & Tools", "\ud83d\udde1\ufe0f"), new kotlin.Pair("Weather", "\u2600\ufe0f"));
        // Loading starts as soon as the model exists, on the IO dispatcher inside viewModelScope;
        // it is launched last, after every field it may read has been assigned.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadDictionaryJson(this, null));
    }

    /**
     * Reading the preferences here forces the lazy delegate on first call; a missing key and a
     * null result both yield an empty set. The returned set comes straight from SharedPreferences
     * and must not be modified in place.
     */
    public final Set getLearnedWords() {
        Object value = this.preferences$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        SharedPreferences sharedPreferences = (SharedPreferences) value;
        Set<String> emptySet = kotlin.collections.SetsKt.emptySet();
        Set<String> stringSet = sharedPreferences.getStringSet("learned_words", emptySet);
        return stringSet == null ? emptySet : stringSet;
    }

    public final boolean handleBack() {
        BrowseMode browseMode = (BrowseMode) this.mutableStep.getValue();
        // A null step maps to -1, which like any value other than 1 or 2 returns false and leaves
        // the back press unhandled here.
        int i8 = browseMode == null ? -1 : WordModeSwitchMap.$EnumSwitchMapping$0[browseMode.ordinal()];
        if (i8 != 1) {
            if (i8 != 2) {
                return false;
            }
            showLevels();
            return true;
        }
        String str = this.currentLevel;
        // With no current level nothing is reloaded, yet true is still returned.
        if (str != null) {
            selectLevel(str);
        }
        return true;
    }

    public final void selectLevel(String str) {
        Intrinsics.checkNotNullParameter(str, "level");
        // The level is stored before the step changes, so observers woken by the new step already
        // see it; setValue calls must run on the main thread.
        this.currentLevel = str;
        this.mutableMessage.setValue("\u0633\u0637\u062d: ".concat(str));
        this.items = EmptyList.INSTANCE;
        this.mutableStep.setValue(BrowseMode.CATEGORIES);
        // Category statistics for the level are computed on the default dispatcher in
        // viewModelScope, off the main thread.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new CategoryStatsContinuation(this, str, null));
    }

    public final void showLevels() {
        this.mutableMessage.setValue("\u0633\u0637\u0648\u062d \u0644\u063a\u0627\u062a");
        this.items = EmptyList.INSTANCE;
        this.mutableStep.setValue(BrowseMode.LEVELS);
        // currentLevel is cleared after the step switch, so an observer of LEVELS still sees the
        // previous level during that callback.
        this.currentLevel = null;
        // BuildProgressStats is launched with the model only, not a level, on the default
        // dispatcher.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new BuildProgressStats(this, null));
    }
}
