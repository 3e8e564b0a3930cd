/*
 * Covers navigation and session rules that need no results: help pages in a WebView, the drawer's
 * items and closing, the back key, the pause timeout and the offline check. Several tests set a
 * key without the service, which is enough for screens that only look at the session. The drawer's
 * animation has to be stepped by hand. The offline test removes the active network, so every
 * service step must stop at the connection dialog.
 */
package atar.results.app.vtac.resultsservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.webkit.WebView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Help pages, the drawer, the back key, the pause timeout and the offline check. */
public class SessionTest extends AppTest {

    private static String page(Activity screen) {
        // Reads the URL last loaded into the help page's WebView. The tests compare only its
        // ending.
        return shadowOf((WebView) screen.findViewById(R.id.staticHtml)).getLastLoadedUrl();
    }

    /** Robolectric draws no frames, so the drawer's animation is stepped here frame by frame. */
    private static boolean isOpenAfterItsAnimation(DrawerLayout drawer) {
        // Three steps of 500 ms advance the clock 1.5 seconds, and computeScroll applies each step
        // of the drawer's slide.
        for (int frame = 0; frame < 3; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            drawer.computeScroll();
        }
        return drawer.isDrawerOpen(Gravity.START);
    }

    private void logInWithoutService() {
        // Sets a key and the logged-in flag directly, with no service call.
        session.setSessionKey("0123456789abcdef0123456789abcdef");
        session.setLoggedIn(true);
    }

    @Test
    public void helpPagesOpenFromTheButtonsAndTheDrawerAndTheFooterLoadsItsPages() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.faqBtn);
        Activity faq = next(main);
        assertTrue(page(faq).endsWith("/faqs.htm"));
        // The footer buttons reload the same WebView instead of opening a new screen.
        click(faq, R.id.copyrightBtn);
        assertTrue(page(faq).endsWith("/copyright.htm"));
        click(faq, R.id.privacyBtn);
        assertTrue(page(faq).endsWith("/privacy.htm"));
        click(faq, R.id.termsBtn);
        assertTrue(page(faq).endsWith("/terms.htm"));

        click(main, R.id.contactBtn);
        assertTrue(page(next(main)).endsWith("/contact.htm"));
        // The results-info item shows the FAQ page, and the results-charts item shows the contact
        // page.
        drawerMenu(main).performIdentifierAction(R.id.nav_results_info, 0);
        assertTrue(page(next(main)).endsWith("/faqs.htm"));
        drawerMenu(main).performIdentifierAction(R.id.nav_results_charts, 0);
        assertTrue(page(next(main)).endsWith("/contact.htm"));
    }

    @Test
    public void theDrawerShowsAccountItemsWhenLoggedInAndClosesAfterAnItem() throws Exception {
        logInWithoutService();
        MainActivity main = start(MainActivity.class);
        // These account items are visible when logged in.
        assertTrue(drawerMenu(main).findItem(R.id.nav_change_password).isVisible());
        assertTrue(drawerMenu(main).findItem(R.id.nav_change_email).isVisible());
        assertTrue(drawerMenu(main).findItem(R.id.nav_logout).isVisible());

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opening without animation makes the drawer open at once, so the later check sees the
        // item close it.
        drawer.openDrawer(Gravity.START, false);
        drawerMenu(main).performIdentifierAction(R.id.nav_main_page, 0);
        assertFalse(isOpenAfterItsAnimation(drawer));
        assertTrue(next(main) instanceof MainActivity);
    }

    @Test
    public void backReturnsToTheWelcomeScreenAndThereClosesTheDrawerFirst() throws Exception {
        // Mode 4 makes the help screen show the contact page.
        session.setAppMode(4);
        StaticHtml contact = start(StaticHtml.class);
        // Back on a help screen finishes it and opens the welcome screen.
        contact.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(contact.isFinishing());
        MainActivity main = (MainActivity) next(contact);

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        // With the drawer open, back closes the drawer and leaves the welcome screen running.
        main.onBackPressed();
        assertFalse(isOpenAfterItsAnimation(drawer));
        assertFalse(main.isFinishing());
    }

    @Test
    public void resumingAfterMoreThanThreeMinutesPausedEndsTheSession() throws Exception {
        logInWithoutService();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause();
        // Setting the time after pause overrides what pausing stored. 179 seconds stays inside the
        // limit.
        session.setLastPausedTime(System.currentTimeMillis() - 179000);
        controller.resume();
        assertTrue(session.hasSessionKey());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        controller.pause();
        // 181 seconds is past the limit, so resume clears the session and reopens the welcome
        // screen.
        session.setLastPausedTime(System.currentTimeMillis() - 181000);
        controller.resume();
        assertFalse(session.hasSessionKey());
        assertFalse(session.isLoggedIn());
        assertTrue(next(controller.get()) instanceof MainActivity);
    }

    private static void assertStaysOffline(Activity screen, Runnable action) {
        action.run();
        assertEquals("You must be connected to the internet to access this data. "
                + "Please check your connection and try again.", dialogMessage());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Dismissing lets the next check read its own dialog rather than this one.
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void offlineEveryStepThatNeedsTheServiceAsksForAConnection() {
        logInWithoutService();
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app treats the device as offline before any request.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        MainActivity main = start(MainActivity.class);
        // The lambda can capture id because each loop pass has its own effectively final variable.
        for (int id : new int[] {R.id.atarBtn, R.id.viewVCEBtn, R.id.registerBtn, R.id.passwordButton, R.id.emailButton}) {
            assertStaysOffline(main, () -> click(main, id));
        }
        for (int id : new int[] {R.id.nav_atar, R.id.nav_vce_results, R.id.nav_change_password, R.id.nav_change_email}) {
            assertStaysOffline(main, () -> drawerMenu(main).performIdentifierAction(id, 0));
        }
        // Each screen with the button that submits it. The register screen appears twice, once for
        // its register button and once for its forgot-password button.
        Object[][] screens = {
            {UserLogin.class, R.id.btnLogin},
            {UserRegister.class, R.id.btnRegister},
            {UserRegister.class, R.id.btnFgpwd},
            {UserSetupPassword.class, R.id.btnSetupPassword},
            {UserChgPasswd.class, R.id.chgPassSubmitButton},
            {UserChgEmail.class, R.id.chgEmailSubmitButton},
        };
        for (Object[] screenAndButton : screens) {
            @SuppressWarnings("unchecked")
            Activity screen = start((Class<? extends Activity>) screenAndButton[0]);
            assertStaysOffline(screen, () -> click(screen, (Integer) screenAndButton[1]));
        }
    }
}
