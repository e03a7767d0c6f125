package app.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.dic.data.DictionaryEntry;
import remote.RemoteWordSourceFactory;
import stub.BackendServer;

/** Word search as the dictionary screen runs it: local cache first, else the backend, then cached. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DictionarySearchTest {
    private AppDatabase db;

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private SearchViewModel openSearch() {
        Application app = RuntimeEnvironment.getApplication();
        db = AppDatabase.getDatabase(app);
        return new SearchViewModel(RemoteWordSourceFactory.createRemoteWordSource(app), db.getDictionaryDao());
    }

    private static int searchRequests(BackendServer server) {
        return (int) server.received().stream()
                .filter(r -> r.getRequestUrl().encodedPath().equals("/api/dictionary/search")).count();
    }

    @After
    public void close() {
        db.close();
        AppDatabase.INSTANCE = null;
    }

    @Test
    public void wordFromServerIsCachedAndFoundLocallyNextTime() throws Exception {
        BackendServer server = BackendServer.start();
        SearchViewModel vm = openSearch();

        vm.search("apple");
        await(() -> Boolean.FALSE.equals(vm.isLoading.getValue()) && vm.results.getValue() != null && !vm.results.getValue().isEmpty());
        List<DictionaryEntry> found = vm.results.getValue();
        assertEquals(1, found.size());
        assertEquals("apple", found.get(0).getEnglish());
        assertEquals("سیب", found.get(0).getTranslate());
        assertEquals("apple", server.lastRequest("/api/dictionary/search").getRequestUrl().queryParameter("query"));
        await(() -> {
            try (Cursor row = db.getOpenHelper().getReadableDatabase().query("SELECT translate, examplesJson FROM dictionary_table WHERE english = 'apple'")) {
                return row.moveToFirst() && row.getString(1).contains("She ate an apple.");
            }
        });

        vm.search("ppl");
        await(() -> Boolean.FALSE.equals(vm.isLoading.getValue()) && vm.results.getValue() != null && !vm.results.getValue().isEmpty());
        assertEquals("apple", vm.results.getValue().get(0).getEnglish());
        assertEquals(1, searchRequests(server));
        assertFalse((Boolean) vm.hasError.getValue());
    }

    @Test
    public void wordNowhereShowsNotFound() throws Exception {
        BackendServer server = BackendServer.start();
        SearchViewModel vm = openSearch();

        vm.search("qwerty");
        await(() -> Boolean.TRUE.equals(vm.hasError.getValue()) && Boolean.FALSE.equals(vm.isLoading.getValue()));
        assertTrue(vm.results.getValue().isEmpty());
        assertEquals(1, searchRequests(server));
        try (Cursor rows = db.getOpenHelper().getReadableDatabase().query("SELECT english FROM dictionary_table")) {
            assertFalse(rows.moveToFirst());
        }
    }

    @Test
    public void blankQueryAsksNobody() throws Exception {
        BackendServer server = BackendServer.start();
        SearchViewModel vm = openSearch();

        vm.search("   ");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(vm.results.getValue().isEmpty());
        assertFalse((Boolean) vm.hasError.getValue());
        assertEquals(0, searchRequests(server));
        assertNull(server.lastRequest("/api/dictionary/search"));
    }
}
