/*
 * Carries out the last step of registration. It collects an email and password, each entered
 * twice, checks them locally, and posts them with the session key that UserRegister stored. Like
 * UserRegister, it blocks while polling pendingResponse for the reply. On success it places the
 * service message in the session, marks setup complete, and returns to UserLogin, which shows that
 * message once.
 */
package atar.results.app.vtac.resultsservices;

import common.AppContext;
import common.HttpRequest;

import org.apache.commons.validator.routines.EmailValidator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONObject;

public class UserSetupPassword extends BaseResultsActivity implements AppContext {
    private EditText email;
    private EditText confirmEmail;
    private EditText password;
    private EditText confirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate this screen's layout into the shared content stub.
        ViewStub stub =  findViewById(R.id.content_set);
        stub.setLayoutResource(R.layout.activity_user_setup_password);
        stub.inflate();

        NavigationView navView = findViewById(R.id.nav_view);
        navView.setNavigationItemSelectedListener(this);

        email = findViewById(R.id.email);
        confirmEmail = findViewById(R.id.confirmEmail);
        password      = findViewById(R.id.password);
        confirmPassword = findViewById(R.id.confirmPassword);
        final Button btnSetup = findViewById(R.id.btnSetupPassword);
        btnSetup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!isOnline()) {
                    showNoConnectionDialog();
                    return;
                }

                String emailT = email.getText().toString().trim();
                String confirmEmailT = confirmEmail.getText().toString().trim();
                String passwordT = password.getText().toString().trim();
                String confirmPasswordT = confirmPassword.getText().toString().trim();
                // All four fields must be non-empty first, so two blank fields are never treated
                // as a confirmed match.
                if (emailT.length() == 0 || confirmEmailT.length() == 0
                        || passwordT.length() == 0 || confirmPasswordT.length() == 0) {
                    showDialog("All fields are required", "All fields are required");
                    return;
                }

                // The trimmed values are compared exactly and case-sensitively. A mismatch is
                // reported before the email format is checked.
                if (!emailT.equals(confirmEmailT)) {
                    showDialog("Email error", "Email is not confirmed.");
                    return;
                }

                if (!EmailValidator.getInstance().isValid(emailT)) {
                    showDialog("Email error", "Email " + emailT + " is incorrect.");
                    return;
                }

                // The only password rules enforced here are non-empty and matching its
                // confirmation.
                if (!passwordT.equals(confirmPasswordT)) {
                    showDialog("Password error", "Password is not confirmed.");
                    return;
                }

                // This call blocks while polling, and a failure has already shown its own dialog,
                // so the handler just stops.
                if (!submitPassword()) return;

                // UserLogin shows this message on creation and then clears it.
                session.setMessage(session.getSuccessMessage());
                session.setSetupComplete(true);
                Intent loginActivity =
                        new Intent(getApplicationContext(), UserLogin.class);
                startActivity(loginActivity);
                UserSetupPassword.this.finish();
            }
        });
    }

    private boolean submitPassword() {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setUrl("https://results.example/results/mobile/students/registerpin/set.json");
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("password", password.getText().toString().trim());
            jsonParam.put("confirmPassword", confirmPassword.getText().toString().trim());
            jsonParam.put("email", email.getText().toString().trim());
            jsonParam.put("confirmEmail", confirmEmail.getText().toString().trim());
            // This key comes from UserRegister.validateRemotely in the registration flow.
            jsonParam.put("key", session.getSessionKey());

            httpRequest.setBody(jsonParam.toString());
            ResultsApi.refreshResults(httpRequest);
        } catch (Exception e) { }

        // Poll once a second, giving up after about 20 seconds.
        int times = 0;
        // This polls the same way as UserRegister.validateRemotely, with the timeout dialog after
        // the 21st one-second sleep.
        while (pendingResponse.isPending()) {
            times++;
            try { Thread.sleep(1000L); }
            catch (Exception e) { }

            if (times > 20) {
                showDialog("Message", "The Results Service is currently unavailable.");
                return false;
            }
        }
        String response = pendingResponse.getResponse();

        try {
            // As in UserRegister, only "&lt;" is turned back into "<" before parsing.
            String escapingCorrected = response.replace("&lt;", "<");
            JSONObject jsonTree = new JSONObject(escapingCorrected);
            String msg = (String) jsonTree.get("msg");
            String status = (String) jsonTree.get("status");
            // Only a status of exactly "error" counts as failure; any other status string is taken
            // as success. A missing "status" or "msg" throws and ends in the "closed" dialog.
            if (status.equals("error")) {
                showDialog("Error", msg);
                return false;
            }
            // The caller copies this into the session message for UserLogin to show.
            session.setSuccessMessage(msg);
        } catch (Throwable t) {
            showDialog("Error", "The VCE Results and ATAR Service has closed.");
            return false;
        }

        return true;
    }
}
