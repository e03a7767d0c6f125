package com.brinetix.easyhefz.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.brinetix.easyhefz.MainActivity;
import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The home screen's card and chapter jobs, from the app's start, logged in, on the home route. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppDatabase db;
    private int chapterId;
    private HomeFragment home;

    private static Object run(Function1<Continuation<Object>, Object> call) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke((Continuation<Object>) cont));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    private List<Flashcard> cards(int chapter) throws Exception {
        return (List<Flashcard>) run(c -> db.getFlashcardDao().getFlashcardsByChapterIds(List.of(chapter), c));
    }

    private int rows() {
        RecyclerView list = home.requireView().findViewById(R.id.home_card_list);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Before
    public void openHome() throws Exception {
        AppDatabase.INSTANCE = null;
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        db = AppDatabase.getDatabase(app);
        run(c -> db.getProfileDao().insertProfile(new Profile(1, "u", "u@x", "0912", 0, false, null, null, 0, 0, 0, 0, 0, null, null, "fa", "light", null, "2024-01-01", "2024-01-01"), c));
        int setId = (int) (long) (Long) run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "English", null, null, "2024-01-01", "2024-01-01"), c));
        chapterId = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "Lesson 1", null, 0, "2024-01-01", "2024-01-01"), c));
        for (int i = 0; i < 3; i++) {
            Flashcard card = new Flashcard(0, chapterId, "word " + i, "t" + i, "2024-01-01", i, false, true, null, null, null, null, null, null, null, false, false, false, false, false, 0, 0, 2);
            run(c -> db.getFlashcardDao().insertFlashcard(card, c));
        }
        app.getSharedPreferences("FlashcardAppPrefs", Context.MODE_PRIVATE).edit().putInt("lastSelectedChapterId", chapterId).commit();
        String payload = Base64.encodeToString(("{\"sub\":\"1\",\"exp\":" + (System.currentTimeMillis() / 1000 + 3600) + "}")
                .getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        app.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE).edit().putString("jwt_token", "e30." + payload + ".sig").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        home = (HomeFragment) ((NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment())
                .getChildFragmentManager().getPrimaryNavigationFragment();
        await(() -> rows() == 3);
    }

    @After
    public void close() {
        db.close();
        AppDatabase.INSTANCE = null;
    }

    @Test
    public void addsATextCardAndRefusesAnEmptyFront() throws Exception {
        home.requireView().findViewById(R.id.home_add_button).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View form = dialog.getWindow().getDecorView();
        form.findViewById(2131361977).performClick();
        assertEquals("لطفاً متن روی کارت را وارد کنید.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((TextView) form.findViewById(2131362219)).setText("apple");
        ((TextView) form.findViewById(2131362216)).setText("sib");
        form.findViewById(2131361977).performClick();
        await(() -> rows() == 4);
        Flashcard added = cards(chapterId).stream().filter(f -> f.getEnglishWord().equals("apple")).findFirst().get();
        assertEquals("sib", added.getTranslation());
    }
}
