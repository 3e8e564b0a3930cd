/*
 * Carries the URL and JSON body that ResultsApi.refreshResults reads on its worker thread. A null
 * body ends that request with a null reply.
 */
package common;

/**
 * A request to the results service: the URL to post to and its JSON body.
 */
public class HttpRequest {
    private String url;
    private String body;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
