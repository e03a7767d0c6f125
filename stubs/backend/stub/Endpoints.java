// Part of the backend stand-in (stubs/backend): one group of endpoints of the app's REST backend.
package stub;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** A group of endpoints; answers null for a request that is not one of its own. */
public interface Endpoints {
    MockResponse answer(RecordedRequest request, String path);
}
