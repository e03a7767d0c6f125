// Part of the backend stand-in (stubs/backend): reads multipart/form-data request bodies.
package stub;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/** The parts of a multipart/form-data body by name. */
final class Multipart {
    static final class Part {
        final String filename;
        final byte[] body;

        Part(String filename, byte[] body) {
            this.filename = filename;
            this.body = body;
        }
    }

    private final Map<String, Part> parts = new LinkedHashMap<>();

    Part get(String name) {
        return parts.get(name);
    }

    static Multipart of(RecordedRequest request) {
        Multipart result = new Multipart();
        String type = request.getHeader("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return result;
        }
        byte[] body = request.getBody().clone().readByteArray();
        // ISO-8859-1 keeps one char per byte, so indexes in the string are indexes in the body.
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "");
        int start = raw.indexOf(boundary);
        while (start >= 0) {
            int headerStart = start + boundary.length() + 2;
            int next = raw.indexOf(boundary, headerStart);
            if (next < 0) {
                break;
            }
            int headerEnd = raw.indexOf("\r\n\r\n", headerStart);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = raw.substring(headerStart, headerEnd);
                String name = value(headers, "name=\"");
                String filename = value(headers, "filename=\"");
                byte[] content = new byte[Math.max(0, next - 2 - (headerEnd + 4))];
                System.arraycopy(body, headerEnd + 4, content, 0, content.length);
                if (name != null) {
                    result.parts.put(name, new Part(
                            filename == null ? null : new String(filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                            content));
                }
            }
            start = next;
        }
        return result;
    }

    private static String value(String headers, String key) {
        int at = headers.indexOf(key);
        if (at < 0) {
            return null;
        }
        int end = headers.indexOf('"', at + key.length());
        return end < 0 ? null : headers.substring(at + key.length(), end);
    }
}
