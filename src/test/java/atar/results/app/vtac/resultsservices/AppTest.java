/*
 * Base for the screen tests. Before each test it starts a new ResultsService, points ResultsApi at
 * it through the system property, and resets the shared session, which is process-wide and would
 * otherwise carry state from the previous test. After each test the service stops. The helpers
 * start screens, follow the intent a screen started, type, click, and read or answer the latest
 * dialog, so tests read as a person's steps.
 */
package atar.results.app.vtac.resultsservices;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import common.AppContext;
import common.AppSession;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import resultsservice.ResultsService;

/**
 * Runs the app against a fresh results-service stand-in, with the shared session emptied.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ResultsService service;
    protected final AppSession session = AppContext.session;

    @Before
    public void startService() throws Exception {
        service = new ResultsService();
        // Every request URL then has its scheme and host replaced by this service's URL, as
        // refreshResults does when the property is set.
        System.setProperty(ResultsApi.SERVICE_PROPERTY, service.getUrl());
        session.setSessionKey(null);
        session.setLoggedIn(false);
        session.setResultsReleased(null);
        session.setResultsLoadedTime(0);
        session.setMessage(null);
        session.setFullName(null);
        session.setAppMode(0);
        // A fresh pause time keeps a screen resumed during the test from finding the session timed
        // out.
        session.setLastPausedTime(System.currentTimeMillis());
    }

    @After
    public void stopService() {
        service.stop();
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        // setup runs the screen through create, start and resume, so its layout and listeners
        // exist when the test acts.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Starts the screen that the given one opened, as the app opens it. */
    @SuppressWarnings("unchecked")
    protected static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> screen =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The message of the dialog shown last, or null when none is showing. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as none, so stale messages from an earlier step are not
        // read.
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE) of the dialog shown last. */
    protected static void answerDialog(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Screens use either the platform or the AppCompat dialog, whose buttons are reached
        // through different classes.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(button).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(button).performClick();
        }
        // Idling runs what the click queued on the main thread, such as the listener and the
        // dismissal, before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Menu drawerMenu(Activity screen) {
        return ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu();
    }

    /** Types the student number and PIN on the login screen and presses its button. */
    protected static void submitLogin(Activity login, String studentNumber, String pin) {
        type(login, R.id.studentNumber, studentNumber);
        type(login, R.id.pin, pin);
        click(login, R.id.btnLogin);
    }

    /** Logs in from the welcome screen's log-in and ATAR buttons, and returns the screen that opens. */
    protected static Activity logIn(String studentNumber, String pin) throws ClassNotFoundException {
        MainActivity main = start(MainActivity.class);
        // The login button comes first, then the ATAR button, which opens the login screen when no
        // session exists.
        click(main, R.id.loginBtn);
        click(main, R.id.atarBtn);
        Activity login = next(main);
        submitLogin(login, studentNumber, pin);
        return next(login);
    }
}
