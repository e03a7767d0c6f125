/*
 * Builds SearchViewModel directly from a remote word source and the dictionary DAO, under a plain
 * Application so the app's own start does not run. It checks that a whitespace-only query yields
 * an empty, error-free result without reaching the stub backend.
 */
package app.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.brinetix.easyhefz.data.AppDatabase;
import remote.RemoteWordSourceFactory;
import stub.BackendServer;

/** Word search as the dictionary screen runs it (its jobs from the app's start are in DictionaryJobsTest): a blank query. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DictionarySearchTest {
    private AppDatabase db;

    private SearchViewModel openSearch() {
        Application app = RuntimeEnvironment.getApplication();
        db = AppDatabase.getDatabase(app);
        return new SearchViewModel(RemoteWordSourceFactory.createRemoteWordSource(app), db.getDictionaryDao());
    }

    /**
     * Counts every request the stub received on the search path, so any call at all would show up.
     */
    private static int searchRequests(BackendServer server) {
        return (int) server.received().stream()
                .filter(r -> r.getRequestUrl().encodedPath().equals("/api/dictionary/search")).count();
    }

    @After
    public void close() {
        // The database is closed and the shared INSTANCE cleared, so the next test opens a new
        // one.
        db.close();
        AppDatabase.INSTANCE = null;
    }

    @Test
    public void blankQueryAsksNobody() throws Exception {
        BackendServer server = BackendServer.start();
        SearchViewModel vm = openSearch();

        vm.search("   ");
        // Idling runs any work posted to the main thread, so the values read below are settled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, vm.results.getValue().size());
        assertFalse((Boolean) vm.hasError.getValue());
        assertEquals(0, searchRequests(server));
        // A second check through lastRequest: no search request was ever recorded.
        assertNull(server.lastRequest("/api/dictionary/search"));
    }
}
