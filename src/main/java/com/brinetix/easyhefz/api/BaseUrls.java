/*
 * Rewrites a base URL to point at one override server when the easyhefz.baseUrl system property is
 * set, and returns it unchanged otherwise. The property is read on every call, so a change applies
 * to the next resolve.
 */
package com.brinetix.easyhefz.api;

/**
 * The one setting through which every base URL that the app names is read. Unset, each URL is
 * used as given. The system property easyhefz.baseUrl (for example http://127.0.0.1:8080/) sends
 * every host to that one server: the app's own backend placeholder to its root, any other host to
 * a path named after that host, so https://api.example.org/ becomes
 * http://127.0.0.1:8080/api.example.org/.
 */
public final class BaseUrls {
    public static final String PROPERTY = "easyhefz.baseUrl";
    private static final String BACKEND_HOST = "backend.example";

    private BaseUrls() {
    }

    public static String resolve(String given) {
        String setting = System.getProperty(PROPERTY);
        if (setting == null || setting.isEmpty()) {
            return given;
        }
        if (!setting.endsWith("/")) {
            setting = setting + "/";
        }
        String host = java.net.URI.create(given).getHost();
        if (BACKEND_HOST.equals(host)) {
            return setting;
        }
        return setting + host + "/";
    }
}
