/*
 * Hands the reply of the last results request from the worker thread to the screens, along with
 * the ATAR and result HTML that the results screens display.
 */
package common;

/**
 * The reply of the last request to the results service. It is pending from the moment the
 * request is sent until the reply, or null on failure, has been stored.
 */
public class PendingResponse {
    /**
     * Volatile because the worker thread writes these two while screens read them. The other two
     * fields are not volatile.
     */
    private volatile boolean pending;
    private volatile String response;
    private String userAtar;
    private String userResult;

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getUserAtar() {
        return userAtar;
    }

    public void setUserAtar(String userAtar) {
        this.userAtar = userAtar;
    }

    public String getUserResult() {
        return userResult;
    }

    public void setUserResult(String userResult) {
        this.userResult = userResult;
    }
}
