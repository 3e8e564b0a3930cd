/*
 * Robolectric tests of MainActivity at start-up, driven through AppTest's start, session and
 * dialogMessage helpers.
 */
package atar.results.app.vtac.resultsservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import store.AppStore;

public class StartTest extends AppTest {

    @Test
    public void loggedOutWelcomeShowsTheLoggedOutLayoutAndAMessageOnce() {
        // Set before start so the activity finds the message when it opens. The final assertion
        // shows that displaying the message clears it from the session.
        session.setMessage("Your email has been changed.");
        MainActivity main = start(MainActivity.class);

        assertEquals(View.VISIBLE, main.findViewById(R.id.loggedOutLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.loggedInLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.menuChgpass).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.logoutlayout).getVisibility());
        NavigationView drawer = main.findViewById(R.id.nav_view);
        assertFalse(drawer.getMenu().findItem(R.id.nav_logout).isVisible());
        assertEquals("Your email has been changed.", dialogMessage());
        assertNull(session.getMessage());
    }

    @Test
    public void aNewerVersionInTheStoreStopsTheStartAtTheUpdateDialog() {
        // Version 2 counts as newer than the app's own version, as the expected update dialog
        // confirms.
        AppStore.setNewestVersionCode("atar.results.app.vtac.resultsservices", 2);
        try {
            MainActivity main = start(MainActivity.class);
            assertEquals("A newer version of this app is available. Please update to continue.", dialogMessage());
            // A null welcome layout shows that the start stopped at the dialog before that layout
            // was set.
            assertNull(main.findViewById(R.id.loggedOutLayout));
        } finally {
            // Reset in finally because AppStore keeps its versions in a static map, which would
            // otherwise offer the update to every later test in the same run.
            AppStore.setNewestVersionCode("atar.results.app.vtac.resultsservices", 0);
        }
    }
}
