package app.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import auth.ViewModelFactory;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.dic.data.DictionaryEntry;
import okhttp3.mockwebserver.RecordedRequest;
import remote.RemoteWordSourceFactory;
import stub.BackendServer;

/** Opening a word: its cached entry comes from the database, its details are asked of the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WordDetailViewModelTest {
    private AppDatabase db;

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @After
    public void close() {
        db.close();
        AppDatabase.INSTANCE = null;
    }

    @Test
    public void openedWordShowsCachedEntryAndAsksServerForDetails() throws Exception {
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        db = AppDatabase.getDatabase(app);
        DictionaryEntry river = new DictionaryEntry("river", "رودخانه", null, "/ˈrɪv.ər/", null, null, null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.getDictionaryDao().insertAll(Collections.singletonList(river), c));

        ViewModelFactory factory = new ViewModelFactory(db.getDictionaryDao(), RemoteWordSourceFactory.createRemoteWordSource(app), "river");
        WordDetailViewModel vm = new ViewModelProvider(new ViewModelStore(), factory).get(WordDetailViewModel.class);
        vm.word.observeForever(value -> { });

        await(() -> vm.word.getValue() != null && server.lastRequest("/api/dictionary/word/river") != null
                && Boolean.FALSE.equals(vm.flagLiveData.getValue()));
        assertEquals("رودخانه", ((DictionaryEntry) vm.word.getValue()).getTranslate());
        RecordedRequest request = server.lastRequest("/api/dictionary/word/river");
        assertNotNull(request);
        assertEquals(null, request.getRequestUrl().queryParameter("level"));
    }
}
