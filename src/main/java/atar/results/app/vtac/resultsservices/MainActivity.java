/*
 * Runs the welcome screen: after an update check it fills the content stub, shows the logged-in or
 * logged-out layout from the shared AppContext.session, and wires each button to another screen.
 * Before starting StaticHtml or the login screen it stores an app mode number in the session,
 * which the next screen reads to decide what to show. The two results buttons either reuse results
 * loaded within the last two minutes or post the session key, then open the results page or
 * NotReleaseMsg. Every navigation from here finishes this activity, so other screens return by
 * starting a new MainActivity, which rebuilds itself from session state.
 */
package atar.results.app.vtac.resultsservices;

import common.AppContext;
import common.AppSession;
import common.HttpRequest;
import update.UpdateChecker;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONObject;

public class MainActivity extends BaseResultsActivity implements NavigationView.OnNavigationItemSelectedListener
{

    /**
     * Shown while the session reports logged in and hidden otherwise; onCreate and the login
     * button keep it and loggedOutLayout in opposite states.
     */
    private LinearLayout loggedInLayout;
    private LinearLayout loggedOutLayout;

    @Override
    public void onBackPressed() {
        // Back first closes an open start-side drawer; only a press with the drawer already shut
        // leaves the screen.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)){
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When an update is required, onCreate returns before the content layout is inflated, so
        // none of the views below exist and no listeners are set.
        UpdateChecker updateChecker = new UpdateChecker(this);
        if (updateChecker.isUpdateRequired()) {
            return;
        }

        // This WebView is built only to read the default user agent string.
        WebView wv = new WebView(this);
        // Assigned to the inherited userAgent field; the WebView is never attached to a layout.
        userAgent = wv.getSettings().getUserAgentString();

        /** Load the middle/content layout */
        ViewStub vs = findViewById(R.id.content_set);
        // The layout must be set before inflate, and the layout lookups below only find their
        // views after inflate has added them to the hierarchy.
        vs.setLayoutResource(R.layout.activity_vce_main);
        vs.inflate();

        loggedInLayout = findViewById(R.id.loggedInLayout);
        loggedOutLayout = findViewById(R.id.loggedOutLayout);

        AppSession sess = AppContext.session;
        // The layout choice follows isLoggedIn, while the account items further down follow
        // whether a session key is present, which is a separate check.
        if (sess.isLoggedIn()) {
            loggedInLayout.setVisibility(View.VISIBLE);
            loggedOutLayout.setVisibility(View.GONE);
        } else {
            loggedInLayout.setVisibility(View.GONE);
            loggedOutLayout.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.faqBtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // StaticHtml reads mode 3 as the FAQ page and mode 4 as the contact page, so the
                // mode must be stored before startActivity.
                AppContext.session.setAppMode(3); /** show the FAQ page */
                Intent k = new Intent(getApplicationContext(), StaticHtml.class);
                startActivity(k);
                MainActivity.this.finish();
            }
        });

        findViewById(R.id.contactBtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AppContext.session.setAppMode(4); /** show the contact page */
                Intent k = new Intent(getApplicationContext(), StaticHtml.class);
                startActivity(k);
                MainActivity.this.finish();
            }
        });

        findViewById(R.id.viewVCEBtn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An offline press stops here with a dialog and changes no session state.
                if (!isOnline()) {
                    showNoConnectionDialog();
                    return;
                }

                AppSession sess = AppContext.session;
                String key = sess.getSessionKey();
                // A missing key or one under 30 characters sends the user to login with mode 2;
                // for example a 29-character key fails here, although the ATAR button would accept
                // it.
                if (!sess.hasSessionKey() || key.length() < 30) {
                    sess.setAppMode(2);
                    goToLogin(); /** go to login page */
                    return;
                }

                Boolean resultsReleased = sess.getResultsReleased();
                long timeSinceLoad = System.currentTimeMillis() - sess.getResultsLoadedTime();
                // 2 * 60 * 1000 is 120,000 ms: results loaded 90,000 ms ago with the flag true are
                // shown as they are, while at 150,000 ms, or with a null or false flag, they are
                // fetched again.
                if (resultsReleased != null && resultsReleased.booleanValue()  && timeSinceLoad <= (2 * 60 * 1000)) {
                    /** results were loaded less than 2 mins ago, show them without reloading */
                    Intent i = new Intent(getApplicationContext(), VCEResultsView.class);
                    startActivity(i);
                    finish();
                } else {

                    HttpRequest req = new HttpRequest();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The body holds only the session key under the name key; if put fails,
                        // the error is ignored and the body is sent without it.
                        jsonObject.put("key", key); /** session key */
                    } catch (Exception ignore) {
                    }
                    req.setBody(jsonObject.toString());
                    req.setUrl("https://portal.example/results/mobile/results.json");

                    // On false the handler returns without navigating, so the welcome screen stays
                    // open.
                    if (!loadAndStoreResults(req)) {
                        return;
                    }
                    // The flag is read again after the load instead of reusing the earlier value;
                    // a null flag counts as not released and leads to NotReleaseMsg.
                    resultsReleased = sess.getResultsReleased();
                    if (resultsReleased != null && resultsReleased.booleanValue()) {
                        Intent i = new Intent(getApplicationContext(), VCEResultsView.class);
                        startActivity(i);
                        finish();
                    } else {
                        Intent i = new Intent(getApplicationContext(), NotReleaseMsg.class);
                        startActivity(i);
                        finish();
                    }
                }
            }
        });

        findViewById(R.id.atarBtn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!isOnline()) {
                    showNoConnectionDialog();
                    return;
                }

                AppSession sess = AppContext.session;
                String key = sess.getSessionKey(); /** session key */
                // Unlike the results button, any non-empty key passes here; a null or empty key
                // goes to login with mode 1.
                if (key == null || key.isEmpty()) {
                    sess.setAppMode(1);
                    goToLogin(); /** go to login page */
                    return;
                }

                Boolean resultsReleased = sess.getResultsReleased();
                long timeSinceLoad = System.currentTimeMillis() - sess.getResultsLoadedTime();

                // Same two-minute reuse rule as the results button, but the target screen is
                // AtarView.
                if (resultsReleased != null && resultsReleased.booleanValue()  && timeSinceLoad <= (2 * 60 * 1000)) {
                    /** results were loaded less than 2 mins ago, show them without reloading */
                    Intent i = new Intent(getApplicationContext(), AtarView.class);
                    startActivity(i);
                    finish();
                } else {

                    HttpRequest req = new HttpRequest();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("key", key); /** session key */
                    } catch (Exception ignore) {
                    }
                    req.setBody(jsonObject.toString());
                    req.setUrl("https://portal.example/results/mobile/results.json");

                    if (!loadAndStoreResults(req)) {
                        return;
                    }
                    resultsReleased = sess.getResultsReleased();
                    if (resultsReleased != null && resultsReleased.booleanValue()) {
                        Intent i = new Intent(getApplicationContext(), AtarView.class);
                        startActivity(i);
                        finish();
                    } else {
                        Intent i = new Intent(getApplicationContext(), NotReleaseMsg.class);
                        startActivity(i);
                        finish();
                    }
                }
            }
        });

        // The menuChgpass, menuChgemail and logoutlayout views are shown or hidden further down
        // according to whether a session key exists.
        ImageButton logoutBtn = findViewById(R.id.logoutButton);
        ImageButton passwordBtn = findViewById(R.id.passwordButton);
        ImageButton emailBtn = findViewById(R.id.emailButton);

        //noinspection ConstantConditions
        findViewById(R.id.registerBtn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!isOnline()) {
                    showNoConnectionDialog();
                    return;
                }

                // Mode 5 is stored before UserRegister starts, and registration is blocked while
                // offline.
                AppContext.session.setAppMode(5);
                Intent i = new Intent(getApplicationContext(), UserRegister.class);
                startActivity(i);
                finish();
            }
        });

        //noinspection ConstantConditions
        findViewById(R.id.loginBtn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the session flag and the two layouts change here; no request is sent and no
                // key is set, so the key-dependent menu items keep their visibility.
                AppContext.session.setLoggedIn(true);
                loggedInLayout.setVisibility(View.VISIBLE);
                loggedOutLayout.setVisibility(View.GONE);
            }
        });

        logoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /** ask for confirmation before logging out */
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle(getResources().getString(R.string.logout_confirmation_msg))
                        .setMessage(getResources().getString(R.string.logout_button_msg))
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // clearSession runs before the new MainActivity starts, so its
                                // onCreate picks layouts and menu items from the cleared session;
                                // choosing no only dismisses the dialog.
                                clearSession();
                                /** will return to the welcome page after logging out */
                                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(i);
                                finish();
                            }
                        }).setNegativeButton(android.R.string.no, null).show();
            }
        });

        passwordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOnline()) {
                    showNoConnectionDialog();
                    return;
                }
                Intent i = new Intent(getApplicationContext(), UserChgPasswd.class);
                startActivity(i);
                finish();
            }
        });

        emailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOnline()) {
                    showNoConnectionDialog();
                    return;
                }
                Intent i = new Intent(getApplicationContext(), UserChgEmail.class);
                startActivity(i);
                finish();
            }
        });

        /** Show the account menu items only when there is a session key */
        String key = AppContext.session.getSessionKey(); /** session key */
        // A non-null, non-empty key shows all three account entries; an empty string hides them,
        // as null does.
        if (key != null && !key.isEmpty()) {
            findViewById(R.id.menuChgpass).setVisibility(View.VISIBLE);
            findViewById(R.id.menuChgemail).setVisibility(View.VISIBLE);
            findViewById(R.id.logoutlayout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.menuChgpass).setVisibility(View.GONE);
            findViewById(R.id.menuChgemail).setVisibility(View.GONE);
            findViewById(R.id.logoutlayout).setVisibility(View.GONE);
        }

        /** display a message from another page */
        String sessMsg = AppContext.session.getMessage();
        // The message is shown once and then set to null, so a later restart of this screen does
        // not repeat it; the change screens set it just before starting MainActivity.
        if (sessMsg != null && !sessMsg.isEmpty()) {
            showDialog("Message", sessMsg);
            AppContext.session.setMessage(null);
        }

        // This static field is overwritten with the string resource each time onCreate runs to
        // completion, after all listeners are set.
        ResultsApi.cachedResponse = getResources().getString(R.string.unsupported_cached);
    }
}
