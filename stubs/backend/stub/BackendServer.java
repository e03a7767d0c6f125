// Stand-in for the app's REST backend (ApiService): a local HTTP server on 127.0.0.1 that answers
// from its own in-memory data (BackendData). Not part of the app; started by tests and by a run.
package stub;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * One okhttp MockWebServer whose Dispatcher hands each request to the endpoint groups in turn;
 * the first group that answers (non-null) wins, none answering gives 404.
 *
 * <p>Adding endpoints: write a class implementing {@link Endpoints} (one method per request kind,
 * see AuthEndpoints) and add it in {@link #BackendServer(int)}. Requests for other hosts (AI,
 * speech, dictionary) arrive under /&lt;host&gt;/... because the app reads every base URL through
 * BaseUrls (system property easyhefz.baseUrl); a group for such a host matches that prefix.
 *
 * <p>Tests call {@link #start()}: one server per JVM on an ephemeral port of 127.0.0.1, with the
 * base-URL setting pointed at it, and its data and record of requests cleared on each call. A run
 * starts it with {@link #main(String[])} and passes -Deasyhefz.baseUrl=&lt;printed URL&gt; to the app.
 */
public final class BackendServer {
    /** The app's one base-URL setting (com.brinetix.easyhefz.api.BaseUrls.PROPERTY). */
    public static final String BASE_URL_PROPERTY = "easyhefz.baseUrl";

    private static BackendServer shared;

    public final BackendData data = new BackendData();
    private final MockWebServer server = new MockWebServer();
    private final List<Endpoints> groups = new ArrayList<>();
    private final List<RecordedRequest> received = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        groups.add(new AuthEndpoints(data));
        groups.add(new UserEndpoints(data));
        groups.add(new PaymentEndpoints(data));
        groups.add(new StoreEndpoints(data));
        groups.add(new SupportEndpoints(data));
        groups.add(new DictionaryEndpoints());
        groups.add(new AiEndpoints(data));
        groups.add(new AiHostEndpoints());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (received) {
                    received.add(request);
                }
                String path = request.getRequestUrl().encodedPath();
                for (Endpoints group : groups) {
                    MockResponse response = group.answer(request, path);
                    if (response != null) {
                        return response;
                    }
                }
                return Json.error(404, "no such endpoint: " + request.getMethod() + " " + path);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
    }

    /** The shared server, started on first use; clears data and received requests. */
    public static synchronized BackendServer start() {
        try {
            if (shared == null) {
                shared = new BackendServer(0);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shared.data.clear();
        synchronized (shared.received) {
            shared.received.clear();
        }
        System.setProperty(BASE_URL_PROPERTY, shared.url());
        return shared;
    }

    public String url() {
        return server.url("/").toString();
    }

    /** Requests received since start(), oldest first. */
    public List<RecordedRequest> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The last request received for this path (e.g. "/api/auth/verify-otp"), or null. */
    public RecordedRequest lastRequest(String path) {
        List<RecordedRequest> all = received();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getRequestUrl().encodedPath().equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    /** Runs the server until killed; args[0] is the port (default 8080). Codes are printed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = new BackendServer(port);
        server.data.printCodes = true;
        System.out.println("backend stand-in on " + server.url() + "  (-D" + BASE_URL_PROPERTY + "=" + server.url() + ")");
        Thread.currentThread().join();
    }
}
