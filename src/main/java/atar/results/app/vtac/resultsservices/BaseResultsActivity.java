package atar.results.app.vtac.resultsservices;

import common.AppContext;
import common.AppSession;
import common.HttpRequest;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONObject;

/**
 * Base for the app's screens. Every navigation path below starts a new activity and finishes this
 * one, so onCreate runs again for each screen shown.
 */
abstract class BaseResultsActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, AppContext {

    public static String userAgent;

    private boolean menuInitialized = false;
    private Menu optionsMenu;

    /**
     * The Base Results Activity implements common functionality required by
     * all of the other activities. This functionality includes:
     * <ul>
     * <li>Navigation handling for the menu items in the navigation drawer</li>
     * <li>HTTP Request handling for retrieving results from the results service.</li>
     * <li>A set of "default" dialog boxes for handling error messages.</li>
     * </ul>
     */

    /**
     * Fetch the results from the results service and store them in the session.
     *
     * @return true if the results were fetched and stored
     */
    protected boolean fetchResults() {

        // Create the HTTP Request object
        HttpRequest httpRequest = new HttpRequest();

        // Add the key to the request body
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", session.getSessionKey());
        } catch (Exception ioe) {
            ioe.toString();
        }

        // Set the request body and the URL of the results
        httpRequest.setBody(jsonObject.toString());
        httpRequest.setUrl(
                "https://api.example/results/mobile/results.json");

        // Now invoke the loadAndStore method
        return loadAndStoreResults(httpRequest);

    }

    /**
     * Send the request to the results service, then extract the key, results
     * values, etc from the pending response and store them in the session.
     * <p>
     * This method polls every second until the response has arrived, for at
     * most 20 seconds.
     *
     * @param httpRequest the request to send
     * @return true if the results were stored
     */
    protected boolean loadAndStoreResults(HttpRequest httpRequest) {

        // Send the request to the results service
        ResultsApi.refreshResults(httpRequest);

        // Wait until the response has arrived
        int pause_count = 0;
        // The response is polled on the calling thread. Each pass sleeps one second, and the check
        // fires only after the 21st sleep, so it gives up after roughly 21 seconds.
        while (pendingResponse.isPending()) {
            try {
                // An interrupted sleep is ignored but still counts as one pass.
                Thread.sleep(1000);
            } catch (Exception ex) {
                ex.toString();
            }
            pause_count = pause_count + 1;
            if (pause_count > 20) {
                new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Message")
                        .setMessage("The Results Service is currently unavailable.")
                        .setNegativeButton("Close", null)
                        .show();
                return false;
            }
        }

        // Get the response data
        String responseData = pendingResponse.getResponse();

        // Parse the data using a JSON string
        try {
            // Only the escaped form "&lt;" is turned back into "<" before parsing. Other escaped
            // entities stay as they are.
            String nextJson = responseData.replace("&lt;", "<");
            JSONObject jsonObject = new JSONObject(nextJson);

            // Extract the values into memory
            Object msgValue = jsonObject.get("msg");
            // JSONObject.get throws when a name is absent, so a response lacking "msg", "key" or
            // "sessionExpired" ends in the catch block. A JSON null comes back as JSONObject.NULL,
            // not Java null, so the != null tests do not catch it.
            Object keyValue = jsonObject.get("key");
            Object expiredValue = jsonObject.get("sessionExpired");

            // If the session expired, show the message if there is one, then reset
            // the session and send the person back to the entry page.
            if (expiredValue != null && (Boolean) expiredValue) {
                // Messages of 5 characters or fewer are treated as absent throughout this method.
                if (msgValue != null && msgValue.toString().length() > 5) {
                    new AlertDialog.Builder(this)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle("Message")
                            .setMessage(msgValue.toString())
                            .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Clear the current values and reset the login
                                    clearSession();
                                    // This runs when the dialog is closed, long after this method
                                    // has returned false.
                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            })
                            .show();
                    return false;
                }
                // Without a message to show, the session is reset at once.
                clearSession();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
                return false;
            }

            // If a key was not returned, the request is not confirmed: show the message, if
            // there is one, and stop.
            if (keyValue == null || keyValue.toString().isEmpty() || keyValue.toString().equals("null")) {
                if (msgValue != null && msgValue.toString().length() > 5) {
                    new AlertDialog.Builder(this)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle("Message")
                            .setMessage(msgValue.toString())
                            .setNegativeButton("Close", null)
                            .show();
                }
                return false;
            }

            // Store the session values from the response
            AppSession appSession = AppContext.session;
            // Session fields are written one by one. If a later field fails to parse, the catch
            // block reports an error, but the fields already written keep their new values.
            appSession.setSessionKey(keyValue.toString());
            appSession.setLoggedIn(true);
            // "released" must be a JSON boolean. "year" is parsed from its string form, so 2024
            // and "2024" both work, and a non-numeric value throws.
            appSession.setResultsReleased((Boolean) jsonObject.get("released"));
            appSession.setYear(Integer.valueOf(jsonObject.get("year").toString()));

            Object userObj = jsonObject.get("user");
            // When "user" is null, the student number and full name keep whatever they held
            // before.
            if (userObj != null && !userObj.toString().equals("null")) {
                JSONObject userJson = new JSONObject(userObj.toString());
                appSession.setStudentNumber(userJson.get("studentNbr").toString());
                appSession.setFullName(userJson.get("fullName").toString());
            }

            // If there was a message returned from the server, set the message
            if (msgValue != null && msgValue.toString().length() > 5) {
                // A short or missing message leaves the previous session message unchanged,
                // whereas the server message below is always set or cleared.
                appSession.setMessage(msgValue.toString());
            }

            // Extract the ATAR and Results from the server response into
            // the Pending Response object so that they can be passed to
            // the applications activities.
            if (jsonObject.has("userAtar") && !jsonObject.isNull("userAtar")) {
                // A missing or null field clears both the availability flag and the stored value,
                // so stale data from an earlier fetch is not shown.
                appSession.setAtarAvailable(true);
                pendingResponse.setUserAtar(jsonObject.get("userAtar").toString());
            } else {
                appSession.setAtarAvailable(false);
                pendingResponse.setUserAtar(null);
            }
            if (jsonObject.has("userResult") && !jsonObject.isNull("userResult")) {
                appSession.setResultAvailable(true);
                pendingResponse.setUserResult(jsonObject.get("userResult").toString());
            } else {
                appSession.setResultAvailable(false);
                pendingResponse.setUserResult(null);
            }

            // Store the server message, if there is one
            if (jsonObject.has("msg") && !jsonObject.isNull("msg")) {
                // No length filter applies here. The cast throws if "msg" is not a string, which
                // lands in the catch block.
                appSession.setServerMessage((String) jsonObject.get("msg"));
            } else {
                appSession.setServerMessage(null);
            }

            // Record the time at which the results were fetched
            appSession.setResultsLoadedTime(System.currentTimeMillis());

            // Return a success flag
            return true;

        } catch (Throwable t) {

            // Return error
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Error")
                    .setMessage("The VCE Results and ATAR Service has closed.")
                    .setNegativeButton("Close", null)
                    .show();
            // Any parse or type failure above ends here with the same dialog.
            return false;
        }
    }

    /*
     * Reset all of the login values associated with the app.
     */
    protected void clearSession() {
        // Only login-related fields are reset. Released, year, results time and the messages keep
        // their values.
        AppSession appSession = AppContext.session;
        appSession.setAtarAvailable(false);
        appSession.setResultAvailable(false);
        appSession.setFullName(null);
        appSession.setStudentNumber(null);
        appSession.setSessionKey(null);
        appSession.setLoggedIn(false);
    }

    /**
     * Check to see whether the mobile device is online, to avoid issues with
     * contacting the results server.
     * <p>
     * This method needs access to the system context to access the service that
     * does this job.
     *
     * @return Boolean Value indicating whether online or not
     */
    protected boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Send the user back to the LOGIN page.
     */
    protected void goToLogin() {
        Intent intent = new Intent(getApplicationContext(), UserLogin.class);
        startActivity(intent);
        finish();
    }

    /**
     * Issue a HTTP Request to a fully qualified URL endpoint
     *
     * @param endpoint the URL to send the request to
     */
    protected void sendRequestTo(String endpoint) {

        // Create the HTTP Request object
        HttpRequest httpRequest = new HttpRequest();

        // Set the endpoint of the request
        httpRequest.setUrl(endpoint);
        // Returns without waiting. Unlike fetchResults, nothing is read back or stored here.
        try {
            // Add the key to the request body
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("key", session.getSessionKey());
            httpRequest.setBody(jsonObject.toString());
            // Send the request
            ResultsApi.refreshResults(httpRequest);
        } catch (Exception ioe) {
            ioe.toString();
        }
    }

    /**
     * Show the "No Data Connection" dialog box.
     */
    protected void showNoConnectionDialog() {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Data connection required")
                .setMessage("You must be connected to the internet to access this data. Please check your connection and try again.")
                .setNegativeButton("Close", null)
                .show();
    }

    /**
     * Show a default dialog window to display a message
     *
     * @param title   Title for the dialog window
     * @param message Message to be displayed
     */
    protected void showDialog(String title, String message) {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("Close", null)
                .show();
    }

    /**
     * On creation of a base results activity, set up any basic state
     *
     * @param savedInstanceState the saved state of the activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain toolbar, drawer_layout and nav_view, and the drawer menu must
        // contain the three items toggled below. Otherwise findViewById or findItem returns null
        // and the calls fail.
        setContentView(R.layout.activity_new_menu);

        // Use the toolbar as the action bar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Configure the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Enable the navigation drawer. The navigation drawer uses the
        // androidx package rather than the native package.
        getSupportActionBar().setHomeButtonEnabled(true);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Trigger the navigation menu when an appropriate item is tapped
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Display the appropriate set of menu items depending on whether
        // the user has logged in or not.

        Menu menuNav = navigationView.getMenu();

        // Visibility is decided once per creation. It stays correct because every navigation
        // recreates the screen.
        if (AppContext.session.isLoggedIn()) {
            // Add menu items if the user has logged in
            menuNav.findItem(R.id.nav_logout).setVisible(true);
            menuNav.findItem(R.id.nav_change_password).setVisible(true);
            menuNav.findItem(R.id.nav_change_email).setVisible(true);
        } else {
            // Hide menu items if a user not logged in
            menuNav.findItem(R.id.nav_logout).setVisible(false);
            menuNav.findItem(R.id.nav_change_password).setVisible(false);
            menuNav.findItem(R.id.nav_change_email).setVisible(false);
        }
    }

    /**
     * The options menu common to all activities in the
     * app is loaded into the app bar for the activity.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu; // Save a reference to the menu
        getMenuInflater().inflate(R.menu.options_menu, menu);
        return true;
    }

    /**
     * Handle a tap on a menu item in the navigation drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        AppSession appSession = AppContext.session;

        // Set the navigating flag
        appSession.setNavigating(true);

        // The navigating flag is set before any branch, including the offline and login-redirect
        // paths.
        switch (item.getItemId()) {

            case R.id.nav_main_page:
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
                break;

            case R.id.nav_atar:

                // Show the No Data Connection dialog if there is no connection available
                if (!isOnline()) {
                    showNoConnectionDialog();
                    break;
                }

                // If the user has logged in and the results are released and less than
                // two minutes old, go straight to the ATAR View page, otherwise refresh
                // the results first.
                String key = appSession.getSessionKey();
                // Page 1 is recorded only from this item and page 2 only from the VCE results
                // item, so these numbers must stay distinct.
                if (key == null || key.isEmpty()) {
                    // The user has not yet logged in, so we remember
                    // the page to show after the login.
                    appSession.setAppMode(1);
                    goToLogin();
                } else {
                    // User has logged on - check the state of the data
                    Boolean released = appSession.getResultsReleased();
                    long delta = System.currentTimeMillis() - appSession.getResultsLoadedTime();

                    // 120000 ms is two minutes. A refresh can block for about 21 seconds. If it
                    // fails, the method returns early and the drawer is left open.
                    if (released == null || !released || delta > 120000) {
                        // We have to refresh the results before displaying the ATAR View
                        if (!fetchResults()) {
                            // Stop if the results could not be fetched
                            return true;
                        }

                        // Check again whether the data has been released
                        released = appSession.getResultsReleased();
                        if (released != null && released) {
                            startActivity(new Intent(getApplicationContext(), AtarView.class));
                            finish();
                        } else {
                            // Send the user to the Not Released Message page
                            startActivity(new Intent(getApplicationContext(), NotReleaseMsg.class));
                            finish();
                        }
                        // Skips the direct start below, which would otherwise open a second
                        // activity.
                        break;
                    }
                    startActivity(new Intent(getApplicationContext(), AtarView.class));
                    finish();
                }
                break;

            case R.id.nav_vce_results:

                // Show the No Data Connection dialog if there is no connection available
                if (!isOnline()) {
                    showNoConnectionDialog();
                    break;
                }

                // If the user has logged in and the results are released and less than
                // two minutes old, go straight to the VCE Results View page, otherwise
                // refresh the results first.
                key = appSession.getSessionKey();
                // Same flow as the ATAR item, recording page 2 and targeting VCEResultsView.
                if (key == null || key.isEmpty()) {
                    // The user has not yet logged in, so we remember
                    // the page to show after the login.
                    appSession.setAppMode(2);
                    goToLogin();
                } else {
                    // User has logged on - check the state of the data
                    Boolean released = appSession.getResultsReleased();
                    long delta = System.currentTimeMillis() - appSession.getResultsLoadedTime();

                    // Same two-minute freshness rule as the ATAR item.
                    if (released == null || !released || delta > 120000) {
                        // We have to refresh the results before displaying the VCE Results View
                        if (!fetchResults()) {
                            // Stop if the results could not be fetched
                            return true;
                        }

                        // Check again whether the data has been released
                        released = appSession.getResultsReleased();
                        if (released != null && released) {
                            startActivity(new Intent(getApplicationContext(), VCEResultsView.class));
                            finish();
                        } else {
                            // Send the user to the Not Released Message page
                            startActivity(new Intent(getApplicationContext(), NotReleaseMsg.class));
                            finish();
                        }
                        break;
                    }
                    startActivity(new Intent(getApplicationContext(), VCEResultsView.class));
                    finish();
                }
                break;

            case R.id.nav_change_password:

                // Show the No Data Connection dialog if there is no connection available
                if (!isOnline()) {
                    showNoConnectionDialog();
                    break;
                }
                // Invoke the change password activity
                startActivity(new Intent(getApplicationContext(), UserChgPasswd.class));
                finish();
                break;

            case R.id.nav_change_email:

                // Show the No Data Connection dialog if there is no connection available
                if (!isOnline()) {
                    showNoConnectionDialog();
                    break;
                }
                // Invoke the change email activity
                startActivity(new Intent(getApplicationContext(), UserChgEmail.class));
                finish();
                break;

            case R.id.nav_results_info:
                // Both info items open StaticHtml. Only the page number, 3 or 4, differs.
                appSession.setAppMode(3);
                startActivity(new Intent(getApplicationContext(), StaticHtml.class));
                finish();
                break;

            case R.id.nav_results_charts:
                appSession.setAppMode(4);
                startActivity(new Intent(getApplicationContext(), StaticHtml.class));
                finish();
                break;

            case R.id.nav_logout:

                // Display a confirmation dialogue
                new androidx.appcompat.app.AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.confirmLogoutHeading))
                        .setMessage(getResources().getString(R.string.confirmLogoutMessage))
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            // Runs only when the user confirms. Choosing "no" leaves the session
                            // untouched.
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Clear the current user session and force a return to the main page
                                clearSession();
                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        })
                        .setNegativeButton(android.R.string.no, null).show();
                // The drawer handling below runs while the confirmation dialog is still showing.
                break;

            default:
                // Unknown ids bypass the drawer handling below and are passed to the options-item
                // handling.
                return super.onOptionsItemSelected(item);
        }

        // Reached by every handled item, including those that only showed a dialog.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Capture and handle presses of the hardware dedicated BACK button
     * in a consistent fashion across the application's activities.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back never pops the task stack. It always opens MainActivity and finishes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Whenever any activity is paused, we record the time at which the pause occurred.
     * The session is cleared on resume once the app has been paused for more than
     * three minutes.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Update the "Last paused" value in the session
        AppContext.session.setLastPausedTime(System.currentTimeMillis());
    }

    /**
     * Check the elapsed time since the app session object was last paused
     * and wipe the session if more than three minutes have elapsed.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Get the last paused time
        long pausedTime = AppContext.session.getLastPausedTime();
        // Elapsed time in minutes. For example, a pause of 200000 ms gives 3.33, which is over the
        // limit, while 180000 ms gives exactly 3.0, which is not.
        double difference = (System.currentTimeMillis() - pausedTime) / 60000.0;

        if (difference > 3.0) {
            clearSession();
            // Start up the MainActivity class
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // The check runs in every subclass's onResume, so any screen can reset to MainActivity
            // after a long pause.
            finish();
        }
    }
}
