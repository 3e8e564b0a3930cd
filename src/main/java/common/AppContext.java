/*
 * One AppSession and one PendingResponse, implicitly static and final, shared by every
 * implementing class.
 */
package common;

/**
 * Implemented by the app's screens: the one session and the one pending response that they all
 * share.
 */
public interface AppContext {
    AppSession session = new AppSession();
    PendingResponse pendingResponse = new PendingResponse();
}
