/*
 * Runs the change-password screen: the submit handler checks the three fields locally, then
 * sendPasswordChangeRequest posts them with the session key through ResultsApi.refreshResults and
 * polls AppContext.pendingResponse for the reply. The reply decides the outcome: an expired
 * session shows a dialog that clears the session and returns to MainActivity, status error shows
 * the server message, and anything else stores any returned key and the success message. On
 * success the handler copies that message into the session message slot and starts MainActivity,
 * which shows it once.
 */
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

public class UserChgPasswd extends BaseResultsActivity implements AppContext {

    /**
     * Bound in onCreate after inflate; sendPasswordChangeRequest reads these fields again rather
     * than taking the values the handler checked.
     */
    private EditText currentPasswordField;
    private EditText newPasswordField;
    private EditText confirmPasswordField;

    private boolean sendPasswordChangeRequest() {
        HttpRequest req = new HttpRequest();
        req.setUrl("https://portal.example/results/mobile/changepwd/reset.json");

        try {
            JSONObject obj = new JSONObject();

            obj.put("password", newPasswordField.getText().toString().trim());
            obj.put("confirmPassword", confirmPasswordField.getText().toString().trim());
            obj.put("currentPassword", currentPasswordField.getText().toString().trim());
            /** key, currentPassword, password, confirmPassword */
            obj.put("key", AppContext.session.getSessionKey());

            req.setBody(obj.toString());

            // Any exception while building or sending is swallowed, and the method still goes on
            // to wait on AppContext.pendingResponse.
            ResultsApi.refreshResults(req);
        } catch (Exception e) {
        }

        /** wait up to about 20 seconds for the response */
        int retries = 0;
        // retries rises before each one-second sleep and is checked after it, so a reply still
        // pending after 21 sleeps, about 21 seconds, ends in the unavailable dialog; a reply
        // already ready skips the wait.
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
            // "&lt;" is unescaped before parsing. The reply must carry status, msg and
            // sessionExpired, since get throws on a missing name and control moves to the catch.
            JSONObject jObj = new JSONObject(response.replace("&lt;", "<"));

            // The casts require status and msg to be JSON strings and sessionExpired a JSON
            // boolean; any other type throws and lands in the Throwable catch.
            String status = (String) jObj.get("status");
            String msg = (String) jObj.get("msg");

            Boolean sessionExpired = (Boolean) jObj.get("sessionExpired");

            // Returns false right after showing the dialog, so the caller stays put; leaving
            // happens only when the user presses Close.
            if (sessionExpired != null && (sessionExpired.booleanValue())) {
                new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("Message").setMessage(msg).setNegativeButton("Close", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        clearSession();
                        /** will return to the welcome page after logging out */
                        Intent i = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(i);
                        finish();
                    }
                }).show(); /** remember show() the Alert Dialog if you want it to show. */
                return false;
            } else {
                // Only the exact status error is a failure; any other value, such as ok, counts as
                // success.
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
            showDialog("Error", "The VCE Results and ATAR Service has closed.");
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /** Load the middle/content layout */
        ViewStub vs = findViewById(R.id.content_set);
        vs.setLayoutResource(R.layout.activity_vce_chgpass);
        vs.inflate();

        /** Assign navigation drawer */
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        currentPasswordField = findViewById(R.id.currentPasswordField);
        newPasswordField = findViewById(R.id.newPasswordField);
        confirmPasswordField = findViewById(R.id.confirmPasswordField);

        findViewById(R.id.chgPassSubmitButton).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!isOnline()) {
                    showNoConnectionDialog();
                    return;
                }

                String oldPassword = currentPasswordField.getText().toString().trim();
                String newPassword = newPasswordField.getText().toString().trim();
                String confirmPassword = confirmPasswordField.getText().toString().trim();

                // Fields are trimmed first, so a field of only spaces counts as empty; the trimmed
                // values are also what sendPasswordChangeRequest posts.
                if (oldPassword.isEmpty() || newPassword.isEmpty() || confirmPassword.isEmpty()) {
                    showDialog("Error", "All fields are required");
                    return;
                }

                /** check if the new passwords match */
                if (!newPassword.equals(confirmPassword)) {
                    showDialog("Error", "Your new password entries do not match. Please try again.");
                    return;
                }

                // Every false result has already shown its own dialog, so the handler only
                // returns.
                if (!sendPasswordChangeRequest()) { /** not a success message */
                    return;
                }

                AppContext.session.setMessage(AppContext.session.getSuccessMessage());
                /** will return to the welcome page to display the success message */
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
                finish();
            }

        });
    }
}
