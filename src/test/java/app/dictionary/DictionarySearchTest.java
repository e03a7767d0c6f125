package app.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static com.brinetix.easyhefz.JobSteps.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.dic.data.DictionaryEntry;
import remote.RemoteWordSource;
import remote.RemoteWordSourceFactory;
import stub.BackendServer;

/** Word search as the dictionary screen runs it (its jobs from the app's start are in DictionaryJobsTest): a blank query, a newer search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DictionarySearchTest {
    private AppDatabase db;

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
    public void blankQueryAsksNobody() throws Exception {
        BackendServer server = BackendServer.start();
        SearchViewModel vm = openSearch();

        vm.search("   ");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, vm.results.getValue().size());
        assertFalse((Boolean) vm.hasError.getValue());
        assertEquals(0, searchRequests(server));
        assertNull(server.lastRequest("/api/dictionary/search"));
    }

    @Test
    public void aNewerSearchIsNotOverwrittenByAnOlderAnswerArrivingLate() throws Exception {
        BackendServer backend = BackendServer.start();
        CountDownLatch newerShown = new CountDownLatch(1);
        OkHttpClient client = new OkHttpClient();
        // Between the app and the stand-in: the answer to "apple" is held until the newer search is shown.
        MockWebServer slow = new MockWebServer();
        slow.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if ("apple".equals(request.getRequestUrl().queryParameter("query"))) newerShown.await(10, TimeUnit.SECONDS);
                try (Response answer = client.newCall(new Request.Builder().url(backend.url() + request.getPath().substring(1)).build()).execute()) {
                    return new MockResponse().setResponseCode(answer.code()).setBody(answer.body().string());
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(502);
                }
            }
        });
        slow.start();
        db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
        RemoteWordSource source = new Retrofit.Builder().baseUrl(slow.url("/")).addConverterFactory(GsonConverterFactory.create()).build().create(RemoteWordSource.class);
        SearchViewModel vm = new SearchViewModel(source, db.getDictionaryDao());

        vm.search("apple");
        await(() -> slow.getRequestCount() == 1);
        vm.search("river");
        await(() -> vm.results.getValue() != null && !vm.results.getValue().isEmpty());
        newerShown.countDown();
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        slow.shutdown();

        assertEquals(1, vm.results.getValue().size());
        assertEquals("river", ((DictionaryEntry) vm.results.getValue().get(0)).getEnglish());
        assertFalse((Boolean) vm.hasError.getValue());
        assertFalse((Boolean) vm.isLoading.getValue());
    }
}
