/*
 * Runs the login screen. It builds the layout, checks the student number and PIN locally, posts
 * them as JSON through loadAndStoreResults, and then picks the next screen from the session's
 * results-released flag and app mode. The register and forgot-password links both open
 * UserRegister, and the app mode they set first (5 or 6) tells that screen which form to show. A
 * message left in the session by an earlier screen is shown once when this screen is created.
 */
package atar.results.app.vtac.resultsservices;

import common.AppContext;
import common.HttpRequest;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONObject;

public class UserLogin extends BaseResultsActivity implements AppContext {
    /**
     * Both fields are looked up in onCreate and read each time the login button is clicked.
     */
    private EditText studentNumber, pin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate this screen's layout into the shared content stub.
        ViewStub stub =  findViewById(R.id.content_set);
        stub.setLayoutResource(R.layout.activity_user_login);
        // The stub must be inflated before the findViewById calls below, because those views live
        // in the inflated layout and would otherwise come back null.
        stub.inflate();

        NavigationView navView = findViewById(R.id.nav_view);
        navView.setNavigationItemSelectedListener(this);

        studentNumber = findViewById(R.id.studentNumber);
        studentNumber.setTypeface(Typeface.SANS_SERIF);
        pin = findViewById(R.id.pin);
        pin.setTypeface(Typeface.SANS_SERIF);

        // link to Sign Up Page
        findViewById(R.id.registerLink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 5 makes UserRegister show the registration form and button. Finishing this
                // screen takes login off the back stack.
                session.setAppMode(5);
                Intent submitActivity = new Intent(getApplicationContext(), UserRegister.class);
                startActivity(submitActivity);
                UserLogin.this.finish();
            }
        });

        findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isOnline()) {
                    showNoConnectionDialog();
                    return;
                }

                // Lengths are measured on trimmed text, so " 12345678 " counts as 8 and fails the
                // 9-character check.
                int nbrLen = studentNumber.getText().toString().trim().length();
                int pinLen = pin.getText().toString().trim().length();
                // Emptiness is tested first, so an empty number gets the "required" message rather
                // than the length one.
                if (nbrLen == 0 || pinLen == 0) {
                    showDialog("Error", "Student number and password are required.");
                    return;
                } else if (nbrLen != 9) {
                    showDialog("Error", "Student number must be 9 characters.");
                    return;
                }

                HttpRequest httpRequest = new HttpRequest();
                JSONObject jsonParam = new JSONObject();
                try {
                    // The trimmed values are what is sent, and any exception from put is ignored.
                    jsonParam.put("studentNbr", studentNumber.getText().toString().trim());
                    jsonParam.put("pin", pin.getText().toString().trim());
                } catch (Exception e) { }

                httpRequest.setBody(jsonParam.toString());
                httpRequest.setUrl("https://results.example/results/mobile/results.json");
                // When loading fails, this handler stops and the user stays on the login screen.
                if (!loadAndStoreResults(httpRequest))
                    return;

                Boolean released = session.getResultsReleased();
                // A missing (null) flag is treated the same as not released.
                if (released == null || !released.booleanValue()) {
                    Intent noReleaseActivity = new Intent(getApplicationContext(), NotReleaseMsg.class);
                    startActivity(noReleaseActivity);
                    UserLogin.this.finish();
                    return;
                }

                int userType = session.getAppMode();
                // Mode 1 opens AtarView, mode 2 opens VCEResultsView, and any other mode falls
                // back to MainActivity.
                if (userType == 1) {
                    Intent atarResultsViewActivity =
                            new Intent(getApplicationContext(), AtarView.class);
                    startActivity(atarResultsViewActivity);
                    UserLogin.this.finish();
                }
                else if (userType == 2) {
                    Intent vceResultsViewActivity =
                            new Intent(getApplicationContext(), VCEResultsView.class);
                    startActivity(vceResultsViewActivity);
                    UserLogin.this.finish();
                }
                else {
                    Intent mainActivity =
                            new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(mainActivity);
                    UserLogin.this.finish();
                }
            }
        });

        // link to reset password
        findViewById(R.id.forgotPasswordLink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 6 makes UserRegister show the forgot-password form instead of registration.
                session.setAppMode(6);
                Intent submitActivity = new Intent(getApplicationContext(), UserRegister.class);
                startActivity(submitActivity);
                UserLogin.this.finish();
            }
        });

        String msg = session.getMessage();
        // The message is cleared after showing, so a later re-creation of this screen does not
        // show it again.
        if (msg != null && !msg.isEmpty()) {
            showDialog("Message", msg);
            session.setMessage(null);
        }
    }
}
