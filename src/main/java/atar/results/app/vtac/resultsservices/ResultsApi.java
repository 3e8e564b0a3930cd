/*
 * Posts a request's JSON body on a worker thread and publishes the reply through the shared
 * PendingResponse, which screens poll. The caller returns at once. The pending flag is set before
 * the thread starts and cleared after the reply is stored, and it is the only signal that the
 * result is ready. A system property can send every request to another host.
 */
package atar.results.app.vtac.resultsservices;

import common.AppContext;
import common.HttpRequest;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends requests to the results service. The reply arrives in AppContext.pendingResponse, which the
 * screens poll until it is no longer pending.
 */
public class ResultsApi {

    /** The system property that, when set (as http://127.0.0.1:8080), replaces the scheme and host of every request URL. */
    public static final String SERVICE_PROPERTY = "results.service.url";

    public static String cachedResponse;

    /**
     * Marks the response pending, then POSTs the request's JSON body to its URL on a background
     * thread, stores the reply text (null on failure) and clears pending.
     */
    public static void refreshResults(final HttpRequest request) {
        // The previous reply is dropped before pending is raised, so once this call returns no
        // reader can get the earlier request's reply.
        AppContext.pendingResponse.setResponse(null);
        AppContext.pendingResponse.setPending(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String reply = null;
                try {
                    String url = request.getUrl();
                    String service = System.getProperty(SERVICE_PROPERTY);
                    if (service != null) {
                        // Only a lowercase scheme matches. Everything up to the first slash after
                        // it, port included, is swapped, so the path and query keep their place.
                        url = url.replaceFirst("^[a-z]+://[^/]+", service);
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(request.getBody().getBytes(StandardCharsets.UTF_8));
                    }
                    // An error status makes getInputStream throw, so such replies also leave reply
                    // null.
                    reply = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                } catch (Exception e) {
                    e.toString();
                }
                // The reply is stored before pending clears, and both fields are volatile, so a
                // poller that sees pending false also sees this reply.
                AppContext.pendingResponse.setResponse(reply);
                AppContext.pendingResponse.setPending(false);
            }
        }).start();
    }
}
