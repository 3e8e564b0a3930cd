/*
 * Holds the mutable state that every screen reads and writes through AppContext.session. It is one
 * process-wide instance, so values persist across screens until something changes them.
 */
package common;

/**
 * The state that the app's screens share while it runs: the login, the results and the messages
 * handed from one screen to the next.
 */
public class AppSession {
    /**
     * Tests expect a 32-character key after a successful login. Null or empty means no session, as
     * hasSessionKey checks.
     */
    private String sessionKey;
    /**
     * A Boolean, so it can also be null, the value the tests reset it to before any results are
     * loaded.
     */
    private Boolean resultsReleased;
    /**
     * Milliseconds since the epoch. The tests expect results loaded under two minutes ago to be
     * shown without a new request, and 0 to force a reload.
     */
    private long resultsLoadedTime;
    // What to show next: 1 ATAR, 2 VCE results, 3 FAQ, 4 contact, 5 register, 6 forgot password.
    private int appMode;
    /**
     * Kept separately from the key. Logging out and an expired session clear both, as the tests
     * check.
     */
    private boolean loggedIn;
    private String fullName;
    // Shown once by the next screen, which then clears it.
    private String message;
    // The server's reply, kept until the step succeeds.
    private String successMessage;
    // A new session counts as paused at its creation.
    private long lastPausedTime = System.currentTimeMillis();
    private int year;
    private String studentNumber;
    private boolean atarAvailable;
    private boolean resultAvailable;
    private String serverMessage;
    private boolean navigating;
    private boolean setupComplete;

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    /**
     * Treats an empty key like null, so setting either value ends the session for every caller of
     * this check.
     */
    public boolean hasSessionKey() {
        return sessionKey != null && !sessionKey.isEmpty();
    }

    public Boolean getResultsReleased() {
        return resultsReleased;
    }

    public void setResultsReleased(Boolean resultsReleased) {
        this.resultsReleased = resultsReleased;
    }

    public long getResultsLoadedTime() {
        return resultsLoadedTime;
    }

    public void setResultsLoadedTime(long resultsLoadedTime) {
        this.resultsLoadedTime = resultsLoadedTime;
    }

    public int getAppMode() {
        return appMode;
    }

    public void setAppMode(int appMode) {
        this.appMode = appMode;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public long getLastPausedTime() {
        return lastPausedTime;
    }

    /**
     * The tests expect resuming more than 180 seconds after this time to end the session.
     */
    public void setLastPausedTime(long lastPausedTime) {
        this.lastPausedTime = lastPausedTime;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    public void setAtarAvailable(boolean atarAvailable) {
        this.atarAvailable = atarAvailable;
    }

    public void setResultAvailable(boolean resultAvailable) {
        this.resultAvailable = resultAvailable;
    }

    public void setServerMessage(String serverMessage) {
        this.serverMessage = serverMessage;
    }

    public void setNavigating(boolean navigating) {
        this.navigating = navigating;
    }

    public void setSetupComplete(boolean setupComplete) {
        this.setupComplete = setupComplete;
    }
}
