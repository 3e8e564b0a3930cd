/*
 * Checks the result flows end to end: which screen the login leads to for each mode, what HTML the
 * results screens load, when cached results are reused, and how an unknown key ends the session.
 * The service's students decide the path: one has released results and another does not.
 */
package atar.results.app.vtac.resultsservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
/** Log in, view the ATAR and the VCE results, and the not-released screen. */
public class ResultsTest extends AppTest {

    private static String shownHtml(Activity screen) {
        // Reads what the screen last passed to loadData, which is the HTML from the pending
        // response.
        return shadowOf((WebView) screen.findViewById(R.id.resultsHtml)).getLastLoadData().data;
    }

    private static void drawerItem(Activity screen, int id) {
        drawerMenu(screen).performIdentifierAction(id, 0);
    }

    @Test
    public void theAtarButtonLogsInAndShowsTheAtar() throws Exception {
        Activity atar = logIn("123456789", "secret1");

        assertTrue(atar instanceof AtarView);
        assertTrue(shownHtml(atar).contains("Your ATAR is <b>92.35</b>"));
        // A successful login stores a 32-character key and marks the session logged in.
        assertEquals(32, session.getSessionKey().length());
        assertTrue(session.isLoggedIn());
    }

    @Test
    public void theVceButtonLogsInInModeTwoAndShowsTheResults() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.viewVCEBtn);
        Activity login = next(main);
        // The VCE button sets mode 2 before opening login, and that mode sends login on to the VCE
        // results screen.
        assertEquals(2, session.getAppMode());
        submitLogin(login, "123456789", "secret1");

        Activity results = next(login);
        assertTrue(results instanceof VCEResultsView);
        assertTrue(shownHtml(results).contains("<td>Mathematical Methods</td><td>35</td>"));
    }

    @Test
    public void unreleasedResultsOpenTheNotReleasedScreenWhoseHomeButtonReturns() throws Exception {
        // This student's results are not released, so the not-released screen shows the name
        // instead of an ATAR.
        Activity notReleased = logIn("234567891", "secret2");

        assertTrue(notReleased instanceof NotReleaseMsg);
        assertEquals("Ben Smith", ((TextView) notReleased.findViewById(R.id.nameTextView)).getText().toString());
        click(notReleased, R.id.homeButton);
        assertTrue(next(notReleased) instanceof MainActivity);
    }

    @Test
    public void loginChecksItsFieldsAndThePin() throws Exception {
        UserLogin login = start(UserLogin.class);
        click(login, R.id.btnLogin);
        // Empty fields are checked first, then the length, and then the service rejects the wrong
        // PIN.
        assertEquals("Student number and password are required.", dialogMessage());

        submitLogin(login, "12345678", "secret1");
        assertEquals("Student number must be 9 characters.", dialogMessage());

        submitLogin(login, "123456789", "wrong");
        assertEquals("Invalid student number or password.", dialogMessage());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused login stores no key.
        assertFalse(session.hasSessionKey());
    }

    @Test
    public void withASessionResultsLoadedWithinTwoMinutesAreShownWithoutAsking() throws Exception {
        logIn("123456789", "secret1");
        // With the service stopped, reaching the results proves the cached results were used and
        // no request was made.
        service.stop();

        MainActivity main = start(MainActivity.class);
        click(main, R.id.viewVCEBtn);
        assertTrue(next(main) instanceof VCEResultsView);
        drawerItem(main, R.id.nav_atar);
        assertTrue(next(main) instanceof AtarView);
    }

    @Test
    public void olderResultsAreLoadedAgainAndTheReleasedFlagReadAfresh() throws Exception {
        logIn("123456789", "secret1");
        // 121000 ms is just over the two-minute window, so the ATAR button must load again, and
        // the stale false flag must be replaced by the service's answer.
        session.setResultsLoadedTime(System.currentTimeMillis() - 121000);
        session.setResultsReleased(false);

        MainActivity main = start(MainActivity.class);
        click(main, R.id.atarBtn);
        assertTrue(next(main) instanceof AtarView);

        // A load time of 0 is as old as possible, so the drawer path reloads too.
        session.setResultsLoadedTime(0);
        drawerItem(main, R.id.nav_vce_results);
        assertTrue(next(main) instanceof VCEResultsView);
    }

    @Test
    public void theDrawerItemsWithoutASessionOpenTheLoginInTheirMode() throws Exception {
        MainActivity main = start(MainActivity.class);
        drawerItem(main, R.id.nav_vce_results);
        assertTrue(next(main) instanceof UserLogin);
        // Each drawer item sets its own mode before opening login: 2 for VCE results and 1 for
        // ATAR.
        assertEquals(2, session.getAppMode());
        drawerItem(main, R.id.nav_atar);
        assertTrue(next(main) instanceof UserLogin);
        assertEquals(1, session.getAppMode());
    }

    @Test
    public void aKeyTheServiceNoLongerKnowsEndsTheSession() throws Exception {
        // A well-formed key that the service never issued.
        session.setSessionKey("0123456789abcdef0123456789abcdef");
        session.setLoggedIn(true);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.atarBtn);

        assertEquals("Your session has expired. Please log in again.", dialogMessage());
        // Nothing opens until the dialog is answered.
        assertNull(shadowOf(main).getNextStartedActivity());
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(session.hasSessionKey());
        assertFalse(session.isLoggedIn());
        assertTrue(next(main) instanceof MainActivity);
    }
}
