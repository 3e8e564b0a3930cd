package atar.results.app.vtac.resultsservices;

import common.AppContext;
import common.HttpRequest;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONObject;

/**
 * Screen to change the account email. On success the server message is handed to the welcome
 * screen, which shows it once.
 */
public class UserChgEmail extends BaseResultsActivity implements AppContext {

    private EditText newEmailField;
    private EditText confirmEmailField;

    /**
     * Returns true only when the reply has sessionExpired false and a status other than "error".
     * Every failure shows its own dialog before returning false.
     */
    private boolean sendEmailChangeRequest() {
        HttpRequest req = new HttpRequest();
        req.setUrl("https://portal.example/results/mobile/chgemail/mchange.json");

        try {
            JSONObject obj = new JSONObject();

            obj.put("newEmail", newEmailField.getText().toString().trim());
            obj.put("confirmNewEmail", confirmEmailField.getText().toString().trim());
            /** key and newEmail parameters, used to change email address */
            obj.put("key", AppContext.session.getSessionKey());

            req.setBody(obj.toString());

            // Any exception while building or sending the request is swallowed, and the wait below
            // still runs.
            ResultsApi.refreshResults(req);

        } catch (Exception e) {
        }

        /** wait up to about 20 seconds for the response */
        int retries = 0;
        // Polls once a second on the calling thread. The check comes after each sleep, so retries
        // reaches 21 after the 21st sleep and the limit is about 21 seconds.
        while (AppContext.pendingResponse.isPending()) {
            retries++;
            try {
                Thread.sleep(1000);
            } catch (Exception ignore) {
            }
            if (retries > 20) {
                showDialog("Message", "The Results Service is currently unavailable.");
                return false;
            }
        }
        String response = AppContext.pendingResponse.getResponse();

        try {
            // Encoded "&lt;" is turned back into "<" before parsing. status, msg and
            // sessionExpired must all be present, because get throws on a missing name and that
            // ends in the catch below.
            JSONObject jObj = new JSONObject(response.replace("&lt;", "<"));
            String status = (String) jObj.get("status");

            String msg = (String) jObj.get("msg");

            Boolean sessionExpired = (Boolean) jObj.get("sessionExpired");

            if (sessionExpired != null && (sessionExpired.booleanValue())){
                new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Message")
                        .setMessage(msg)
                        .setNegativeButton("Close", new DialogInterface.OnClickListener(){

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                clearSession();
                                /** will return to the welcome page after logging out */
                                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(i);
                                finish();
                            }
                        }).show(); // Remember show() the Alert Dialog if you want it to show.
                // Returns at once. The move to the welcome screen happens only when the dialog is
                // closed.
                return false;
            } else {
                if (status.equals("error")) {
                    showDialog("Error", msg);
                    return false;
                } else {
                    Object ret = jObj.isNull("key") ? null : jObj.get("key");
                    if (ret != null) {
                        // A key in the reply replaces the stored session key. Without one the
                        // stored key stays.
                        AppContext.session.setSessionKey(ret.toString());
                    }
                    AppContext.session.setSuccessMessage(msg);
                    return true;
                }
            }
        } catch (Throwable t) {
            // A null response, bad JSON, a missing name or a wrong value type all end here.
            showDialog("Error", "The VCE Results and ATAR Service has closed.");
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /** Load the middle/content layout */
        ViewStub vs = findViewById(R.id.content_set);
        vs.setLayoutResource(R.layout.activity_vce_chgemail);
        vs.inflate();

        /** Assign navigation drawer */
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        newEmailField = findViewById(R.id.newEmailField);
        confirmEmailField = findViewById(R.id.confirmEmailField);
        findViewById(R.id.chgEmailSubmitButton).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!isOnline()) {
                    showNoConnectionDialog();
                    return;
                }

                String email1 = newEmailField.getText().toString().trim();
                String email2 = confirmEmailField.getText().toString().trim();

                // Only presence is checked. The two addresses are not compared here, and both
                // trimmed values go in the request.
                if (email1.isEmpty()) {
                    showDialog("Error", "New email is required");
                    return;
                }

                if (email2.isEmpty()) {
                    showDialog("Error", "Confirm new email is required");
                    return;
                }

                /** send the change request, stop unless it succeeded */
                if (!sendEmailChangeRequest())
                    return;

                // The success message becomes the one-time message MainActivity shows on its next
                // creation.
                AppContext.session.setMessage(AppContext.session.getSuccessMessage());
                /** will return to the welcome page to display the success message */
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
                finish();
            }

        });
    }
}
