/*
 * Runs as a plain Java program. main hands this class to JUnit so that the Robolectric runner
 * supplies the Android environment, and the single test does the work. The test starts a
 * ResultsService and publishes its URL before MainActivity is built. It then prints the visible
 * views around the FAQ button and the drawer's visible items.
 */
package atar.results.app.vtac.resultsservices;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import resultsservice.ResultsService;

/**
 * The README's start command: starts the results-service stand-in on a free loopback port, points
 * the app at it, launches MainActivity under Robolectric and prints what the welcome screen shows.
 * Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        // Set before runClasses so the value is already in place when the Robolectric runner
        // starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void showWelcomeScreen() throws Exception {
        ResultsService service = new ResultsService();
        // Set before buildActivity so the service's address is in place while the activity is
        // created and set up.
        System.setProperty(ResultsApi.SERVICE_PROPERTY, service.getUrl());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Results service stand-in: " + service.getUrl());
        System.out.println("Screen: " + main.getTitle());
        // Printing starts from the FAQ button's parent, so only that container and its descendants
        // are shown, not the whole window.
        print((View) main.findViewById(R.id.faqBtn).getParent());
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < drawer.size(); i++) {
            if (drawer.getItem(i).isVisible()) {
                System.out.println("  drawer: " + drawer.getItem(i).getTitle());
            }
        }
        service.stop();
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden view ends
        // the walk for its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // A Button is a TextView and prints its text. A view with neither text nor a description
        // prints nothing, but its children are still visited.
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
